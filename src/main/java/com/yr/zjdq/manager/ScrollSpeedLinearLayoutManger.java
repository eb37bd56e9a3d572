/*
 * Vertical-by-default LinearLayoutManager whose smooth scroll brings the target item's start to
 * the list's start at a fixed speed, and whose vertical scrolling can be switched off.
 * smoothScrollToPosition hands each request to a new CenterSmoothScroller, which asks this manager
 * for the scroll direction.
 */
package com.yr.zjdq.manager;

import android.content.Context;
import android.graphics.PointF;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

public class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {
    public ScrollSpeedLinearLayoutManger(Context context) {
        super(context, LinearLayoutManager.VERTICAL, false);
    }

    public ScrollSpeedLinearLayoutManger(Context context, int vertical, boolean b) {
        super(context, vertical, b);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller linearSmoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }

    private boolean isScrollEnabled = true;

    public void setScrollEnabled(boolean flag) {
        this.isScrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        // With the flag off, RecyclerView sees no vertical scrolling, so touch drags do not move
        // the list.
        return isScrollEnabled && super.canScrollVertically();
    }

    private class CenterSmoothScroller extends LinearSmoothScroller {
        CenterSmoothScroller(Context context) {
            super(context);
        }

        @Nullable
        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            return ScrollSpeedLinearLayoutManger.this.computeScrollVectorForPosition(targetPosition);
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // Ignores snapPreference and aligns the view's start with the box's start: a view at
            // 250 with the box at 0 gives -250.
            return (boxStart - viewStart);
        }

        /**
         * A fixed 0.3 ms per pixel whatever the screen density, so 1000 px takes about 300 ms.
         */
        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            //该方法是控制平滑滚动用的速度，返回值越大，速度越慢
            return 0.3f;
        }

        @Override
        protected int getVerticalSnapPreference() {
            return SNAP_TO_START;
        }

    }
}
