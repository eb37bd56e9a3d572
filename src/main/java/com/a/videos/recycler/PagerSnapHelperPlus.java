/*
 * Extends PagerSnapHelper so callers learn which adapter position the pager snaps to. Each
 * snap-distance calculation records the target view's adapter position, and a scroll listener
 * added on attach reports that recorded position with every scroll-state change. The reported
 * position is only as fresh as the last snap calculation and stays NO_POSITION until one has run.
 */
package com.a.videos.recycler;

import android.support.annotation.Nullable;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 扩展 PagerSnapHelper 提供监听当前 RecyclerView 内容切换
 */
public class PagerSnapHelperPlus extends PagerSnapHelper {

    private OnSnapPositionChangedListener snapListener;

    /** 回调出去的位置信息 */
    private int snapPosition = RecyclerView.NO_POSITION;

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        // The parent's distance is returned unchanged; the override only captures the target's
        // position as a side effect.
        int[] out = super.calculateDistanceToFinalSnap(layoutManager, targetView);
        int currentPosition = ((RecyclerView.LayoutParams) targetView.getLayoutParams()).getViewAdapterPosition();
        if (snapPosition != currentPosition) {
            snapPosition = currentPosition;
        }
        return out;
    }


    @Override
    public void attachToRecyclerView(@Nullable RecyclerView rv) throws IllegalStateException {
        super.attachToRecyclerView(rv);
        if (rv == null) {
            return;
        }
        //添加滚动监听
        rv.addOnScrollListener(new ScrollStateListener());
    }


    private class ScrollStateListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Fires on every state change, not only on settling, so the listener must filter by
            // state itself; with no listener set, the event is dropped.
            if (snapListener != null) {
                snapListener.onSnapPositionChanged(recyclerView, snapPosition, newState);
            }
        }
    }

    /**
     * 监听接口回调
     */
    public interface OnSnapPositionChangedListener {
        /**
         * @param recyclerView 所监听的 RecyclerView
         * @param position 当前停靠位置
         * @param state RecyclerView 的滚动状态
         */
        void onSnapPositionChanged(RecyclerView recyclerView, int position, int state);
    }

    public void setSnapPositionListener(OnSnapPositionChangedListener onSnapPositionChangeListener) {
        this.snapListener = onSnapPositionChangeListener;
    }
}
