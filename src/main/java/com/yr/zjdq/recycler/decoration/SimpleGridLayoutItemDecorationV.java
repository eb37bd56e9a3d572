/*
 * Spaces the items of a vertical GridLayoutManager: each gets 2dp on both sides, and items in full
 * rows also get 8dp below, while items in a trailing partial row get none. Other layout managers
 * and horizontal grids get no offsets, and nothing is drawn.
 */
package com.yr.zjdq.recycler.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.coder.mario.android.lib.utils.DimensionUtil;

public class SimpleGridLayoutItemDecorationV extends RecyclerView.ItemDecoration {

    private Context mContext;


    public SimpleGridLayoutItemDecorationV(Context context) {
        this.mContext = context;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        final int position = parent.getChildAdapterPosition(view);
        final int itemCount = parent.getAdapter().getItemCount();
        final RecyclerView.LayoutManager manager = parent.getLayoutManager();

        if (!(manager instanceof GridLayoutManager)) {
            return;
        }

        final GridLayoutManager layout = (GridLayoutManager) manager;

        if (GridLayoutManager.VERTICAL != layout.getOrientation()) {
            return;
        }

        final int spanCount = layout.getSpanCount();
        final int xCount;

        // For a non-negative item count the remainder is never negative, so xCount is the number
        // of full rows; for example, 10 items in 3 spans give 3.
        if (((itemCount % spanCount) >= 0)) {
            xCount = (itemCount / spanCount);
        }

        else {
            xCount = (itemCount / spanCount) + 1;
        }

        if (spanCount <= 0) {
            return;
        }

        // offset counts the items in full rows: with 10 items and 3 spans it is 9, so positions 0
        // to 8 get the 8dp bottom and position 9 gets none; with 9 items every position gets it.
        final int offset = xCount * spanCount;

        if (offset > position) {
            final int left = DimensionUtil.dp2valueInt(mContext, 2.0f);
            final int right = DimensionUtil.dp2valueInt(mContext, 2.0f);
            final int bottom = DimensionUtil.dp2valueInt(mContext, 8.0f);

            outRect.set(left, 0, right, bottom);
        }

        if (offset <= position) {
            final int left = DimensionUtil.dp2valueInt(mContext, 2.0f);
            final int right = DimensionUtil.dp2valueInt(mContext, 2.0f);
            final int bottom = 0;

            outRect.set(left, 0, right, bottom);
        }
    }


    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
    }
}
