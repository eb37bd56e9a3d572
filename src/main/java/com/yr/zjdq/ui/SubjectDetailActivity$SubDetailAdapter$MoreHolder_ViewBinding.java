/*
 * Binds MoreHolder's single text view, mTitle, from the inflated row, and unbind releases it
 * again. The constructor must run first, and unbind may run only once.
 */
package com.yr.zjdq.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yr.zjdq.R;

public class SubjectDetailActivity$SubDetailAdapter$MoreHolder_ViewBinding implements Unbinder {
  private SubjectDetailActivity.SubDetailAdapter.MoreHolder target;

  @UiThread
  public SubjectDetailActivity$SubDetailAdapter$MoreHolder_ViewBinding(
      SubjectDetailActivity.SubDetailAdapter.MoreHolder target, View source) {
    this.target = target;

    // The view is looked up by id under source and cast to TextView. The quoted field name only
    // labels the error raised when the view is absent.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.fg_rec_enter_btn, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectDetailActivity.SubDetailAdapter.MoreHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
  }
}
