/*
 * Routes a click on one downloading row to that row's InnerVideoHolder.video_load_check with the
 * clicked view. Each instance is tied to one holder, and the debouncing base class ignores taps
 * that arrive too soon.
 */
package com.yr.zjdq.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoLoadCheckClickListener extends DebouncingOnClickListener {
    final DownloadingVideoActivity$InnerVideoHolder_ViewBinding binding;
    final DownloadingVideoActivity.InnerVideoHolder holder;

    VideoLoadCheckClickListener(DownloadingVideoActivity$InnerVideoHolder_ViewBinding innerVideoHolder_ViewBinding, DownloadingVideoActivity.InnerVideoHolder innerVideoHolder) {
        this.binding = innerVideoHolder_ViewBinding;
        this.holder = innerVideoHolder;
    }

    @Override
    public void doClick(View view) {
        this.holder.video_load_check(view);
    }
}
