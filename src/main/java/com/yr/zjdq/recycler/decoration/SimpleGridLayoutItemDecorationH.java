/*
 * Spaces the items of a horizontal GridLayoutManager: each gets 1.5dp on both sides, and all but
 * the last spanCount adapter positions also get 3dp below. Other layout managers, vertical grids
 * and non-positive span counts get no offsets, and nothing is drawn.
 */
package com.yr.zjdq.recycler.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.coder.mario.android.lib.utils.DimensionUtil;

public class SimpleGridLayoutItemDecorationH extends RecyclerView.ItemDecoration {

    private Context mContext;


    public SimpleGridLayoutItemDecorationH(Context context) {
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

        if (GridLayoutManager.HORIZONTAL != layout.getOrientation()) {
            return;
        }

        final int spanCount = layout.getSpanCount();

        if (spanCount <= 0) {
            return;
        }

        final int offset;

        // offset marks the first of the last spanCount positions; for example, 10 items and 3
        // spans give offset 7, so positions 0 to 6 get the 3dp bottom and positions 7 to 9 do not.
        if ((offset = itemCount - spanCount) > position) {
            final int left = DimensionUtil.dp2valueInt(mContext, 1.5f);
            final int right = DimensionUtil.dp2valueInt(mContext, 1.5f);
            final int bottom = DimensionUtil.dp2valueInt(mContext, 3.0f);

            outRect.set(left, 0, right, bottom);
        }

        // This test is the complement of the one above, so exactly one of the two sets the rect.
        if (offset <= position) {
            final int left = DimensionUtil.dp2valueInt(mContext, 1.5f);
            final int right = DimensionUtil.dp2valueInt(mContext, 1.5f);
            final int bottom = 0;

            outRect.set(left, 0, right, bottom);
        }
    }


    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
    }
}
