/*
 * Wires the six views of an AZJVideoMainPagerViewHolderH card to that holder's fields, and later
 * clears them. The constructor looks up each view by id inside the source view and assigns it to
 * the target. unbind drops the target and nulls the same fields, and it may be called only once.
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

public class AZJVideoMainPagerViewHolderH_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets this to null, which is how a second unbind is detected.
   */
  private AZJVideoMainPagerViewHolderH target;

  @UiThread
  public AZJVideoMainPagerViewHolderH_ViewBinding(AZJVideoMainPagerViewHolderH target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is missing or the view
    // has another class, so the layout must contain all six ids.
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
    AZJVideoMainPagerViewHolderH target = this.target;
    // A second call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoItemScoreView = null;
    target.mVideoItemStateView = null;
    target.mVideoItemCoverView = null;
    target.mVideoItemTitleView = null;
    target.mVideoItemCoverLayout = null;
    target.mVideoItemDescriptionView = null;
  }
}
