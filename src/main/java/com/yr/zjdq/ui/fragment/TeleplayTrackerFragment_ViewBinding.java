/*
 * Binds views from a fragment's layout into fields of TeleplayTrackerFragment and routes clicks on
 * six views to its handler methods, using ButterKnife's helpers. The constructor looks up every
 * required view, assigns the fragment's fields and attaches debouncing click listeners. It keeps
 * each clicked view in a field of its own. unbind reverses all of this exactly once: it clears the
 * fragment's view fields, detaches the listeners and drops its own references.
 */
package com.yr.zjdq.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yr.zjdq.R;
import com.yr.zjdq.widget.banner.AZJBannerLayout;

public class TeleplayTrackerFragment_ViewBinding implements Unbinder {
  private TeleplayTrackerFragment target;

  /**
   * Clickable views are kept here because unbind must detach their listeners, and some of them
   * have no matching field on the fragment.
   */
  private View tvNoDataBtnView;

  private View layoutTimeTableView;

  private View layoutRankTableView;

  private View ivSearchView;

  private View ivGuideView;

  private View layoutMoreView;

  @UiThread
  public TeleplayTrackerFragment_ViewBinding(final TeleplayTrackerFragment target, View source) {
    // Kept non-null until unbind, which uses it to detect a second call.
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the quoted field if the id is absent from source
    // or the view has another type, so a layout change surfaces at bind time.
    target.mBannerLayout = Utils.findRequiredViewAsType(source, R.id.azj_banner_layout, "field 'mBannerLayout'", AZJBannerLayout.class);
    target.rvTrackerTvGroups = Utils.findRequiredViewAsType(source, R.id.rv_tracker_tv_groups, "field 'rvTrackerTvGroups'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    // One view serves both as the tvNoDataBtn field and as the click source, so it is found once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.tv_no_data_btn, "field 'tvNoDataBtn' and method 'onRecommendButtonClick'");
    target.tvNoDataBtn = Utils.castView(view, R.id.tv_no_data_btn, "field 'tvNoDataBtn'", TextView.class);
    tvNoDataBtnView = view;
    // The debouncing listener ignores a burst of rapid repeat clicks, so onRecommendButtonClick
    // runs once per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecommendButtonClick(p0);
      }
    });
    target.tvNoDataNotice = Utils.findRequiredViewAsType(source, R.id.tv_no_data_notice, "field 'tvNoDataNotice'", TextView.class);
    target.rvMyVideos = Utils.findRequiredViewAsType(source, R.id.rv_my_videos, "field 'rvMyVideos'", RecyclerView.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'mLoadingLayout'", RelativeLayout.class);
    target.mLoadingImage = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mLoadingImage'", ImageView.class);
    // No fragment field holds this view; only its click listener and the reference kept here tie
    // it to the fragment.
    view = Utils.findRequiredView(source, R.id.layout_time_table, "method 'onTimeTableClick'");
    layoutTimeTableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeTableClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_rank_table, "method 'onRankTableClick'");
    layoutRankTableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRankTableClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onSearchClick'");
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick(p0);
      }
    });
    // Tapping the guide image calls closeGuide, whatever the handler then does with it.
    view = Utils.findRequiredView(source, R.id.iv_guide, "method 'closeGuide'");
    ivGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeGuide(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_more, "method 'onMoreClick'");
    layoutMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeleplayTrackerFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so the guard above trips on any later call.
    this.target = null;

    // Nulling these stops the fragment from holding views after its layout is torn down.
    target.mBannerLayout = null;
    target.rvTrackerTvGroups = null;
    target.refreshLayout = null;
    target.ivNoData = null;
    target.tvNoDataBtn = null;
    target.tvNoDataNotice = null;
    target.rvMyVideos = null;
    target.mLoadingLayout = null;
    target.mLoadingImage = null;

    // Each listener captures target, so it is detached before its view reference is dropped.
    tvNoDataBtnView.setOnClickListener(null);
    tvNoDataBtnView = null;
    layoutTimeTableView.setOnClickListener(null);
    layoutTimeTableView = null;
    layoutRankTableView.setOnClickListener(null);
    layoutRankTableView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    ivGuideView.setOnClickListener(null);
    ivGuideView = null;
    layoutMoreView.setOnClickListener(null);
    layoutMoreView = null;
  }
}
