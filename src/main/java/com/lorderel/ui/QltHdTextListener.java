/*
 * Forwards a click to QltActivity.hd_text with the clicked view. Clicks that come in quick
 * succession are dropped by the butterknife debouncing base class.
 */
package com.lorderel.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QltHdTextListener extends DebouncingOnClickListener {
    final QltActivity_ViewBinding binding;
    final QltActivity activity;

    QltHdTextListener(QltActivity_ViewBinding binding, QltActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.hd_text(view);
    }
}
