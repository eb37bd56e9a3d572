/*
 * Passes a click to VideoDesActivity.clickDownload with the clicked view. Taps that arrive before
 * the debouncing base class re-enables clicks never reach doClick.
 */
package com.lorderel.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DownloadClickListener extends DebouncingOnClickListener {
    final VideoDesActivity_ViewBinding binding;
    final VideoDesActivity activity;

    DownloadClickListener(VideoDesActivity_ViewBinding videoDesActivity_ViewBinding, VideoDesActivity videoDesActivity) {
        this.binding = videoDesActivity_ViewBinding;
        this.activity = videoDesActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.clickDownload(view);
    }
}
