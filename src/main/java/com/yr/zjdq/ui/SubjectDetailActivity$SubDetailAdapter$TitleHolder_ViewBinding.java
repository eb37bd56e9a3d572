/*
 * Binds TitleHolder's mTitle text view from a subject_detail_title row and clears it in unbind.
 * The constructor must run before unbind.
 */
package com.yr.zjdq.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yr.zjdq.R;

public class SubjectDetailActivity$SubDetailAdapter$TitleHolder_ViewBinding implements Unbinder {
  private SubjectDetailActivity.SubDetailAdapter.TitleHolder target;

  @UiThread
  public SubjectDetailActivity$SubDetailAdapter$TitleHolder_ViewBinding(
      SubjectDetailActivity.SubDetailAdapter.TitleHolder target, View source) {
    this.target = target;

    // The lookup fails with an error naming 'mTitle' when source has no view with this id, or when
    // that view is not a TextView.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.subject_detail_title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectDetailActivity.SubDetailAdapter.TitleHolder target = this.target;
    // Clearing target first means a repeated unbind throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
  }
}
