/*
 * Forwards a click on one downloading row to that row's InnerVideoHolder.video_cache_layout with
 * the clicked view. Each instance is bound to a single holder, so the tapped row handles its own
 * click. Debouncing drops quick repeats.
 */
package com.yr.zjdq.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoCacheLayoutClickListener extends DebouncingOnClickListener {
    final DownloadingVideoActivity$InnerVideoHolder_ViewBinding binding;
    final DownloadingVideoActivity.InnerVideoHolder holder;

    VideoCacheLayoutClickListener(DownloadingVideoActivity$InnerVideoHolder_ViewBinding innerVideoHolder_ViewBinding, DownloadingVideoActivity.InnerVideoHolder innerVideoHolder) {
        this.binding = innerVideoHolder_ViewBinding;
        this.holder = innerVideoHolder;
    }

    @Override
    public void doClick(View view) {
        this.holder.video_cache_layout(view);
    }
}
