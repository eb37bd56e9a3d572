/*
 * Pager snap helper that remembers the adapter position of the view it last snapped toward and
 * sends it to an optional listener on each scroll-state change. calculateDistanceToFinalSnap
 * writes the position, and the inner scroll listener added in attachToRecyclerView reads it. The
 * reported position is therefore the last snap target.
 */
package com.yr.zjdq.recycler;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class PagerSnapHelperPlus extends PagerSnapHelper {

    private ScrollListener scrollListener;

    /**
     * Stays -1 until the first snap distance is computed, so state changes before that report -1.
     */
    private int mPosition = -1;

    public PagerSnapHelperPlus() {
        super();
    }

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        int[] out = super.calculateDistanceToFinalSnap(layoutManager, targetView);
        // Only records the target; the snap distance itself is the unchanged result of the parent
        // class.
        int position = ((RecyclerView.LayoutParams) targetView.getLayoutParams())
                .getViewAdapterPosition();
        if (mPosition != position) {
            mPosition = position;
        }
        return out;
    }

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) throws IllegalStateException {
        super.attachToRecyclerView(recyclerView);
        if (recyclerView != null) {
            // Added after the parent has attached, and only for a non-null view, so detaching with
            // null adds no listener.
            recyclerView.addOnScrollListener(new InnerScrollListener());
        }
    }

    private class InnerScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (scrollListener != null) {
                scrollListener.onStateChanged(recyclerView, mPosition, newState);
            }
        }
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public interface ScrollListener {
        void onStateChanged(RecyclerView recyclerView, int position, int newState);
    }
}
