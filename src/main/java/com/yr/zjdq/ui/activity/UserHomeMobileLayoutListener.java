/*
 * Routes a click to ActivityUserHome.onMobileLayoutClicked, passing the view; the debouncing base
 * class swallows clicks arriving before it re-enables itself, so a burst yields a single call.
 */
package com.yr.zjdq.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserHomeMobileLayoutListener extends DebouncingOnClickListener {
  final ActivityUserHome_ViewBinding binding;

  final ActivityUserHome activity;

  UserHomeMobileLayoutListener(ActivityUserHome_ViewBinding binding, ActivityUserHome activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onMobileLayoutClicked(view);
  }
}
