/*
 * Connects a ChannelMenuFragment to its inflated view. It stores the menu_recycle RecyclerView and
 * the videos_state_view VideosStateView in the fragment's fields, and it routes clicks on
 * tool_bar_arrow to the fragment's onBack. unbind undoes this: it drops the target, clears both
 * fields, and removes the click listener before letting go of the arrow view.
 */
package com.lorderel.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.videos.R;
import com.a.videos.widget.VideosStateView;

public class ChannelMenuFragment_ViewBinding implements Unbinder {
  private ChannelMenuFragment target;

  private View toolBarArrowView;

  @UiThread
  public ChannelMenuFragment_ViewBinding(final ChannelMenuFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.menu_recycle, "field 'mRecyclerView'", RecyclerView.class);
    target.mVideosStateView = Utils.findRequiredViewAsType(source, R.id.videos_state_view, "field 'mVideosStateView'", VideosStateView.class);
    toolBarArrowView = Utils.findRequiredView(source, R.id.tool_bar_arrow, "method 'onBack'");
    // The debouncing listener ignores further taps until the current one has been handled, so
    // rapid repeated taps call onBack once.
    toolBarArrowView.setOnClickListener(new DebouncingOnClickListener() {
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
    // A second unbind throws, because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mVideosStateView = null;

    toolBarArrowView.setOnClickListener(null);
    toolBarArrowView = null;
  }
}
