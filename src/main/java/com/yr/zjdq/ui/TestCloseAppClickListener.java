/*
 * Click listener that forwards each debounced click on close_app to TestActivity.closeApp. That
 * method restarts the app through the splash screen in a new task.
 */
package com.yr.zjdq.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TestCloseAppClickListener extends DebouncingOnClickListener {
  final TestActivity_ViewBinding binding;
  final TestActivity target;

  TestCloseAppClickListener(final TestActivity_ViewBinding binding,
      final TestActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.closeApp(view);
  }
}
