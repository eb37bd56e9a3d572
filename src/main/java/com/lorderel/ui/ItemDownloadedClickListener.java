/*
 * Forwards clicks to item_downloaded_video_content_layout on the inner video holder and passes the
 * clicked view through. The Butter Knife DebouncingOnClickListener base drops rapid repeat clicks
 * before doClick runs, so one tap triggers one call.
 */
package com.lorderel.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ItemDownloadedClickListener extends DebouncingOnClickListener {
  final ActivityVideoCollection$InnerVideoHolder_ViewBinding binding;
  final ActivityVideoCollection.InnerVideoHolder holder;
  ItemDownloadedClickListener(ActivityVideoCollection$InnerVideoHolder_ViewBinding binding,
      ActivityVideoCollection.InnerVideoHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override public void doClick(View view) {
    holder.item_downloaded_video_content_layout(view);
  }
}
