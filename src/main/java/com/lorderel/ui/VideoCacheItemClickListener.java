/*
 * Forwards clicks on a cached video row to onItemClicked on its CacheViewHolder together with the
 * clicked view. The Butter Knife debouncing base filters out rapid repeat taps before doClick is
 * called.
 */
package com.lorderel.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoCacheItemClickListener extends DebouncingOnClickListener {
  final VideoCacheActivity$CacheViewHolder_ViewBinding binding;
  final VideoCacheActivity.CacheViewHolder holder;
  VideoCacheItemClickListener(VideoCacheActivity$CacheViewHolder_ViewBinding binding,
      VideoCacheActivity.CacheViewHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override public void doClick(View view) {
    holder.onItemClicked(view);
  }
}
