/*
 * Forwards a debounced tool bar arrow click on the downloading-video screen to the activity's
 * tool_bar_arrow, passing the clicked view along.
 */
package com.lorderel.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DownloadingToolBarArrowListener extends DebouncingOnClickListener {
  final DownloadingVideoActivity_ViewBinding binding;
  final DownloadingVideoActivity activity;

  DownloadingToolBarArrowListener(DownloadingVideoActivity_ViewBinding binding,
      DownloadingVideoActivity target) {
    super();
    this.binding = binding;
    this.activity = target;
  }

  @Override
  public void doClick(View view) {
    activity.tool_bar_arrow(view);
  }
}
