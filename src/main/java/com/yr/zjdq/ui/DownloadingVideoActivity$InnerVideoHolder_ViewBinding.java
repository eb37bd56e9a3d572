/*
 * Wires one row of the downloading list. Typed view references are stored on the holder, and the
 * two clickable views are also kept here untyped so unbind can remove their listeners after the
 * holder fields are cleared. The constructor runs once per holder; unbind undoes its work and may
 * run only once.
 */
package com.yr.zjdq.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yr.zjdq.R;

/**
 * Binds a downloading row's views; the check and cache layout clicks and the long click go
 * through the joined listener classes.
 */
public class DownloadingVideoActivity$InnerVideoHolder_ViewBinding implements Unbinder {
  private DownloadingVideoActivity.InnerVideoHolder target;

  private View mCheckView;

  private View mCacheLayoutView;

  @UiThread
  public DownloadingVideoActivity$InnerVideoHolder_ViewBinding(
      final DownloadingVideoActivity.InnerVideoHolder target, View source) {
    this.target = target;

    View view;
    target.mItemCoverLayout = Utils.findRequiredViewAsType(source, R.id.item_downloaded_video_album_layout, "field 'mItemCoverLayout'", FrameLayout.class);
    // findRequiredView followed by castView fetches the view once and uses it both as the typed
    // iv_check field and as the raw reference kept in mCheckView; a missing id or a wrong type
    // throws, with the quoted text in the message.
    view = Utils.findRequiredView(source, R.id.video_load_check, "field 'iv_check' and method 'video_load_check'");
    target.iv_check = Utils.castView(view, R.id.video_load_check, "field 'iv_check'", ImageView.class);
    mCheckView = view;
    view.setOnClickListener(new VideoLoadCheckClickListener(this, target));
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.video_load_title, "field 'tv_title'", TextView.class);
    target.tv_state_text = Utils.findRequiredViewAsType(source, R.id.video_load_state, "field 'tv_state_text'", TextView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.video_load_img, "field 'iv_icon'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // video_cache_layout is stored as a plain View with no cast, and the same view gets both a
    // click listener and a long-click listener.
    view = Utils.findRequiredView(source, R.id.video_cache_layout, "field 'video_cache_layout', method 'video_cache_layout', and method 'onLongClick'");
    target.video_cache_layout = view;
    mCacheLayoutView = view;
    view.setOnClickListener(new VideoCacheLayoutClickListener(this, target));
    view.setOnLongClickListener(new DownloadingHolderLongClickListener(this, target));
    // The cover layout, title, state, icon, progress bar and this Space get no listeners, so
    // unbind only nulls them.
    target.mItemSelectorSpace = Utils.findRequiredViewAsType(source, R.id.item_check_space, "field 'mItemSelectorSpace'", Space.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadingVideoActivity.InnerVideoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemCoverLayout = null;
    target.iv_check = null;
    target.tv_title = null;
    target.tv_state_text = null;
    target.iv_icon = null;
    target.progressBar = null;
    target.video_cache_layout = null;
    target.mItemSelectorSpace = null;

    // Each listener holds this binding and the holder, so clearing the listeners drops the views'
    // references to both.
    mCheckView.setOnClickListener(null);
    mCheckView = null;
    mCacheLayoutView.setOnClickListener(null);
    mCacheLayoutView.setOnLongClickListener(null);
    mCacheLayoutView = null;
  }
}
