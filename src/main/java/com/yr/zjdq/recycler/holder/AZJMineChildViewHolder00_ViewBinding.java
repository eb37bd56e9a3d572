/*
 * Links the holder's icon and text fields to views found by id under source, and unbind clears
 * them once.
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

public class AZJMineChildViewHolder00_ViewBinding implements Unbinder {
  private AZJMineChildViewHolder00 target;

  @UiThread
  public AZJMineChildViewHolder00_ViewBinding(AZJMineChildViewHolder00 target, View source) {
    this.target = target;

    // The optional lookup leaves a field null when the layout lacks that id, which is why the
    // holder null-checks these views.
    target.mItemIconView = Utils.findOptionalViewAsType(source, R.id.item_icon_view, "field 'mItemIconView'", ImageView.class);
    target.mItemTextView = Utils.findOptionalViewAsType(source, R.id.item_text_view, "field 'mItemTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AZJMineChildViewHolder00 target = this.target;
    // A second unbind call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemIconView = null;
    target.mItemTextView = null;
  }
}
