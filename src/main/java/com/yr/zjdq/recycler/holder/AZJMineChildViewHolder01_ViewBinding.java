/*
 * Links the holder's cover, state and text fields to views found by id under source; unbind nulls
 * all three and may run only once.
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

public class AZJMineChildViewHolder01_ViewBinding implements Unbinder {
  private AZJMineChildViewHolder01 target;

  @UiThread
  public AZJMineChildViewHolder01_ViewBinding(AZJMineChildViewHolder01 target, View source) {
    this.target = target;

    // Each lookup is optional, so a layout without the id yields a null field instead of an
    // exception.
    target.mItemCoverView = Utils.findOptionalViewAsType(source, R.id.item_cover_view, "field 'mItemCoverView'", ImageView.class);
    target.mItemStateView = Utils.findOptionalViewAsType(source, R.id.item_state_view, "field 'mItemStateView'", TextView.class);
    target.mItemTextView = Utils.findOptionalViewAsType(source, R.id.item_text_view, "field 'mItemTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AZJMineChildViewHolder01 target = this.target;
    // Clearing target before the fields makes a repeat call fail with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemCoverView = null;
    target.mItemStateView = null;
    target.mItemTextView = null;
  }
}
