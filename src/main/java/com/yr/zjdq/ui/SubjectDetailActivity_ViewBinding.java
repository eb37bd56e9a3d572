/*
 * Binds the subject detail screen's views into SubjectDetailActivity and connects its back button
 * and loading area to the activity's click handlers. The constructor looks up each view under the
 * source view and writes it into the activity's fields. It keeps the two clickable views so unbind
 * can detach their listeners. unbind then clears every field it set and may run only once per
 * binding.
 */
package com.yr.zjdq.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yr.zjdq.R;
import com.yr.zjdq.widget.XRecycleView;

public class SubjectDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null; that null marks the binding as already
   * cleared.
   */
  private SubjectDetailActivity target;

  /**
   * Kept only so unbind can detach the listener set on this view.
   */
  private View view2131231226;

  private View view2131231321;

  @UiThread
  public SubjectDetailActivity_ViewBinding(SubjectDetailActivity target) {
    // Uses the window's decor view as the search root, so every id must exist in the activity's
    // content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubjectDetailActivity_ViewBinding(final SubjectDetailActivity target, View source) {
    this.target = target;

    View view;
    target.xRecycleView = Utils.findRequiredViewAsType(source, R.id.subject_detail_layout, "field 'xRecycleView'", XRecycleView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_web_title, "field 'mTitle'", TextView.class);
    // Looks the view up untyped because it serves both as the mBack field and as the source of the
    // iv_back click; a missing id fails here rather than later.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mBack' and method 'iv_back'");
    target.mBack = Utils.castView(view, R.id.iv_back, "field 'mBack'", ImageView.class);
    view2131231226 = view;
    view.setOnClickListener(new SubjectDetailBackClickListener(this, target));
    target.mLoadText = Utils.findRequiredViewAsType(source, R.id.tv_loading_name, "field 'mLoadText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_loading, "field 'mLoadingView' and method 'll_loading'");
    target.mLoadingView = Utils.castView(view, R.id.ll_loading, "field 'mLoadingView'", LinearLayout.class);
    view2131231321 = view;
    view.setOnClickListener(new SubjectDetailLoadingClickListener(this, target));
    target.mLoadImg = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mLoadImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectDetailActivity target = this.target;
    // A second unbind call throws instead of silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecycleView = null;
    target.mTitle = null;
    target.mBack = null;
    target.mLoadText = null;
    target.mLoadingView = null;
    target.mLoadImg = null;

    // Removing the listener lets the view stop holding the listener, which in turn holds the
    // activity.
    view2131231226.setOnClickListener(null);
    view2131231226 = null;
    view2131231321.setOnClickListener(null);
    view2131231321 = null;
  }
}
