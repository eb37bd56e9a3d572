/*
 * Forwards a click to QltActivity.onBack with the clicked view. Clicks that come in quick
 * succession are dropped by the butterknife debouncing base class.
 */
package com.lorderel.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QltBackListener extends DebouncingOnClickListener {
    final QltActivity_ViewBinding binding;
    final QltActivity activity;

    QltBackListener(QltActivity_ViewBinding binding, QltActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onBack(view);
    }
}
