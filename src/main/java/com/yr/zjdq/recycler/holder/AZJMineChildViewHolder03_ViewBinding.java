/*
 * Looks up the holder's icon and text views in the item view by id, assigns them to its fields,
 * and clears them again on unbind. Both lookups are optional and type-checked, so a layout without
 * either id leaves that field null instead of failing.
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

public class AZJMineChildViewHolder03_ViewBinding implements Unbinder {
  private AZJMineChildViewHolder03 target;

  @UiThread
  public AZJMineChildViewHolder03_ViewBinding(AZJMineChildViewHolder03 target, View source) {
    this.target = target;

    target.mItemIconView = Utils.findOptionalViewAsType(source, R.id.item_icon_view, "field 'mItemIconView'", ImageView.class);
    target.mItemTextView = Utils.findOptionalViewAsType(source, R.id.item_text_view, "field 'mItemTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AZJMineChildViewHolder03 target = this.target;
    // unbind may run only once; a second call throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemIconView = null;
    target.mItemTextView = null;
  }
}
