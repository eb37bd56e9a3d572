/*
 * Fills a video row holder's seven view fields from its inflated row and later clears them. The
 * constructor fails at once if any id is absent or its view is not the expected widget type, and
 * unbind must be called exactly once per binding.
 */
package com.yr.zjdq.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yr.zjdq.R;

public class SearchFragment$VideoAdapter$VideoHolder_ViewBinding implements Unbinder {
  private SearchFragment.VideoAdapter.VideoHolder target;

  @UiThread
  public SearchFragment$VideoAdapter$VideoHolder_ViewBinding(SearchFragment.VideoAdapter.VideoHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when its id is missing under source or the view is not of the given
    // class; the quoted field name only feeds that error text.
    target.mItemVideoCoverLayout = Utils.findRequiredViewAsType(source, R.id.item_video_cover_layout, "field 'mItemVideoCoverLayout'", FrameLayout.class);
    target.mItemVideoCoverView = Utils.findRequiredViewAsType(source, R.id.item_video_cover_view, "field 'mItemVideoCoverView'", ImageView.class);
    target.mItemVideoStateView = Utils.findRequiredViewAsType(source, R.id.item_video_state_view, "field 'mItemVideoStateView'", TextView.class);
    target.mItemVideoScoreView = Utils.findRequiredViewAsType(source, R.id.item_video_score_view, "field 'mItemVideoScoreView'", TextView.class);
    target.mItemVideoTitleView = Utils.findRequiredViewAsType(source, R.id.item_video_title_view, "field 'mItemVideoTitleView'", TextView.class);
    target.mItemVideoActorView = Utils.findRequiredViewAsType(source, R.id.item_video_actor_view, "field 'mItemVideoActorView'", TextView.class);
    target.mItemVideoTypeView = Utils.findRequiredViewAsType(source, R.id.item_video_type_view, "field 'mItemVideoTypeView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFragment.VideoAdapter.VideoHolder target = this.target;
    // A second call finds target null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines every view field of the holder is null, so VideoHolder.setData would fail
    // until a new binding runs for it.
    target.mItemVideoCoverLayout = null;
    target.mItemVideoCoverView = null;
    target.mItemVideoStateView = null;
    target.mItemVideoScoreView = null;
    target.mItemVideoTitleView = null;
    target.mItemVideoActorView = null;
    target.mItemVideoTypeView = null;
  }
}
