/*
 * Wires a ChannelMenuFragment to its inflated layout: the constructor looks up the recycler view
 * and the toolbar arrow and routes arrow clicks to onBack. unbind releases both views so the
 * fragment stops holding them, and it may run only once.
 */
package com.yr.zjdq.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yr.zjdq.R;

public class ChannelMenuFragment_ViewBinding implements Unbinder {
  private ChannelMenuFragment target;

  /**
   * Kept only so unbind can detach the click listener, since the fragment has no field for this
   * view.
   */
  private View toolBarArrowView;

  @UiThread
  public ChannelMenuFragment_ViewBinding(final ChannelMenuFragment target, View source) {
    this.target = target;

    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.menu_recycle, "field 'mRecycle'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tool_bar_arrow, "method 'onBack'");
    toolBarArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelMenuFragment target = this.target;
    // A second call fails here because the first already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycle = null;

    toolBarArrowView.setOnClickListener(null);
    toolBarArrowView = null;
  }
}
