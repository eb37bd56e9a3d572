/*
 * Butter Knife view binding for WebFragment. The constructor looks up each required view in the
 * inflated source and assigns it to the fragment's matching field. unbind clears those fields and
 * can run only once.
 */
package com.lorderel.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.videos.R;
import com.app.videos.web.QYWebView;

public class WebFragment_ViewBinding implements Unbinder {
  private WebFragment fragment;

  @UiThread
  public WebFragment_ViewBinding(WebFragment fragment, View source) {
    this.fragment = fragment;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
    // quoted field name is used in that error message.
    fragment.mQyWebView = Utils.findRequiredViewAsType(source, R.id.qy_web, "field 'mQyWebView'", QYWebView.class);
    fragment.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    fragment.mLLLoading = Utils.findRequiredView(source, R.id.ll_loading, "field 'mLLLoading'");
    fragment.mIvLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mIvLoading'", ImageView.class);
    fragment.mTvLoadingName = Utils.findRequiredViewAsType(source, R.id.tv_loading_name, "field 'mTvLoadingName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebFragment fragment = this.fragment;
    // A second unbind call fails here, because the first call cleared the fragment reference.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, which is why a repeated call is detected above.
    this.fragment = null;

    fragment.mQyWebView = null;
    fragment.mSwipeRefreshLayout = null;
    fragment.mLLLoading = null;
    fragment.mIvLoading = null;
    fragment.mTvLoadingName = null;
  }
}
