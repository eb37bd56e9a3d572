/*
 * Sends a click to WebActivity.onClose1Click with the clicked view. Taps that arrive before the
 * debouncing base class re-enables clicks never reach doClick.
 */
package com.lorderel.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WebCloseOneClickListener extends DebouncingOnClickListener {
    final WebActivity_ViewBinding binding;
    final WebActivity activity;

    WebCloseOneClickListener(WebActivity_ViewBinding webActivity_ViewBinding, WebActivity webActivity) {
        this.binding = webActivity_ViewBinding;
        this.activity = webActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClose1Click(view);
    }
}
