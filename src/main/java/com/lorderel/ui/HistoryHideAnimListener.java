/*
 * Hides a history row's selector once the animator ends, by setting mItemVideoSelector to GONE
 * after the base adapter's empty onAnimationEnd. The selector therefore stays visible for the
 * whole animation.
 */
package com.lorderel.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HistoryHideAnimListener extends AnimatorListenerAdapter {
    final VideoHistoryActivity.HistoryAdapter.HViewHolder holder;

    HistoryHideAnimListener(VideoHistoryActivity.HistoryAdapter.HViewHolder hViewHolder) {
        this.holder = hViewHolder;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        this.holder.mItemVideoSelector.setVisibility(View.GONE);
    }
}
