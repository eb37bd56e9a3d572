/*
 * Binds five views of a fragment's layout into the fragment's fields and later releases them. The
 * constructor looks each view up in the source view by resource id and casts it to the field's
 * type; unbind then nulls those same fields and its own target reference, so it may be called only
 * once after construction.
 */
package com.lorderel.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.videos.R;
import com.app.videos.widget.VideosStateView;
import com.app.videos.widget.YRecyclerView;

public class VideoSortFragment_ViewBinding implements Unbinder {
  private VideoSortFragment target;

  @UiThread
  public VideoSortFragment_ViewBinding(VideoSortFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is missing or the view has
    // another type, so the layout must contain all five views.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.videos_res_id_refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mRelativeLayoutFilterLayout = Utils.findRequiredViewAsType(source, R.id.videos_res_id_filter_layout, "field 'mRelativeLayoutFilterLayout'", LinearLayout.class);
    target.mRecyclerViewFilter = Utils.findRequiredViewAsType(source, R.id.videos_res_id_filter_recycler_view, "field 'mRecyclerViewFilter'", RecyclerView.class);
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.videos_res_id_state_view, "field 'mStateView'", VideosStateView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.videos_res_id_recycler_view, "field 'mRecyclerView'", YRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoSortFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRelativeLayoutFilterLayout = null;
    target.mRecyclerViewFilter = null;
    target.mStateView = null;
    target.mRecyclerView = null;
  }
}
