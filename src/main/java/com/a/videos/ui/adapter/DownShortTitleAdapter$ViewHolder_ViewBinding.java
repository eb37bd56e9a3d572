/*
 * Fills the four view fields of a DownShortTitleAdapter.ViewHolder from one inflated row, then
 * empties them on unbind. Every view is found by id below source and type-checked, and the Butter
 * Knife helper throws, naming the quoted field, if a view is absent or of the wrong class.
 */
package com.a.videos.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.videos.R;

public class DownShortTitleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DownShortTitleAdapter.ViewHolder target;

  @UiThread
  public DownShortTitleAdapter$ViewHolder_ViewBinding(DownShortTitleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvDownItemText = Utils.findRequiredViewAsType(source, R.id.tv_down_item_text, "field 'mTvDownItemText'", TextView.class);
    target.mFlPlayingDownItemLayout = Utils.findRequiredViewAsType(source, R.id.fl_playing_down_item_layout, "field 'mFlPlayingDownItemLayout'", FrameLayout.class);
    target.mDownState = Utils.findRequiredViewAsType(source, R.id.iv_down_state, "field 'mDownState'", ImageView.class);
    target.mPlayState = Utils.findRequiredViewAsType(source, R.id.iv_play_state, "field 'mPlayState'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownShortTitleAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means unbind works once; calling it again reaches the null check above
    // and throws rather than nulling the fields a second time.
    this.target = null;

    target.mTvDownItemText = null;
    target.mFlPlayingDownItemLayout = null;
    target.mDownState = null;
    target.mPlayState = null;
  }
}
