/*
 * Connects AZJSearchViewHolderHistory to its layout by assigning item_text_view to mItemTextView.
 * unbind() clears that field once, and a second call throws.
 */
package com.yr.zjdq.recycler.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yr.zjdq.R;

public class AZJSearchViewHolderHistory_ViewBinding implements Unbinder {
  private AZJSearchViewHolderHistory target;

  @UiThread
  public AZJSearchViewHolderHistory_ViewBinding(AZJSearchViewHolderHistory target,
      View source) {
    this.target = target;

    // Throws at construction if the layout lacks item_text_view or that view is not a TextView.
    target.mItemTextView = Utils.findRequiredViewAsType(source, R.id.item_text_view, "field 'mItemTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AZJSearchViewHolderHistory target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemTextView = null;
  }
}
