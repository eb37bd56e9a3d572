/*
 * Routes a click to WebActivity.onBack1Click with the clicked view. Repeat taps that land before
 * the debouncing base class re-enables clicks are ignored.
 */
package com.lorderel.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WebBackClickListener extends DebouncingOnClickListener {
    final WebActivity_ViewBinding binding;
    final WebActivity activity;

    WebBackClickListener(WebActivity_ViewBinding webActivity_ViewBinding, WebActivity webActivity) {
        this.binding = webActivity_ViewBinding;
        this.activity = webActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onBack1Click(view);
    }
}
