/*
 * Forwards a click to ActivityModifyMobile02.onBindCommitClicked with the clicked view; the Butter
 * Knife debouncing base ignores further clicks until it re-enables itself, so rapid taps trigger
 * one call.
 */
package com.lorderel.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ModifyMobile02BindCommitListener extends DebouncingOnClickListener {
  final ActivityModifyMobile02_ViewBinding binding;

  final ActivityModifyMobile02 activity;

  ModifyMobile02BindCommitListener(ActivityModifyMobile02_ViewBinding binding,
      ActivityModifyMobile02 activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onBindCommitClicked(view);
  }
}
