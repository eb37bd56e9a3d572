/*
 * Relays a long press on a downloaded-video row to its holder. Unlike the click relays, it is not
 * debounced.
 */
package com.lorderel.ui;

import android.view.View;

class DownloadedHolderLongClickListener implements View.OnLongClickListener
{
    final DownloadedVideoActivity$InnerVideoHolder_ViewBinding binding;
    final DownloadedVideoActivity.InnerVideoHolder holder;

    DownloadedHolderLongClickListener(DownloadedVideoActivity$InnerVideoHolder_ViewBinding binding,
        DownloadedVideoActivity.InnerVideoHolder target)
    {
        this.binding = binding;
        this.holder = target;
    }

    @Override
    public boolean onLongClick(View view)
    {
        // The holder's result is returned as is, so a true value consumes the long press and stops
        // a click from also firing.
        return holder.onLongClick();
    }
}
