/*
 * Relays a long press on a downloading-video row to its holder's onLongClick and returns that
 * result, which is not debounced. A true value consumes the press, so no click follows.
 */
package com.yr.zjdq.ui;

import android.view.View;

class DownloadingHolderLongClickListener implements View.OnLongClickListener {
  final DownloadingVideoActivity$InnerVideoHolder_ViewBinding binding;
  final DownloadingVideoActivity.InnerVideoHolder holder;

  DownloadingHolderLongClickListener(DownloadingVideoActivity$InnerVideoHolder_ViewBinding binding,
      DownloadingVideoActivity.InnerVideoHolder target) {
    this.binding = binding;
    this.holder = target;
  }

  @Override
  public boolean onLongClick(View view) {
    return holder.onLongClick();
  }
}
