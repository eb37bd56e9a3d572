/*
 * Looks up the fragment's recycler_view under the given source view and stores it in
 * mRecyclerView; unbind() clears that field. The binding keeps the fragment only until unbind(),
 * which may run once.
 */
package com.yr.zjdq.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yr.zjdq.R;

public class AZJFragmentHomepage04_ViewBinding implements Unbinder {
  private AZJFragmentHomepage04 target;

  @UiThread
  public AZJFragmentHomepage04_ViewBinding(AZJFragmentHomepage04 target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AZJFragmentHomepage04 target = this.target;
    // A second unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
