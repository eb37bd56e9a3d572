/*
 * Click listener for the subject detail back button that forwards each debounced click to the
 * activity's iv_back method, passing the clicked view.
 */
package com.yr.zjdq.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubjectDetailBackClickListener extends DebouncingOnClickListener {
  final SubjectDetailActivity_ViewBinding binding;
  final SubjectDetailActivity target;

  SubjectDetailBackClickListener(final SubjectDetailActivity_ViewBinding binding,
      final SubjectDetailActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.iv_back(view);
  }
}
