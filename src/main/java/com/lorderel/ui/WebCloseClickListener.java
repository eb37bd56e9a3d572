/*
 * Passes a click to WebActivity.onCloseClick with the clicked view. The debouncing base class
 * drops taps that arrive before it re-enables clicks.
 */
package com.lorderel.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WebCloseClickListener extends DebouncingOnClickListener {
    final WebActivity_ViewBinding binding;
    final WebActivity activity;

    WebCloseClickListener(WebActivity_ViewBinding webActivity_ViewBinding, WebActivity webActivity) {
        this.binding = webActivity_ViewBinding;
        this.activity = webActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onCloseClick(view);
    }
}
