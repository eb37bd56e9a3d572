/*
 * Fills and clears the row views of a ChannelMenuFragment.MenuAdapter.MenuHolder. The constructor
 * looks up R.id.icon as an ImageView and R.id.title as a TextView in the row view. unbind nulls
 * both fields and the holder reference.
 */
package com.yr.zjdq.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yr.zjdq.R;

public class ChannelMenuFragment$MenuAdapter$MenuHolder_ViewBinding implements Unbinder {
  private ChannelMenuFragment.MenuAdapter.MenuHolder target;

  @UiThread
  public ChannelMenuFragment$MenuAdapter$MenuHolder_ViewBinding(
      ChannelMenuFragment.MenuAdapter.MenuHolder target, View source) {
    this.target = target;

    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelMenuFragment.MenuAdapter.MenuHolder target = this.target;
    // Unbinding twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mTitle = null;
  }
}
