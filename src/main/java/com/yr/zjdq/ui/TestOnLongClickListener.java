/*
 * Long-click listener for tv_paly that is not debounced and returns testOnOff's result, which is
 * false, so the long press stays unconsumed.
 */
package com.yr.zjdq.ui;

import android.view.View;

class TestOnLongClickListener implements View.OnLongClickListener {
  final TestActivity_ViewBinding binding;
  final TestActivity target;

  TestOnLongClickListener(final TestActivity_ViewBinding binding,
      final TestActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public boolean onLongClick(View view) {
    return target.testOnOff();
  }
}
