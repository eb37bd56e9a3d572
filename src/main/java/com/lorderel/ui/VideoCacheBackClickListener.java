/*
 * Sends clicks to VideoCacheActivity.iv_back together with the clicked view. The Butter Knife
 * debouncing base filters out repeat taps that arrive in quick succession before doClick is
 * called.
 */
package com.lorderel.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoCacheBackClickListener extends DebouncingOnClickListener {
  final VideoCacheActivity_ViewBinding binding;
  final VideoCacheActivity activity;
  VideoCacheBackClickListener(VideoCacheActivity_ViewBinding binding,
      VideoCacheActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.iv_back(view);
  }
}
