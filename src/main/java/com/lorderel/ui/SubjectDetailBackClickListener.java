/*
 * Sends clicks to SubjectDetailActivity.iv_back together with the clicked view. The Butter Knife
 * debouncing base filters out repeat taps that arrive in quick succession before doClick is
 * called.
 */
package com.lorderel.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubjectDetailBackClickListener extends DebouncingOnClickListener {
  final SubjectDetailActivity_ViewBinding binding;
  final SubjectDetailActivity activity;
  SubjectDetailBackClickListener(SubjectDetailActivity_ViewBinding binding,
      SubjectDetailActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.iv_back(view);
  }
}
