/*
 * Click listener for the subject detail loading area. It forwards each debounced click to the
 * activity's ll_loading method and keeps the binding and activity it was built with.
 */
package com.yr.zjdq.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubjectDetailLoadingClickListener extends DebouncingOnClickListener {
  final SubjectDetailActivity_ViewBinding binding;
  final SubjectDetailActivity target;

  SubjectDetailLoadingClickListener(final SubjectDetailActivity_ViewBinding binding,
      final SubjectDetailActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.ll_loading(view);
  }
}
