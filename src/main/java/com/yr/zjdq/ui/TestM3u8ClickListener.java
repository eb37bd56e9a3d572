/*
 * Click listener that forwards each debounced click on btn_is_m3u8 to TestActivity.m3u8Click. That
 * method then runs its check on a new background thread.
 */
package com.yr.zjdq.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TestM3u8ClickListener extends DebouncingOnClickListener {
  final TestActivity_ViewBinding binding;
  final TestActivity target;

  TestM3u8ClickListener(final TestActivity_ViewBinding binding,
      final TestActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.m3u8Click(view);
  }
}
