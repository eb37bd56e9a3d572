/*
 * Forwards a debounced tool bar menu click on the offline cache screen to the activity's
 * tool_bar_menu, passing the clicked view. Rapid repeat taps are dropped.
 */
package com.yr.zjdq.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OfflineToolBarMenuListener extends DebouncingOnClickListener {
  final OfflineCacheActivity_ViewBinding binding;
  final OfflineCacheActivity activity;

  OfflineToolBarMenuListener(OfflineCacheActivity_ViewBinding binding,
      OfflineCacheActivity target) {
    super();
    this.binding = binding;
    this.activity = target;
  }

  @Override
  public void doClick(View view) {
        activity.tool_bar_menu(view);
  }
}
