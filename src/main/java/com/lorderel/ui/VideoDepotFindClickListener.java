/*
 * Sends clicks to VideoDepotActivity.iv_find together with the clicked view. The Butter Knife
 * debouncing base filters out repeat taps that arrive in quick succession before doClick is
 * called.
 */
package com.lorderel.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoDepotFindClickListener extends DebouncingOnClickListener {
  final VideoDepotActivity_ViewBinding binding;
  final VideoDepotActivity activity;
  VideoDepotFindClickListener(VideoDepotActivity_ViewBinding binding,
      VideoDepotActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.iv_find(view);
  }
}
