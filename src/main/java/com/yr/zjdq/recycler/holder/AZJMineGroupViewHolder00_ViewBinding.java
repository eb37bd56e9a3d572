/*
 * Finds the icon, text and nested list views of the group holder by id and stores them in its
 * fields; unbind sets them back to null. Each lookup is optional and checked against the field's
 * type, so a missing id yields null rather than an exception.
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

public class AZJMineGroupViewHolder00_ViewBinding implements Unbinder {
  private AZJMineGroupViewHolder00 target;

  @UiThread
  public AZJMineGroupViewHolder00_ViewBinding(AZJMineGroupViewHolder00 target, View source) {
    this.target = target;

    target.mItemIconView = Utils.findOptionalViewAsType(source, R.id.item_icon_view, "field 'mItemIconView'", ImageView.class);
    target.mItemTextView = Utils.findOptionalViewAsType(source, R.id.item_text_view, "field 'mItemTextView'", TextView.class);
    target.mItemRecyclerView = Utils.findOptionalViewAsType(source, R.id.item_recycler_view, "field 'mItemRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AZJMineGroupViewHolder00 target = this.target;
    // A second unbind throws because the first one clears target. The local copy lets the fields
    // be cleared after this.target has been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemIconView = null;
    target.mItemTextView = null;
    target.mItemRecyclerView = null;
  }
}
