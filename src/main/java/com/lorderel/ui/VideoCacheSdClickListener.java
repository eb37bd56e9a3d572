package com.lorderel.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards clicks to ll_sd; the debouncing base drops clicks that arrive before it re-enables.
 */
class VideoCacheSdClickListener extends DebouncingOnClickListener {
  final VideoCacheActivity_ViewBinding binding;
  final VideoCacheActivity activity;
  VideoCacheSdClickListener(VideoCacheActivity_ViewBinding binding, VideoCacheActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.ll_sd(view);
  }
}
