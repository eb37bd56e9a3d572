/*
 * Forwards a click to ActivityUserHomeNickname.onEditCleanClicked with the tapped view; the Butter
 * Knife debouncing base drops clicks that come before it re-enables itself, so rapid taps clear
 * once.
 */
package com.lorderel.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserHomeNicknameEditCleanListener extends DebouncingOnClickListener {
  final ActivityUserHomeNickname_ViewBinding binding;

  final ActivityUserHomeNickname activity;

  UserHomeNicknameEditCleanListener(ActivityUserHomeNickname_ViewBinding binding,
      ActivityUserHomeNickname activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onEditCleanClicked(view);
  }
}
