/*
 * Connects AZJMineVideoTrackViewHolder to its grid-cell layout. The constructor looks up the seven
 * views by id in source and assigns them to the holder's fields; unbind() sets every one back to
 * null and drops the holder reference.
 */
package com.yr.zjdq.recycler.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yr.zjdq.R;

public class AZJMineVideoTrackViewHolder_ViewBinding implements Unbinder {
  private AZJMineVideoTrackViewHolder target;

  /**
   * Meant for the UI thread. Every lookup is required, so a layout missing any of the seven ids
   * throws here rather than at bind time. The type check means an id on a view of another class
   * also fails.
   */
  @UiThread
  public AZJMineVideoTrackViewHolder_ViewBinding(AZJMineVideoTrackViewHolder target,
      View source) {
    this.target = target;

    target.mVideoItemTagView = Utils.findRequiredViewAsType(source, R.id.item_video_tag_view, "field 'mVideoItemTagView'", TextView.class);
    target.mVideoItemScoreView = Utils.findRequiredViewAsType(source, R.id.item_video_score_view, "field 'mVideoItemScoreView'", TextView.class);
    target.mVideoItemStateView = Utils.findRequiredViewAsType(source, R.id.item_video_state_view, "field 'mVideoItemStateView'", TextView.class);
    target.mVideoItemCoverView = Utils.findRequiredViewAsType(source, R.id.item_video_cover_view, "field 'mVideoItemCoverView'", ImageView.class);
    target.mVideoItemTitleView = Utils.findRequiredViewAsType(source, R.id.item_video_title_view, "field 'mVideoItemTitleView'", TextView.class);
    target.mVideoItemCoverLayout = Utils.findRequiredViewAsType(source, R.id.item_video_cover_layout, "field 'mVideoItemCoverLayout'", FrameLayout.class);
    target.mVideoItemDescriptionView = Utils.findRequiredViewAsType(source, R.id.item_video_description_view, "field 'mVideoItemDescriptionView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AZJMineVideoTrackViewHolder target = this.target;
    // The null check makes unbind() single use: the first call clears target, and any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoItemTagView = null;
    target.mVideoItemScoreView = null;
    target.mVideoItemStateView = null;
    target.mVideoItemCoverView = null;
    target.mVideoItemTitleView = null;
    target.mVideoItemCoverLayout = null;
    target.mVideoItemDescriptionView = null;
  }
}
