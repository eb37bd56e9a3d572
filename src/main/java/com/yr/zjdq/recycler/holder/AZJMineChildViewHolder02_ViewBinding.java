/*
 * Links the holder's nested list, arrow, icon and text fields to views found by id under source,
 * and unbind sets all four back to null once.
 */
package com.yr.zjdq.recycler.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yr.zjdq.R;

public class AZJMineChildViewHolder02_ViewBinding implements Unbinder {
  private AZJMineChildViewHolder02 target;

  @UiThread
  public AZJMineChildViewHolder02_ViewBinding(AZJMineChildViewHolder02 target, View source) {
    this.target = target;

    // Optional lookups return null for an id the layout lacks instead of throwing, so any of these
    // fields may be null.
    target.mItemRecyclerView = Utils.findOptionalViewAsType(source, R.id.item_recycler_view, "field 'mItemRecyclerView'", RecyclerView.class);
    target.mItemArrowView = Utils.findOptionalViewAsType(source, R.id.item_arrow_view, "field 'mItemArrowView'", ImageView.class);
    target.mItemIconView = Utils.findOptionalViewAsType(source, R.id.item_icon_view, "field 'mItemIconView'", ImageView.class);
    target.mItemTextView = Utils.findOptionalViewAsType(source, R.id.item_text_view, "field 'mItemTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AZJMineChildViewHolder02 target = this.target;
    // target is cleared first, so a second unbind throws IllegalStateException rather than
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemRecyclerView = null;
    target.mItemArrowView = null;
    target.mItemIconView = null;
    target.mItemTextView = null;
  }
}
