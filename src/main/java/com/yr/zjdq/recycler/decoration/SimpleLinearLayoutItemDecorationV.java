/*
 * Separates the items of a vertical list with 8dp gaps and fills the canvas with a fixed gray
 * before the children draw, so the gaps show as gray bands; the last item has no gap below it.
 */
package com.yr.zjdq.recycler.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.coder.mario.android.lib.utils.DimensionUtil;

public class SimpleLinearLayoutItemDecorationV extends RecyclerView.ItemDecoration {

    private Context mContext;


    public SimpleLinearLayoutItemDecorationV(Context context) {
        this.mContext = context;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        final int position = parent.getChildAdapterPosition(view);
        // Index of the last item; with 3 items, positions 0 and 1 get the 8dp bottom and position
        // 2 gets zero.
        final int itemCount = parent.getLayoutManager().getItemCount() - 1;

        if (itemCount > position) {
            final int bottom = DimensionUtil.dp2valueInt(mContext, 8.0f);
            outRect.set(0, 0, 0, bottom);
        }

        else {
            outRect.set(0, 0, 0, 0);
        }
    }


    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        c.drawColor(Color.parseColor("#FFF1F1F1"));
    }
}
