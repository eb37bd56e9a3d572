/*
 * Forwards a click on the downloading screen to DownloadingVideoActivity.deleteAllSelectedItems
 * and hands over the clicked view. The debouncing base class drops taps that arrive before it
 * re-enables clicks.
 */
package com.lorderel.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DownloadingDeleteClickListener extends DebouncingOnClickListener {
    final DownloadingVideoActivity_ViewBinding binding;
    final DownloadingVideoActivity activity;

    DownloadingDeleteClickListener(DownloadingVideoActivity_ViewBinding downloadingVideoActivity_ViewBinding, DownloadingVideoActivity downloadingVideoActivity) {
        this.binding = downloadingVideoActivity_ViewBinding;
        this.activity = downloadingVideoActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.deleteAllSelectedItems(view);
    }
}
