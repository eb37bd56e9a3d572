/*
 * Forwards a debounced tool bar menu click on the downloaded-video screen to the activity's
 * tool_bar_menu, passing the clicked view along.
 */
package com.lorderel.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DownloadedToolBarMenuListener extends DebouncingOnClickListener {
  final DownloadedVideoActivity_ViewBinding binding;
  final DownloadedVideoActivity activity;

  DownloadedToolBarMenuListener(DownloadedVideoActivity_ViewBinding binding,
      DownloadedVideoActivity target) {
    super();
    this.binding = binding;
    this.activity = target;
  }

  @Override
  public void doClick(View view) {
    activity.tool_bar_menu(view);
  }
}
