/*
 * Forwards a debounced select-all click on the downloaded-video screen to the activity's
 * selectOrUnselectAllItems, which takes no view. Rapid repeat clicks are dropped first.
 */
package com.lorderel.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DownloadedSelectAllListener extends DebouncingOnClickListener {
  final DownloadedVideoActivity_ViewBinding binding;
  final DownloadedVideoActivity activity;

  DownloadedSelectAllListener(DownloadedVideoActivity_ViewBinding binding,
      DownloadedVideoActivity target) {
    super();
    this.binding = binding;
    this.activity = target;
  }

  @Override
  public void doClick(View view) {
    activity.selectOrUnselectAllItems();
  }
}
