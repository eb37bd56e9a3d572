/*
 * Connects a VideoSortFragment's fields to views found by id in a source view, and puts a
 * debounced click handler on the loading view that calls the fragment's clickRefresh. The fragment
 * must not use these fields before the constructor runs. unbind undoes the work by nulling each
 * field and removing the click listener. It may run only once per binding, because a second call
 * finds the target already cleared and throws.
 */
package com.yr.zjdq.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yr.zjdq.R;

public class VideoSortFragment_ViewBinding implements Unbinder {
  private VideoSortFragment target;

  /**
   * Holds the loading view so that unbind can still remove its click listener after the fragment's
   * own field has been nulled.
   */
  private View view2131231321;

  @UiThread
  public VideoSortFragment_ViewBinding(final VideoSortFragment target, View source) {
    this.target = target;

    View view;
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mLLTop = Utils.findRequiredView(source, R.id.ll_top, "field 'mLLTop'");
    // One lookup feeds both the field and the click handler, so both point at the same view. The
    // description names both, so the error for a missing id says what depended on it.
    view = Utils.findRequiredView(source, R.id.ll_loading, "field 'mLLLoading' and method 'clickRefresh'");
    target.mLLLoading = view;
    view2131231321 = view;
    // The debouncing listener drops clicks that come right after an earlier one, so fast repeated
    // taps do not start several refreshes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRefresh(p0);
      }
    });
    target.mIvLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mIvLoading'", ImageView.class);
    target.mIvLoadingName = Utils.findRequiredViewAsType(source, R.id.tv_loading_name, "field 'mIvLoadingName'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_subjects, "field 'mRecyclerView'", RecyclerView.class);
    target.mRcvFilters = Utils.findRequiredViewAsType(source, R.id.rv_filters, "field 'mRcvFilters'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoSortFragment target = this.target;
    // The target is cleared before the fields, so a second unbind call fails here instead of
    // nulling an already-released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mLLTop = null;
    target.mLLLoading = null;
    target.mIvLoading = null;
    target.mIvLoadingName = null;
    target.mRecyclerView = null;
    target.mRcvFilters = null;

    view2131231321.setOnClickListener(null);
    view2131231321 = null;
  }
}
