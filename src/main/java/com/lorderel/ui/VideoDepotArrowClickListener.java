/*
 * Sends clicks to VideoDepotActivity.tool_bar_arrow together with the clicked view. The Butter
 * Knife debouncing base filters out repeat taps that arrive in quick succession before doClick is
 * called.
 */
package com.lorderel.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoDepotArrowClickListener extends DebouncingOnClickListener {
  final VideoDepotActivity_ViewBinding binding;
  final VideoDepotActivity activity;
  VideoDepotArrowClickListener(VideoDepotActivity_ViewBinding binding,
      VideoDepotActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.tool_bar_arrow(view);
  }
}
