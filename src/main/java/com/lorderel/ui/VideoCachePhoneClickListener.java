package com.lorderel.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards clicks to ll_phone; the debouncing base drops clicks that arrive before it re-enables.
 */
class VideoCachePhoneClickListener extends DebouncingOnClickListener {
  final VideoCacheActivity_ViewBinding binding;
  final VideoCacheActivity activity;
  VideoCachePhoneClickListener(VideoCacheActivity_ViewBinding binding,
      VideoCacheActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.ll_phone(view);
  }
}
