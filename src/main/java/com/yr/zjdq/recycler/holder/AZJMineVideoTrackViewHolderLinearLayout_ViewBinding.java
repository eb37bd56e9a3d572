/*
 * Connects AZJMineVideoTrackViewHolderLinearLayout to its row layout. The constructor fills the
 * holder's five view fields from source and routes clicks on ll_item to clickItem; unbind() undoes
 * both.
 */
package com.yr.zjdq.recycler.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yr.zjdq.R;

public class AZJMineVideoTrackViewHolderLinearLayout_ViewBinding implements Unbinder {
  private AZJMineVideoTrackViewHolderLinearLayout target;

  /**
   * Kept so that unbind() can remove the click listener it installed.
   */
  private View llItemView;

  /**
   * target is final because the anonymous click listener below captures it.
   */
  @UiThread
  public AZJMineVideoTrackViewHolderLinearLayout_ViewBinding(
      final AZJMineVideoTrackViewHolderLinearLayout target, View source) {
    this.target = target;

    target.mVideoItemTagView = Utils.findRequiredViewAsType(source, R.id.item_video_tag_view, "field 'mVideoItemTagView'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tv_title'", TextView.class);
    target.tv_new_index = Utils.findRequiredViewAsType(source, R.id.tv_new_index, "field 'tv_new_index'", TextView.class);
    target.tv_watched_index = Utils.findRequiredViewAsType(source, R.id.tv_watched_index, "field 'tv_watched_index'", TextView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    llItemView = Utils.findRequiredView(source, R.id.ll_item, "method 'clickItem'");
    // DebouncingOnClickListener drops further clicks that arrive before it re-enables itself, so a
    // quick double tap does not call clickItem twice.
    llItemView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickItem(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AZJMineVideoTrackViewHolderLinearLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoItemTagView = null;
    target.tv_title = null;
    target.tv_new_index = null;
    target.tv_watched_index = null;
    target.iv_img = null;

    // Removing the listener stops a later tap from reaching a holder whose view fields are now
    // null.
    llItemView.setOnClickListener(null);
    llItemView = null;
  }
}
