/*
 * Forwards a click on an offline-cache video item's checker to
 * OfflineCacheActivity.InnerVideoHolder.item_downloaded_video_checker with the clicked view. The
 * debouncing base class drops repeat clicks that come in quick succession.
 */
package com.lorderel.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InnerVideoCheckerListener extends DebouncingOnClickListener {
    final OfflineCacheActivity$InnerVideoHolder_ViewBinding binding;
    final OfflineCacheActivity.InnerVideoHolder holder;

    InnerVideoCheckerListener(OfflineCacheActivity$InnerVideoHolder_ViewBinding binding, OfflineCacheActivity.InnerVideoHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        this.holder.item_downloaded_video_checker(view);
    }
}
