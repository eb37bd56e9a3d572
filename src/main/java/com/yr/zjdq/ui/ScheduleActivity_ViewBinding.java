/*
 * Looks up ScheduleActivity's pager, menu label, refresh layout and shadow view and assigns them
 * to its fields. It also attaches debounced click listeners that call onToolBarMenuClicked and
 * closeGuide. unbind reverses this: it nulls the fields, detaches both listeners, and can run only
 * once.
 */
package com.yr.zjdq.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yr.zjdq.R;

public class ScheduleActivity_ViewBinding implements Unbinder {
  private ScheduleActivity target;

  /**
   * The two clicked views are kept so unbind can remove their listeners after the target fields
   * are cleared.
   */
  private View view2131231602;

  private View view2131231244;

  @UiThread
  public ScheduleActivity_ViewBinding(ScheduleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScheduleActivity_ViewBinding(final ScheduleActivity target, View source) {
    this.target = target;

    View view;
    target.vpVideoList = Utils.findRequiredViewAsType(source, R.id.vp_video_list, "field 'vpVideoList'", ViewPager.class);
    // One lookup serves both purposes: the menu view is stored as tvBarMenu, cast to TextView, and
    // is also given the click handler.
    view = Utils.findRequiredView(source, R.id.tool_bar_menu, "field 'tvBarMenu' and method 'onToolBarMenuClicked'");
    target.tvBarMenu = Utils.castView(view, R.id.tool_bar_menu, "field 'tvBarMenu'", TextView.class);
    view2131231602 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap opens the menu
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToolBarMenuClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.shadowView = Utils.findRequiredView(source, R.id.view_shadow, "field 'shadowView'");
    view = Utils.findRequiredView(source, R.id.iv_guide, "method 'closeGuide'");
    view2131231244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeGuide(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleActivity target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpVideoList = null;
    target.tvBarMenu = null;
    target.refreshLayout = null;
    target.shadowView = null;

    view2131231602.setOnClickListener(null);
    view2131231602 = null;
    view2131231244.setOnClickListener(null);
    view2131231244 = null;
  }
}
