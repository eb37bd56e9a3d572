/*
 * Adds an 8dp gap to the right of each item in a horizontal list except the last, and draws
 * nothing.
 */
package com.yr.zjdq.recycler.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.coder.mario.android.lib.utils.DimensionUtil;

public class SimpleLinearLayoutItemDecorationH extends RecyclerView.ItemDecoration {

    private Context mContext;


    public SimpleLinearLayoutItemDecorationH(Context context) {
        this.mContext = context;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        final int position = parent.getChildAdapterPosition(view);
        // Index of the last item; with 4 items, positions 0 to 2 get the gap and position 3 ends
        // flush. A view with no adapter position (-1) also gets the gap whenever the list is not
        // empty.
        final int itemCount = parent.getLayoutManager().getItemCount() - 1;

        if (itemCount > position) {
            final int right = DimensionUtil.dp2valueInt(mContext, 8.0f);

            outRect.set(0, 0, right, 0);
        }

        else {
            outRect.set(0, 0, 0, 0);
        }
    }


    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
    }
}
