/*
 * Binds the six views of a three-picture article row to InformationViewHolder and releases them on
 * unbind. Each lookup searches source by id and casts the result, and fails with an exception if
 * the view is missing or of another type. unbind first checks that it has not already run, then
 * nulls the same fields.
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

public class GDTContentStreamAdapter$InformationViewHolder_ViewBinding implements Unbinder {
  private GDTContentStreamAdapter.InformationViewHolder target;

  @UiThread
  public GDTContentStreamAdapter$InformationViewHolder_ViewBinding(GDTContentStreamAdapter.InformationViewHolder target,
      View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mPic1 = Utils.findRequiredViewAsType(source, R.id.iv_pic1, "field 'mPic1'", ImageView.class);
    target.mPic2 = Utils.findRequiredViewAsType(source, R.id.iv_pic2, "field 'mPic2'", ImageView.class);
    target.mPic3 = Utils.findRequiredViewAsType(source, R.id.iv_pic3, "field 'mPic3'", ImageView.class);
    target.mOridin = Utils.findRequiredViewAsType(source, R.id.tv_origin, "field 'mOridin'", TextView.class);
    // The container is expected to be a LinearLayout here, matching the ll_ id, so a row whose
    // container is another type fails at this cast.
    target.mStreamLayout = Utils.findRequiredViewAsType(source, R.id.ll_stream_layout, "field 'mStreamLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GDTContentStreamAdapter.InformationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call hits the check above and throws.
    this.target = null;

    target.mTitle = null;
    target.mPic1 = null;
    target.mPic2 = null;
    target.mPic3 = null;
    target.mOridin = null;
    target.mStreamLayout = null;
  }
}
