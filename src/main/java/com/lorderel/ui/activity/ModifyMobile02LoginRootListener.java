/*
 * Hands a click to ActivityModifyMobile02.onLoginRootClicked along with the view; through its
 * debouncing base, clicks landing before it re-enables are dropped, so rapid taps yield one call.
 */
package com.lorderel.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ModifyMobile02LoginRootListener extends DebouncingOnClickListener {
  final ActivityModifyMobile02_ViewBinding binding;

  final ActivityModifyMobile02 activity;

  ModifyMobile02LoginRootListener(ActivityModifyMobile02_ViewBinding binding,
      ActivityModifyMobile02 activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onLoginRootClicked(view);
  }
}
