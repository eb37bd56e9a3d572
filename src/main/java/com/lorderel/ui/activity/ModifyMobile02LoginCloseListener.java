/*
 * Sends a click on to ActivityModifyMobile02.onLoginCloseClicked with the tapped view; the
 * debouncing base class ignores repeat clicks until its re-enable runs, so a double tap closes
 * once.
 */
package com.lorderel.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ModifyMobile02LoginCloseListener extends DebouncingOnClickListener {
  final ActivityModifyMobile02_ViewBinding binding;

  final ActivityModifyMobile02 activity;

  ModifyMobile02LoginCloseListener(ActivityModifyMobile02_ViewBinding binding,
      ActivityModifyMobile02 activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onLoginCloseClicked(view);
  }
}
