/*
 * Click listener that forwards each debounced click on tv_paly to TestActivity.testWxPay. Long
 * presses on the same view are handled separately by TestOnLongClickListener.
 */
package com.yr.zjdq.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TestWxPayClickListener extends DebouncingOnClickListener {
  final TestActivity_ViewBinding binding;
  final TestActivity target;

  TestWxPayClickListener(final TestActivity_ViewBinding binding,
      final TestActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.testWxPay(view);
  }
}
