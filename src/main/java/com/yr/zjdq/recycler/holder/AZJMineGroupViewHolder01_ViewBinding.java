/*
 * Assigns the holder's nested list view from the item view by id and clears it on unbind. The
 * lookup is optional, so a missing id leaves the field null.
 */
package com.yr.zjdq.recycler.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yr.zjdq.R;

public class AZJMineGroupViewHolder01_ViewBinding implements Unbinder {
  private AZJMineGroupViewHolder01 target;

  @UiThread
  public AZJMineGroupViewHolder01_ViewBinding(AZJMineGroupViewHolder01 target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findOptionalViewAsType(source, R.id.item_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AZJMineGroupViewHolder01 target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
