/*
 * Binds the title, cover image, source line and container of a large-video row to VideoViewHolder,
 * and clears them on unbind. A missing or mistyped view makes the constructor throw, and a
 * repeated unbind throws as well.
 */
package com.yr.zjdq.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yr.zjdq.R;

public class GDTContentStreamAdapter$VideoViewHolder_ViewBinding implements Unbinder {
  private GDTContentStreamAdapter.VideoViewHolder target;

  @UiThread
  public GDTContentStreamAdapter$VideoViewHolder_ViewBinding(GDTContentStreamAdapter.VideoViewHolder target,
      View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    // VideoViewHolder.setData casts this view's layout params to RelativeLayout.LayoutParams, so
    // the image must sit in a RelativeLayout even though the container bound below is a
    // LinearLayout.
    target.mPic1 = Utils.findRequiredViewAsType(source, R.id.iv_pic1, "field 'mPic1'", ImageView.class);
    target.mOridin = Utils.findRequiredViewAsType(source, R.id.tv_origin, "field 'mOridin'", TextView.class);
    target.mStreamLayout = Utils.findRequiredViewAsType(source, R.id.ll_stream_layout, "field 'mStreamLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GDTContentStreamAdapter.VideoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later call fail at the check above.
    this.target = null;

    target.mTitle = null;
    target.mPic1 = null;
    target.mOridin = null;
    target.mStreamLayout = null;
  }
}
