/*
 * Forwards a debounced click on a downloaded-video row's checker to that row holder's
 * item_downloaded_video_checker method. The binding and the holder are fixed when the listener is
 * built.
 */
package com.lorderel.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DownloadedHolderCheckerListener extends DebouncingOnClickListener
{
    final DownloadedVideoActivity$InnerVideoHolder_ViewBinding binding;
    final DownloadedVideoActivity.InnerVideoHolder holder;

    DownloadedHolderCheckerListener(DownloadedVideoActivity$InnerVideoHolder_ViewBinding binding,
              DownloadedVideoActivity.InnerVideoHolder target)
    {
        super();
        this.binding = binding;
        this.holder = target;
    }

    @Override
    public void doClick(View view)
    {
        // The clicked view is ignored, because the holder acts on its own row.
        holder.item_downloaded_video_checker();
    }
}
