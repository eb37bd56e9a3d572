/*
 * Forwards a click to WebActivity.onBackClick with the clicked view. The debouncing base class
 * drops taps that arrive before it re-enables clicks.
 */
package com.lorderel.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WebBackButtonClickListener extends DebouncingOnClickListener {
    final WebActivity_ViewBinding binding;
    final WebActivity activity;

    WebBackButtonClickListener(WebActivity_ViewBinding webActivity_ViewBinding, WebActivity webActivity) {
        this.binding = webActivity_ViewBinding;
        this.activity = webActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onBackClick(view);
    }
}
