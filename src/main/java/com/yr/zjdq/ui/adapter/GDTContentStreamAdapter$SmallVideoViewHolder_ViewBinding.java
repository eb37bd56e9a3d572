/*
 * Binds the four views of a small-video row to SmallVideoViewHolder and nulls them on unbind; the
 * ids and types match the one-image article row. Each lookup throws if the id is missing from
 * source or the view has another type, and calling unbind twice throws.
 */
package com.yr.zjdq.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yr.zjdq.R;

public class GDTContentStreamAdapter$SmallVideoViewHolder_ViewBinding implements Unbinder {
  private GDTContentStreamAdapter.SmallVideoViewHolder target;

  @UiThread
  public GDTContentStreamAdapter$SmallVideoViewHolder_ViewBinding(GDTContentStreamAdapter.SmallVideoViewHolder target,
      View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    // SmallVideoViewHolder.setData later casts this image's layout params to
    // RelativeLayout.LayoutParams, so its parent in the layout must be a RelativeLayout.
    target.mPic1 = Utils.findRequiredViewAsType(source, R.id.iv_pic1, "field 'mPic1'", ImageView.class);
    target.mOridin = Utils.findRequiredViewAsType(source, R.id.tv_origin, "field 'mOridin'", TextView.class);
    target.mStreamLayout = Utils.findRequiredViewAsType(source, R.id.rl_stream_layout, "field 'mStreamLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GDTContentStreamAdapter.SmallVideoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mPic1 = null;
    target.mOridin = null;
    target.mStreamLayout = null;
  }
}
