/*
 * Passes each checked-state change of a compound button to SettingActivity.onChanged. The button
 * argument is dropped, so the activity receives only the new checked value, true or false.
 */
package com.yr.zjdq.ui;

import android.widget.CompoundButton;

class SettingChangedListener implements CompoundButton.OnCheckedChangeListener {
  final SettingActivity_ViewBinding binding;
  final SettingActivity activity;
  SettingChangedListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    activity.onChanged(isChecked);
  }
}
