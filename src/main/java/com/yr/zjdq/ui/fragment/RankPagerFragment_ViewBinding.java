/*
 * Binds RankPagerFragment's refresh layout, list and loading view from the inflated layout; unbind
 * nulls them and throws if called a second time.
 */
package com.yr.zjdq.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yr.zjdq.R;

public class RankPagerFragment_ViewBinding implements Unbinder {
  private RankPagerFragment target;

  @UiThread
  public RankPagerFragment_ViewBinding(RankPagerFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.rvVideoList = Utils.findRequiredViewAsType(source, R.id.rv_video_list, "field 'rvVideoList'", RecyclerView.class);
    // Bound as a plain View with no cast, so a view of any type with this id is accepted.
    target.loadingView = Utils.findRequiredView(source, R.id.rl_loading, "field 'loadingView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RankPagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rvVideoList = null;
    target.loadingView = null;
  }
}
