/*
 * Connects AZJSearchViewHolderRecommend to its layout. The constructor assigns the number and
 * title text views from source; unbind() nulls both and releases the holder.
 */
package com.yr.zjdq.recycler.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yr.zjdq.R;

public class AZJSearchViewHolderRecommend_ViewBinding implements Unbinder {
  private AZJSearchViewHolderRecommend target;

  @UiThread
  public AZJSearchViewHolderRecommend_ViewBinding(AZJSearchViewHolderRecommend target,
      View source) {
    this.target = target;

    // Both ids are required: a missing view, or one that is not a TextView, throws during
    // construction.
    target.mItemNumberView = Utils.findRequiredViewAsType(source, R.id.item_number_view, "field 'mItemNumberView'", TextView.class);
    target.mItemTextView = Utils.findRequiredViewAsType(source, R.id.item_text_view, "field 'mItemTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AZJSearchViewHolderRecommend target = this.target;
    // A repeated unbind() throws, since target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemNumberView = null;
    target.mItemTextView = null;
  }
}
