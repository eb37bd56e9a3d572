/*
 * Binds a LoadingView to its inflated children: it fetches the icon, label and container by id
 * into the view's fields. Clicks on the icon and label are routed through debouncing listeners to
 * onLoadingClick and onLoadingNameClick. The two clickable views are remembered so that unbind can
 * remove their listeners; unbind also clears the three fields and may be called only once.
 */
package com.yr.zjdq.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yr.zjdq.R;

public class LoadingView_ViewBinding implements Unbinder {
  private LoadingView target;

  private View loadingClickView;

  private View loadingNameClickView;

  @UiThread
  public LoadingView_ViewBinding(LoadingView target) {
    this(target, target);
  }

  @UiThread
  public LoadingView_ViewBinding(final LoadingView target, View source) {
    this.target = target;

    View view;
    // A missing id throws IllegalStateException with this description, so the layout must hold
    // every bound id.
    view = Utils.findRequiredView(source, R.id.iv_loading, "field 'mIvLoading' and method 'onLoadingClick'");
    target.mIvLoading = Utils.castView(view, R.id.iv_loading, "field 'mIvLoading'", ImageView.class);
    loadingClickView = view;
    // DebouncingOnClickListener drops further clicks until a posted reset runs on the main thread,
    // so a rapid double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoadingClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_loading_name, "field 'mTvLoadingName' and method 'onLoadingNameClick'");
    target.mTvLoadingName = Utils.castView(view, R.id.tv_loading_name, "field 'mTvLoadingName'", TextView.class);
    loadingNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoadingNameClick(p0);
      }
    });
    target.mRlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'mRlLoading'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadingView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLoading = null;
    target.mTvLoadingName = null;
    target.mRlLoading = null;

    loadingClickView.setOnClickListener(null);
    loadingClickView = null;
    loadingNameClickView.setOnClickListener(null);
    loadingNameClickView = null;
  }
}
