/*
 * Forwards a click to CatchTvRecommendActivity.clickBack with the clicked view. The debouncing
 * base class lets through only clicks that arrive while clicks are enabled, so quick repeat taps
 * are dropped.
 */
package com.lorderel.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TvRecommendBackClickListener extends DebouncingOnClickListener {
    final CatchTvRecommendActivity_ViewBinding binding;
    final CatchTvRecommendActivity activity;

    TvRecommendBackClickListener(CatchTvRecommendActivity_ViewBinding catchTvRecommendActivity_ViewBinding, CatchTvRecommendActivity catchTvRecommendActivity) {
        this.binding = catchTvRecommendActivity_ViewBinding;
        this.activity = catchTvRecommendActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.clickBack(view);
    }
}
