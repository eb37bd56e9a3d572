/*
 * Hands a click to ActivityUserHome.onNicknameLayoutClicked with the tapped view; as a
 * DebouncingOnClickListener it drops clicks until re-enabled, so rapid repeats call only once.
 */
package com.yr.zjdq.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserHomeNicknameLayoutListener extends DebouncingOnClickListener {
  final ActivityUserHome_ViewBinding binding;

  final ActivityUserHome activity;

  UserHomeNicknameLayoutListener(ActivityUserHome_ViewBinding binding,
      ActivityUserHome activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onNicknameLayoutClicked(view);
  }
}
