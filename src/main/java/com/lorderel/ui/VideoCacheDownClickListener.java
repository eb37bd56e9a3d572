/*
 * Sends clicks to VideoCacheActivity.video_cache_down_btn together with the clicked view. The
 * Butter Knife debouncing base filters out repeat taps that arrive in quick succession before
 * doClick is called.
 */
package com.lorderel.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoCacheDownClickListener extends DebouncingOnClickListener {
  final VideoCacheActivity_ViewBinding binding;
  final VideoCacheActivity activity;
  VideoCacheDownClickListener(VideoCacheActivity_ViewBinding binding, VideoCacheActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.video_cache_down_btn(view);
  }
}
