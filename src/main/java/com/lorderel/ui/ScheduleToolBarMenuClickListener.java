/*
 * Sends clicks to ScheduleActivity.onToolBarMenuClicked together with the clicked view. The Butter
 * Knife debouncing base filters out repeat taps that arrive in quick succession before doClick is
 * called.
 */
package com.lorderel.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ScheduleToolBarMenuClickListener extends DebouncingOnClickListener {
  final ScheduleActivity_ViewBinding binding;
  final ScheduleActivity activity;
  ScheduleToolBarMenuClickListener(ScheduleActivity_ViewBinding binding,
      ScheduleActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onToolBarMenuClicked(view);
  }
}
