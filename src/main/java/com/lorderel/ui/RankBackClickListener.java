/*
 * Forwards a click to RankActivity.onBackClicked with the clicked view. Clicks that come in quick
 * succession are dropped by the butterknife debouncing base class.
 */
package com.lorderel.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RankBackClickListener extends DebouncingOnClickListener {
    final RankActivity_ViewBinding binding;
    final RankActivity activity;

    RankBackClickListener(RankActivity_ViewBinding binding, RankActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onBackClicked(view);
    }
}
