/*
 * Wires an InnerVideoHolder to the views of one collection row. The constructor looks up each
 * required view by id, stores it in the holder's fields and attaches listeners that forward taps
 * to the holder's methods. unbind reverses this by nulling the fields and detaching the listeners.
 * The constructor runs first, and unbind may run only once.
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

public class ActivityVideoCollection$InnerVideoHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null value marks the binding as already released.
   */
  private ActivityVideoCollection.InnerVideoHolder target;

  /**
   * Kept so that unbind can remove the checker's click listener.
   */
  private View view2131231158;

  /**
   * Kept so that unbind can remove the content layout's click and long-click listeners.
   */
  private View view2131231159;

  @UiThread
  public ActivityVideoCollection$InnerVideoHolder_ViewBinding(ActivityVideoCollection.InnerVideoHolder target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.item_downloaded_video_title, "field 'tv_title'", TextView.class);
    target.tv_path = Utils.findRequiredViewAsType(source, R.id.item_downloaded_video_path, "field 'tv_path'", TextView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.item_downloaded_video_album, "field 'iv_icon'", ImageView.class);
    // The checker view is looked up once and serves as both the iv_check field and a click source.
    // Utils.castView checks its type against ImageView.
    view = Utils.findRequiredView(source, R.id.item_downloaded_video_checker, "field 'iv_check' and method 'item_downloaded_video_checker'");
    target.iv_check = Utils.castView(view, R.id.item_downloaded_video_checker, "field 'iv_check'", ImageView.class);
    view2131231158 = view;
    // DebouncingOnClickListener reaches the holder only through doClick, so rapid repeat taps may
    // be dropped before they arrive.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.item_downloaded_video_checker(p0);
      }
    });
    target.mItemCheckSpace = Utils.findRequiredViewAsType(source, R.id.item_check_space, "field 'mItemCheckSpace'", Space.class);
    target.mItemCoverLayout = Utils.findRequiredViewAsType(source, R.id.item_downloaded_video_album_layout, "field 'mItemCoverLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.item_downloaded_video_content_layout, "method 'item_downloaded_video_content_layout' and method 'onLongClick'");
    view2131231159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.item_downloaded_video_content_layout(p0);
      }
    });
    // The holder's long-click result is passed back unchanged, so its false leaves the press
    // unconsumed.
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
    ActivityVideoCollection.InnerVideoHolder target = this.target;
    // A second unbind throws instead of silently nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_path = null;
    target.iv_icon = null;
    target.iv_check = null;
    target.mItemCheckSpace = null;
    target.mItemCoverLayout = null;

    view2131231158.setOnClickListener(null);
    view2131231158 = null;
    view2131231159.setOnClickListener(null);
    view2131231159.setOnLongClickListener(null);
    view2131231159 = null;
  }
}
