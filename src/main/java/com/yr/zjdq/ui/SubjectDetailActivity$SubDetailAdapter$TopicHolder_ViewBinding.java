/*
 * Binds TopicHolder's image and title from the same subject_detail_topic layout that TopHolder
 * uses. The constructor fills both fields, and unbind nulls them once.
 */
package com.yr.zjdq.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yr.zjdq.R;

public class SubjectDetailActivity$SubDetailAdapter$TopicHolder_ViewBinding implements Unbinder {
  private SubjectDetailActivity.SubDetailAdapter.TopicHolder target;

  @UiThread
  public SubjectDetailActivity$SubDetailAdapter$TopicHolder_ViewBinding(
      SubjectDetailActivity.SubDetailAdapter.TopicHolder target, View source) {
    this.target = target;

    // These ids match TopHolder's binding, so the two row types stay interchangeable only while
    // that shared layout keeps both views.
    target.mImg = Utils.findRequiredViewAsType(source, R.id.subject_detail_topic_img, "field 'mImg'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.subject_detail_topic_title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectDetailActivity.SubDetailAdapter.TopicHolder target = this.target;
    // target is nulled before the fields, so a second call throws rather than running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;
    target.mTitle = null;
  }
}
