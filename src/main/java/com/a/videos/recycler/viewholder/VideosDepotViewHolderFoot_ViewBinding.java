/*
 * Binds the hint text view and divider view of VideosDepotViewHolderFoot when built, and clears
 * them on unbind; unbinding a second time throws.
 */
package com.a.videos.recycler.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.videos.R;

public class VideosDepotViewHolderFoot_ViewBinding implements Unbinder {
  private VideosDepotViewHolderFoot target;

  @UiThread
  public VideosDepotViewHolderFoot_ViewBinding(VideosDepotViewHolderFoot target, View source) {
    this.target = target;

    target.mItemHintView = Utils.findRequiredViewAsType(source, R.id.item_hint_view, "field 'mItemHintView'", TextView.class);
    // The divider is kept as a plain View, so it is looked up without a type check.
    target.mItemDivView = Utils.findRequiredView(source, R.id.item_div_view, "field 'mItemDivView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    VideosDepotViewHolderFoot target = this.target;
    // The first unbind nulls target, so this check rejects any later call.
    if (null == target) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mItemHintView = null;
    target.mItemDivView = null;
  }
}
