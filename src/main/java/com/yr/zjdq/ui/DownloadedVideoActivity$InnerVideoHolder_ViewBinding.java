/*
 * Wires the views of one downloaded-video row to its InnerVideoHolder. The constructor looks up
 * each required view in the row, stores it in the holder's fields, and attaches click and
 * long-click listeners that call back into the holder. unbind reverses all of this. The
 * constructor must run before unbind, and unbind may run only once.
 */
package com.yr.zjdq.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yr.zjdq.R;

public class DownloadedVideoActivity$InnerVideoHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind and set to null there, which is how a second unbind is detected.
   */
  private DownloadedVideoActivity.InnerVideoHolder target;

  /**
   * Views that received listeners are kept so unbind can detach them; the holder has no field of
   * its own for the content layout.
   */
  private View mCheckerView;

  private View mContentView;

  @UiThread
  public DownloadedVideoActivity$InnerVideoHolder_ViewBinding(
      final DownloadedVideoActivity.InnerVideoHolder target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.item_downloaded_video_title, "field 'tv_title'", TextView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.item_downloaded_video_album, "field 'iv_icon'", ImageView.class);
    // One lookup serves both the iv_check field and the checker click handler, so the view is
    // fetched untyped first and then cast.
    view = Utils.findRequiredView(source, R.id.item_downloaded_video_checker, "field 'iv_check' and method 'item_downloaded_video_checker'");
    target.iv_check = Utils.castView(view, R.id.item_downloaded_video_checker, "field 'iv_check'", ImageView.class);
    mCheckerView = view;
    // The debouncing listener drops a click that follows another too closely before calling into
    // the holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.item_downloaded_video_checker();
      }
    });
    target.mVideoIcon = Utils.findRequiredViewAsType(source, R.id.video_center_icon, "field 'mVideoIcon'", ImageView.class);
    target.mItemSelectorSpace = Utils.findRequiredViewAsType(source, R.id.item_check_space, "field 'mItemSelectorSpace'", Space.class);
    target.mItemCoverLayout = Utils.findRequiredViewAsType(source, R.id.item_downloaded_video_album_layout, "field 'mItemCoverLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.item_downloaded_video_content_layout, "method 'item_downloaded_video_content_layout' and method 'onLongClick'");
    mContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.item_downloaded_video_content_layout();
      }
    });
    // The holder's return value decides whether the long press is consumed.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onLongClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadedVideoActivity.InnerVideoHolder target = this.target;
    // Throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_icon = null;
    target.iv_check = null;
    target.mVideoIcon = null;
    target.mItemSelectorSpace = null;
    target.mItemCoverLayout = null;

    // Listeners are removed so the detached views no longer call into the holder.
    mCheckerView.setOnClickListener(null);
    mCheckerView = null;
    mContentView.setOnClickListener(null);
    mContentView.setOnLongClickListener(null);
    mContentView = null;
  }
}
