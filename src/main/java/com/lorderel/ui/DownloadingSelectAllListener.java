/*
 * Forwards a debounced select-all click on the downloading-video screen to the activity's
 * selectOrUnSelectAllItems, passing along the view that was clicked.
 */
package com.lorderel.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DownloadingSelectAllListener extends DebouncingOnClickListener {
  final DownloadingVideoActivity_ViewBinding binding;
  final DownloadingVideoActivity activity;

  DownloadingSelectAllListener(DownloadingVideoActivity_ViewBinding binding,
      DownloadingVideoActivity target) {
    super();
    this.binding = binding;
    this.activity = target;
  }

  @Override
  public void doClick(View view) {
    activity.selectOrUnSelectAllItems(view);
  }
}
