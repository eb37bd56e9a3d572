/*
 * Passes a click to ActivityModifyMobile02.onLoginCleanClicked with the tapped view; its
 * debouncing base swallows clicks that arrive before it re-enables itself, so a burst of taps
 * calls once.
 */
package com.lorderel.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ModifyMobile02LoginCleanListener extends DebouncingOnClickListener {
  final ActivityModifyMobile02_ViewBinding binding;

  final ActivityModifyMobile02 activity;

  ModifyMobile02LoginCleanListener(ActivityModifyMobile02_ViewBinding binding,
      ActivityModifyMobile02 activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onLoginCleanClicked(view);
  }
}
