/*
 * Binds the title, first image, source line and clickable container of a one-image article row to
 * OneInfoViewHolder, and nulls them on unbind. Each lookup searches source by id and throws if a
 * view is absent or of the wrong type, and a second unbind also throws.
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

public class GDTContentStreamAdapter$OneInfoViewHolder_ViewBinding implements Unbinder {
  private GDTContentStreamAdapter.OneInfoViewHolder target;

  @UiThread
  public GDTContentStreamAdapter$OneInfoViewHolder_ViewBinding(GDTContentStreamAdapter.OneInfoViewHolder target,
      View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mPic1 = Utils.findRequiredViewAsType(source, R.id.iv_pic1, "field 'mPic1'", ImageView.class);
    target.mOridin = Utils.findRequiredViewAsType(source, R.id.tv_origin, "field 'mOridin'", TextView.class);
    // Expected to be a RelativeLayout here. The video binding looks up a different id as a
    // LinearLayout, so the two row layouts are not interchangeable.
    target.mStreamLayout = Utils.findRequiredViewAsType(source, R.id.rl_stream_layout, "field 'mStreamLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GDTContentStreamAdapter.OneInfoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any later unbind fail at the check above.
    this.target = null;

    target.mTitle = null;
    target.mPic1 = null;
    target.mOridin = null;
    target.mStreamLayout = null;
  }
}
