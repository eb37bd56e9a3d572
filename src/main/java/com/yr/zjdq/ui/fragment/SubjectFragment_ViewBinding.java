/*
 * Attaches the fragment's swipe layout, list, loading overlay, loading text and image to views
 * found by id in the inflated layout, and makes a tap on the overlay call reLoad through a
 * debouncing click listener. The overlay view is also kept here so unbind can detach that
 * listener. unbind works only once: it clears the target first, nulls the five fields and the
 * listener, and throws IllegalStateException if called again.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yr.zjdq.R;
import com.yr.zjdq.widget.XRecycleView;

public class SubjectFragment_ViewBinding implements Unbinder {
  private SubjectFragment target;

  private View reLoadView;

  @UiThread
  public SubjectFragment_ViewBinding(final SubjectFragment target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fg_subject_swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fg_subject_recycle_view, "field 'recyclerView'", XRecycleView.class);
    View view;
    // The overlay is looked up once and serves both as the mLoadingView field and as the click
    // source for reLoad.
    view = Utils.findRequiredView(source, R.id.ll_loading, "field 'mLoadingView' and method 'reLoad'");
    target.mLoadingView = Utils.castView(view, R.id.ll_loading, "field 'mLoadingView'", LinearLayout.class);
    reLoadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reLoad();
      }
    });
    target.mLoadText = Utils.findRequiredViewAsType(source, R.id.tv_loading_name, "field 'mLoadText'", TextView.class);
    target.mLoadImg = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mLoadImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.mLoadingView = null;
    target.mLoadText = null;
    target.mLoadImg = null;

    reLoadView.setOnClickListener(null);
    reLoadView = null;
  }
}
