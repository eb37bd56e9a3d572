/*
 * Binds WebActivity's views and click handlers with ButterKnife. The constructor looks up each
 * required view under the source view and assigns it to the activity's fields. It also attaches
 * debouncing click listeners that forward to onBack1Click, onBackClick, onCloseClick and
 * onClose1Click. The four clickable views are also held here so that unbind can detach their
 * listeners; unbind nulls the activity's bound fields and may run only once.
 */
package com.yr.zjdq.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yr.zjdq.R;
import com.yr.zjdq.web.QYWebView;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  /**
   * Clickable views are kept here, not only on the activity, so unbind can remove their listeners
   * even where the activity has no field for them.
   */
  private View viewIvBack1;

  private View viewIvBack;

  private View viewIvClose;

  private View viewIvClose1;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mQyWebView = Utils.findRequiredViewAsType(source, R.id.qy_web, "field 'mQyWebView'", QYWebView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_web_title, "field 'mTvTitle'", TextView.class);
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.fg_home_web_search, "field 'mTitleLayout'", RelativeLayout.class);
    target.main_top_bar = Utils.findRequiredViewAsType(source, R.id.main_top_bar, "field 'main_top_bar'", RelativeLayout.class);
    target.fg_home_web_search1 = Utils.findRequiredViewAsType(source, R.id.fg_home_web_search1, "field 'fg_home_web_search1'", RelativeLayout.class);
    // iv_back1 is looked up once and serves as both a field and a click source; the description
    // string names both for the error raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.iv_back1, "field 'iv_back1' and method 'onBack1Click'");
    target.iv_back1 = Utils.castView(view, R.id.iv_back1, "field 'iv_back1'", ImageView.class);
    viewIvBack1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack1Click(p0);
      }
    });
    target.tv_web_title1 = Utils.findRequiredViewAsType(source, R.id.tv_web_title1, "field 'tv_web_title1'", TextView.class);
    // iv_back, iv_close and iv_close1 only get a click listener; the activity keeps no field for
    // them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onCloseClick'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close1, "method 'onClose1Click'");
    viewIvClose1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose1Click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mProgressBar = null;
    target.mQyWebView = null;
    target.mTvTitle = null;
    target.mTitleLayout = null;
    target.main_top_bar = null;
    target.fg_home_web_search1 = null;
    target.iv_back1 = null;
    target.tv_web_title1 = null;

    // Detaching the listeners removes each view's reference to the anonymous classes that hold the
    // activity.
    viewIvBack1.setOnClickListener(null);
    viewIvBack1 = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewIvClose1.setOnClickListener(null);
    viewIvClose1 = null;
  }
}
