/*
 * Pads every item of a vertical grid by 2dp left and right and by 8dp below, so neighbouring
 * columns sit 4dp apart; nothing is drawn.
 */
package com.yr.zjdq.recycler.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.coder.mario.android.lib.utils.DimensionUtil;

public class DepotGridLayoutItemDecoration extends RecyclerView.ItemDecoration {

    private Context mContext;


    public DepotGridLayoutItemDecoration(Context context) {
        this.mContext = context;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The cast assumes the RecyclerView uses a GridLayoutManager.
        final GridLayoutManager layout = (GridLayoutManager) parent.getLayoutManager();

        // Horizontal grids, and grids without a positive span count, return without setting any
        // offsets.
        if (GridLayoutManager.VERTICAL != layout.getOrientation()) {
            return;
        }

        final int spanCount = layout.getSpanCount();

        if (spanCount <= 0) {
            return;
        }

        final int left = DimensionUtil.dp2valueInt(mContext, 2.0f);
        final int right = DimensionUtil.dp2valueInt(mContext, 2.0f);
        final int bottom = DimensionUtil.dp2valueInt(mContext, 8.0f);

        // There is no top offset: the 8dp bottom of the row above provides the vertical gap.
        outRect.set(left, 0, right, bottom);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
    }
}
