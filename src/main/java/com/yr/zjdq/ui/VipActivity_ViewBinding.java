/*
 * Connects VipActivity to its layout. The constructor looks up the tab layout and pager by id and
 * fails if either is missing or of the wrong type. It routes clicks on the back view to onBack
 * through a listener that ignores rapid repeat clicks. unbind clears these links and may run only
 * once.
 */
package com.yr.zjdq.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yr.zjdq.R;
import com.yr.zjdq.widget.tab.YJTabLayout;

public class VipActivity_ViewBinding implements Unbinder {
  private VipActivity target;

  private View view2131231798;

  @UiThread
  public VipActivity_ViewBinding(VipActivity target) {
    // With no explicit root, views are searched in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipActivity_ViewBinding(final VipActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.pager_tab, "field 'tabLayout'", YJTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager_view, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.vip_back, "method 'onBack'");
    view2131231798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VipActivity target = this.target;
    // A second unbind call throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    // Detaching the listener stops the view from calling back into the released activity.
    view2131231798.setOnClickListener(null);
    view2131231798 = null;
  }
}
