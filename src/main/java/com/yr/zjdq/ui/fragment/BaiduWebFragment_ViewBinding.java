/*
 * Binds BaiduWebFragment's five annotated view fields from the inflated view and clears them
 * again, following ButterKnife's Unbinder contract. The constructor looks each view up by id and
 * casts it; unbind nulls the same fields and may be called only once.
 */
package com.yr.zjdq.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yr.zjdq.R;
import com.yr.zjdq.web.QYWebView;

public class BaiduWebFragment_ViewBinding implements Unbinder {
  private BaiduWebFragment target;

  @UiThread
  public BaiduWebFragment_ViewBinding(BaiduWebFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when an id is missing or the view has
    // another type, so a layout mismatch shows up at bind time.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mQyWebView = Utils.findRequiredViewAsType(source, R.id.x5_webView, "field 'mQyWebView'", QYWebView.class);
    target.mPreloadView = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'mPreloadView'", LinearLayout.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mLoadView'", ImageView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.found_title, "field 'mTitleView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaiduWebFragment target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mQyWebView = null;
    target.mPreloadView = null;
    target.mLoadView = null;
    target.mTitleView = null;
  }
}
