/*
 * Binds the four views of an episode row to the holder's fields by id, and clears those fields on
 * unbind. Each lookup is required and typed, so a missing id or a wrong widget class fails while
 * the holder is being built. No click listeners are attached here, because the adapter sets its
 * own on every bind.
 */
package com.yr.zjdq.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yr.zjdq.R;

public class DownLongTitleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DownLongTitleAdapter.ViewHolder target;

  @UiThread
  public DownLongTitleAdapter$ViewHolder_ViewBinding(DownLongTitleAdapter.ViewHolder target,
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
    DownLongTitleAdapter.ViewHolder target = this.target;
    // Clearing target before the fields are nulled makes a repeated unbind throw here instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDownItemText = null;
    target.mFlPlayingDownItemLayout = null;
    target.mDownState = null;
    target.mPlayState = null;
  }
}
