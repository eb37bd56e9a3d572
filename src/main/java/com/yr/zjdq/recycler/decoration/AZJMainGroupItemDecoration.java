/*
 * Spaces the rows of a list 8dp apart and paints the whole canvas a fixed gray beneath them, so
 * each gap shows as a gray band; the last item gets no gap.
 */
package com.yr.zjdq.recycler.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.coder.mario.android.lib.utils.DimensionUtil;

public class AZJMainGroupItemDecoration extends RecyclerView.ItemDecoration {

    private Context mContext;


    public AZJMainGroupItemDecoration(Context context) {
        this.mContext = context;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        final int position = parent.getChildAdapterPosition(view);
        // Index of the last item; only positions below it get the gap, so with 5 items positions 0
        // to 3 get 8dp and position 4 gets none.
        final int itemCount = parent.getLayoutManager().getItemCount() - 1;

        if (itemCount > position) {
            outRect.set(0, 0, 0, DimensionUtil.dp2valueInt(mContext, 8.0f));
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
