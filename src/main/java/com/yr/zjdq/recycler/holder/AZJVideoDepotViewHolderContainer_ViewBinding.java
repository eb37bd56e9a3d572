/*
 * Finds the container's RecyclerView inside the given view and stores it on the holder, throwing
 * if the id is absent; unbind clears that field and may run only once, because a second call
 * throws IllegalStateException.
 */
package com.yr.zjdq.recycler.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yr.zjdq.R;

public class AZJVideoDepotViewHolderContainer_ViewBinding implements Unbinder {
  private AZJVideoDepotViewHolderContainer target;

  @UiThread
  public AZJVideoDepotViewHolderContainer_ViewBinding(AZJVideoDepotViewHolderContainer target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AZJVideoDepotViewHolderContainer target = this.target;
    if (null == target) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mRecyclerView = null;
  }
}
