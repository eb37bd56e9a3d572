/*
 * Sends a click to ActivityUserHomeNickname.onTitleBackClicked along with the view; its debouncing
 * base ignores clicks until its re-enable post runs, so a quick double tap triggers one back
 * action.
 */
package com.lorderel.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserHomeNicknameTitleBackListener extends DebouncingOnClickListener {
  final ActivityUserHomeNickname_ViewBinding binding;

  final ActivityUserHomeNickname activity;

  UserHomeNicknameTitleBackListener(ActivityUserHomeNickname_ViewBinding binding,
      ActivityUserHomeNickname activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onTitleBackClicked(view);
  }
}
