/*
 * Forwards a click to PathSelectActivity.onBack with the clicked view. Clicks that come in quick
 * succession are dropped by the butterknife debouncing base class.
 */
package com.lorderel.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PathSelectBackListener extends DebouncingOnClickListener {
    final PathSelectActivity_ViewBinding binding;
    final PathSelectActivity activity;

    PathSelectBackListener(PathSelectActivity_ViewBinding binding, PathSelectActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onBack(view);
    }
}
