/*
 * Hands a click to ActivityUserBindLogin.onBindSendClicked with the clicked view; as a
 * DebouncingOnClickListener it ignores further clicks until re-enabled, so repeated taps send only
 * once.
 */
package com.lorderel.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserBindLoginSendListener extends DebouncingOnClickListener {
  final ActivityUserBindLogin_ViewBinding binding;

  final ActivityUserBindLogin activity;

  UserBindLoginSendListener(ActivityUserBindLogin_ViewBinding binding,
      ActivityUserBindLogin activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onBindSendClicked(view);
  }
}
