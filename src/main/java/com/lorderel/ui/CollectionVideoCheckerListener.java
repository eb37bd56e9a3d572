/*
 * Forwards a click on a video item in ActivityVideoCollection to the holder's
 * item_downloaded_video_checker with the clicked view. Clicks that come in quick succession are
 * dropped by the butterknife debouncing base class.
 */
package com.lorderel.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CollectionVideoCheckerListener extends DebouncingOnClickListener {
    final ActivityVideoCollection$InnerVideoHolder_ViewBinding binding;
    final ActivityVideoCollection.InnerVideoHolder holder;

    CollectionVideoCheckerListener(ActivityVideoCollection$InnerVideoHolder_ViewBinding binding, ActivityVideoCollection.InnerVideoHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        this.holder.item_downloaded_video_checker(view);
    }
}
