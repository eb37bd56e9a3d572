/*
 * Sends clicks to SettingActivity.update_app_btn together with the clicked view. The Butter Knife
 * debouncing base filters out repeat taps that arrive in quick succession before doClick is
 * called.
 */
package com.yr.zjdq.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingUpdateAppClickListener extends DebouncingOnClickListener {
  final SettingActivity_ViewBinding binding;
  final SettingActivity activity;
  SettingUpdateAppClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.update_app_btn(view);
  }
}
