/*
 * Binds the single footer label of MoreHolder and clears it on unbind. The constructor throws if
 * the id is missing from source or the view is not a TextView, and a second unbind throws instead
 * of doing nothing.
 */
package com.yr.zjdq.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yr.zjdq.R;

public class GDTContentStreamAdapter$MoreHolder_ViewBinding implements Unbinder {
  private GDTContentStreamAdapter.MoreHolder target;

  @UiThread
  public GDTContentStreamAdapter$MoreHolder_ViewBinding(GDTContentStreamAdapter.MoreHolder target,
      View source) {
    this.target = target;

    target.mMoreText = Utils.findRequiredViewAsType(source, R.id.item_more_text, "field 'mMoreText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GDTContentStreamAdapter.MoreHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later unbind is refused.
    this.target = null;

    target.mMoreText = null;
  }
}
