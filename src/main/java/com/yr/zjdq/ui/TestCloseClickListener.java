/*
 * Click listener that forwards each debounced click on iv_close to the TestActivity.finish
 * overload that takes a View. That overload then calls the plain finish.
 */
package com.yr.zjdq.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TestCloseClickListener extends DebouncingOnClickListener {
  final TestActivity_ViewBinding binding;
  final TestActivity target;

  TestCloseClickListener(final TestActivity_ViewBinding binding,
      final TestActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.finish(view);
  }
}
