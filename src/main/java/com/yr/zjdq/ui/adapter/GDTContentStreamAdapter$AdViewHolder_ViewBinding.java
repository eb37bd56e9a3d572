/*
 * Wires the six views of an ad row to AdViewHolder's fields, then clears them again. The
 * constructor looks each id up inside source and casts it to the expected class. unbind nulls the
 * same fields, so the two methods must list the same members.
 */
package com.yr.zjdq.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qq.e.ads.nativ.MediaView;
import com.yr.zjdq.R;

public class GDTContentStreamAdapter$AdViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields get filled. unbind sets this to null, and that is how a second unbind
   * is detected.
   */
  private GDTContentStreamAdapter.AdViewHolder target;

  @UiThread
  public GDTContentStreamAdapter$AdViewHolder_ViewBinding(GDTContentStreamAdapter.AdViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not a
    // MediaView, and the quoted field name goes into that error message.
    target.mMediaView = Utils.findRequiredViewAsType(source, R.id.gdt_media_view, "field 'mMediaView'", MediaView.class);
    target.mPosterImg = Utils.findRequiredViewAsType(source, R.id.img_poster, "field 'mPosterImg'", ImageView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTitleText'", TextView.class);
    target.mDescText = Utils.findRequiredViewAsType(source, R.id.text_desc, "field 'mDescText'", TextView.class);
    target.mPlayBtn = Utils.findRequiredViewAsType(source, R.id.btn_play, "field 'mPlayBtn'", Button.class);
    target.mAdLayout = Utils.findRequiredViewAsType(source, R.id.ad_info, "field 'mAdLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GDTContentStreamAdapter.AdViewHolder target = this.target;
    // Calling unbind twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMediaView = null;
    target.mPosterImg = null;
    target.mTitleText = null;
    target.mDescText = null;
    target.mPlayBtn = null;
    target.mAdLayout = null;
  }
}
