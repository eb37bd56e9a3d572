/*
 * Wires MediaLoginWindow's title field and its three login-button click handlers to views found in
 * the inflated layout, and undoes that wiring on unbind. ButterKnife.bind creates it, and the
 * constructor fails if any required view id is missing from the layout.
 */
package com.yr.zjdq.widget.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yr.zjdq.R;

public class MediaLoginWindow_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind and serves as the already-cleared marker.
   */
  private MediaLoginWindow target;

  private View qqLoginView;
  private View wechatLoginView;
  private View weiboLoginView;

  @UiThread
  public MediaLoginWindow_ViewBinding(final MediaLoginWindow target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_login_qq, "method 'iv_login_qq'");
    qqLoginView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a rapid double
    // tap starts only one login.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_login_qq(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_wechat, "method 'iv_login_wechat'");
    wechatLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_login_wechat(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_weibo, "method 'iv_login_weibo'");
    weiboLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_login_weibo(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaLoginWindow target = this.target;
    // A second unbind call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;

    // The listeners are removed so these views stop holding references to the popup.
    qqLoginView.setOnClickListener(null);
    qqLoginView = null;
    wechatLoginView.setOnClickListener(null);
    wechatLoginView = null;
    weiboLoginView.setOnClickListener(null);
    weiboLoginView = null;
  }
}
