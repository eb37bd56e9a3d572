/*
 * Routes a long click on an offline-cache video item to the holder's onLongClick and returns its
 * result unchanged. A true result consumes the event, and false lets the event carry on.
 */
package com.lorderel.ui;

import android.view.View;

class InnerVideoLongClickListener implements View.OnLongClickListener {
    final OfflineCacheActivity$InnerVideoHolder_ViewBinding binding;
    final OfflineCacheActivity.InnerVideoHolder holder;

    InnerVideoLongClickListener(OfflineCacheActivity$InnerVideoHolder_ViewBinding binding, OfflineCacheActivity.InnerVideoHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View view) {
        return this.holder.onLongClick();
    }
}
