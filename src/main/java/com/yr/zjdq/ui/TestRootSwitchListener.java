/*
 * Checked-change listener for the root switch that passes only the new checked state to
 * TestActivity.onRootSwitch. It fires on user toggles and on setChecked changes.
 */
package com.yr.zjdq.ui;

import android.widget.CompoundButton;

class TestRootSwitchListener implements CompoundButton.OnCheckedChangeListener {
  final TestActivity_ViewBinding binding;
  final TestActivity target;

  TestRootSwitchListener(final TestActivity_ViewBinding binding, final TestActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    target.onRootSwitch(isChecked);
  }
}
