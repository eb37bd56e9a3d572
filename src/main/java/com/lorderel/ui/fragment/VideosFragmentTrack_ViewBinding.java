/*
 * Connects VideosFragmentTrack's three view fields and its search click handler to a layout. The
 * constructor finds the views by id, keeps the search view, and gives it a
 * TrackSearchClickListener built from this binding and the target; unbind nulls the fields and
 * removes that listener, and may run only once.
 */
package com.lorderel.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.videos.R;
import com.app.videos.widget.VideosStateView;

public class VideosFragmentTrack_ViewBinding implements Unbinder {
  private VideosFragmentTrack target;

  /**
   * Held only so unbind can detach the click listener it installed.
   */
  private View searchView;

  @UiThread
  public VideosFragmentTrack_ViewBinding(final VideosFragmentTrack target, View source) {
    this.target = target;

    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.videos_res_id_refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.videos_res_id_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.videos_res_id_state_view, "field 'mStateView'", VideosStateView.class);
    view = Utils.findRequiredView(source, R.id.videos_res_id_search_view, "method 'onSearchViewClicked'");
    searchView = view;
    view.setOnClickListener(new TrackSearchClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    VideosFragmentTrack target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mStateView = null;

    // Removing the listener stops the search view from calling into the fragment after unbind.
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
