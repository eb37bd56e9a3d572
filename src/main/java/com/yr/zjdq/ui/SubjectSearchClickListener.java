/*
 * Sends clicks to SubjectActivity.goSearchPage together with the clicked view. The Butter Knife
 * debouncing base filters out repeat taps that arrive in quick succession before doClick is
 * called.
 */
package com.yr.zjdq.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubjectSearchClickListener extends DebouncingOnClickListener {
  final SubjectActivity_ViewBinding binding;
  final SubjectActivity activity;
  SubjectSearchClickListener(SubjectActivity_ViewBinding binding, SubjectActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.goSearchPage(view);
  }
}
