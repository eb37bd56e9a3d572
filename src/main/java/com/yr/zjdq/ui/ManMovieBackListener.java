/*
 * Forwards a click to ManMovieActivity.onBack with the clicked view. Clicks that come in quick
 * succession are dropped by the butterknife debouncing base class.
 */
package com.yr.zjdq.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ManMovieBackListener extends DebouncingOnClickListener {
    final ManMovieActivity_ViewBinding binding;
    final ManMovieActivity activity;

    ManMovieBackListener(ManMovieActivity_ViewBinding binding, ManMovieActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onBack(view);
    }
}
