/*
 * Makes a history row's mItemVideoSelector VISIBLE as soon as the animator starts, so it is on
 * screen for the whole animation. This is the reverse of HistoryHideAnimListener, which sets GONE
 * on end.
 */
package com.lorderel.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HistoryShowAnimListener extends AnimatorListenerAdapter {
    final VideoHistoryActivity.HistoryAdapter.HViewHolder holder;

    HistoryShowAnimListener(VideoHistoryActivity.HistoryAdapter.HViewHolder hViewHolder) {
        this.holder = hViewHolder;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
        this.holder.mItemVideoSelector.setVisibility(View.VISIBLE);
    }
}
