/*
 * Gives every RecyclerView item a 2dp margin on all four sides.
 */
package com.yf.soybean.recycler;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.coder.mario.android.lib.utils.DimensionUtil;

/**
 * 九宫格图片之间留2dp的间隔
 */
public class SoybeanGalleryLayoutDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Adjacent cells each add their own 2dp, so the gap between two images is 4dp while the
        // outer edges get 2dp; for example, 6px each at density 3.
        int space = DimensionUtil.dp2valueInt(view.getContext(), 2);
        outRect.set(space, space, space, space);
    }
}
