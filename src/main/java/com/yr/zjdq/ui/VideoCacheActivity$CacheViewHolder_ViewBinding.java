/*
 * Connects a CacheViewHolder's three view fields to views found by id in the item layout, and
 * clears them again on unbind. The constructor looks up each id in the given source view and fails
 * if a view is missing or has the wrong type. Unbind nulls the fields once and throws if it is
 * called again.
 */
package com.yr.zjdq.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yr.zjdq.R;

public class VideoCacheActivity$CacheViewHolder_ViewBinding implements Unbinder {
  private VideoCacheActivity.CacheViewHolder target;

  @UiThread
  public VideoCacheActivity$CacheViewHolder_ViewBinding(VideoCacheActivity.CacheViewHolder target,
      View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the id is absent from source or the
    // view has another type.
    target.textView = Utils.findRequiredViewAsType(source, R.id.video_cache_text, "field 'textView'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.video_cache_down_icon, "field 'imageView'", ImageView.class);
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.video_cache_item_base, "field 'mRootLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoCacheActivity.CacheViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.imageView = null;
    target.mRootLayout = null;
  }
}
