/*
 * Forwards a click to OfflineCacheActivity.deleteAllSelectedItems with the clicked view. Clicks
 * that come in quick succession are dropped by the butterknife debouncing base class.
 */
package com.yr.zjdq.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeleteSelectedClickListener extends DebouncingOnClickListener {
    final OfflineCacheActivity_ViewBinding binding;
    final OfflineCacheActivity activity;

    DeleteSelectedClickListener(OfflineCacheActivity_ViewBinding binding, OfflineCacheActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.deleteAllSelectedItems(view);
    }
}
