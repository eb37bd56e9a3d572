/*
 * Connects the fragment's rvVideoList field to the view with the matching id in a given layout and
 * clears that field again on unbind.
 */
package com.yr.zjdq.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yr.zjdq.R;

public class SchedulePagerFragment_ViewBinding implements Unbinder {
  private SchedulePagerFragment target;

  @UiThread
  public SchedulePagerFragment_ViewBinding(SchedulePagerFragment target, View source) {
    this.target = target;

    // Looks the view up by id and casts it; a missing view fails here instead of at first use.
    target.rvVideoList = Utils.findRequiredViewAsType(source, R.id.rv_video_list, "field 'rvVideoList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchedulePagerFragment target = this.target;
    // A second unbind throws because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvVideoList = null;
  }
}
