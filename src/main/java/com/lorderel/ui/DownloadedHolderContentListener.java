/*
 * Forwards a debounced click on a downloaded-video row's content layout to the holder's
 * item_downloaded_video_content_layout method, so rapid repeated taps reach the holder once.
 */
package com.lorderel.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DownloadedHolderContentListener extends DebouncingOnClickListener
{
    final DownloadedVideoActivity$InnerVideoHolder_ViewBinding binding;
    final DownloadedVideoActivity.InnerVideoHolder holder;

    DownloadedHolderContentListener(DownloadedVideoActivity$InnerVideoHolder_ViewBinding binding,
              DownloadedVideoActivity.InnerVideoHolder target)
    {
        super();
        this.binding = binding;
        this.holder = target;
    }

    @Override
    public void doClick(View view)
    {
        // Only the stored holder is called, and the clicked view is not passed on.
        holder.item_downloaded_video_content_layout();
    }
}
