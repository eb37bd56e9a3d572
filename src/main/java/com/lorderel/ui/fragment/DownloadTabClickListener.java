/*
 * Debounced click handler that passes the clicked view to HomeDataFragment.onFgTabDownLoadClick,
 * using the fragment fixed at construction.
 */
package com.lorderel.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DownloadTabClickListener extends DebouncingOnClickListener {
  final HomeDataFragment_ViewBinding binding;
  final HomeDataFragment fragment;

  DownloadTabClickListener(HomeDataFragment_ViewBinding binding,
      HomeDataFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View p0) {
    fragment.onFgTabDownLoadClick(p0);
  }
}
