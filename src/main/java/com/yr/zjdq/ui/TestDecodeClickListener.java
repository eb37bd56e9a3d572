/*
 * Click listener that forwards each debounced click on btn_decode to TestActivity.testdecode. It
 * passes the clicked view and keeps its binding and target.
 */
package com.yr.zjdq.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TestDecodeClickListener extends DebouncingOnClickListener {
  final TestActivity_ViewBinding binding;
  final TestActivity target;

  TestDecodeClickListener(final TestActivity_ViewBinding binding,
      final TestActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.testdecode(view);
  }
}
