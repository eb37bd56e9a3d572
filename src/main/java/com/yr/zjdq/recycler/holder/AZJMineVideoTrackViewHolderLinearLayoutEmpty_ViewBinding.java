/*
 * Connects AZJMineVideoTrackViewHolderLinearLayoutEmpty to its layout. The constructor finds the
 * image and text views in the inflated source and stores them in the holder's fields; unbind()
 * later clears them.
 */
package com.yr.zjdq.recycler.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yr.zjdq.R;

public class AZJMineVideoTrackViewHolderLinearLayoutEmpty_ViewBinding implements Unbinder {
  private AZJMineVideoTrackViewHolderLinearLayoutEmpty target;

  @UiThread
  public AZJMineVideoTrackViewHolderLinearLayoutEmpty_ViewBinding(
      AZJMineVideoTrackViewHolderLinearLayoutEmpty target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view has another
    // type, so a layout without these views fails at construction.
    target.mEmptyImage = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'mEmptyImage'", ImageView.class);
    target.mEmptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'mEmptyText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AZJMineVideoTrackViewHolderLinearLayoutEmpty target = this.target;
    // A second unbind() throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyImage = null;
    target.mEmptyText = null;
  }
}
