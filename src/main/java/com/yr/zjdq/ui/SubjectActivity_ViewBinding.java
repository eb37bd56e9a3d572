/*
 * Assigns SubjectActivity's tab layout and pager fields from the source view, and attaches the
 * back and search click listeners, each given this binding and the activity. unbind() detaches
 * them and clears the fields; it may run only once.
 */
package com.yr.zjdq.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yr.zjdq.R;
import com.yr.zjdq.widget.tab.YJTabLayout;

/**
 * Binds the tabs, the pager and the back and search buttons of SubjectActivity, and detaches them
 * again in unbind().
 */
public class SubjectActivity_ViewBinding implements Unbinder {
  private SubjectActivity target;

  /**
   * The activity has no fields for these two views, so these are kept only so their listeners can
   * be removed in unbind().
   */
  private View viewBack;

  private View viewSearch;

  @UiThread
  public SubjectActivity_ViewBinding(SubjectActivity target) {
    // The decor view is the root, so the content view must be set first or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubjectActivity_ViewBinding(final SubjectActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", YJTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    viewBack = Utils.findRequiredView(source, R.id.iv_back, "method 'goBack'");
    viewBack.setOnClickListener(new SubjectGoBackClickListener(this, target));
    viewSearch = Utils.findRequiredView(source, R.id.iv_find, "method 'goSearchPage'");
    viewSearch.setOnClickListener(new SubjectSearchClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectActivity target = this.target;
    // A second unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // to this binding or the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
