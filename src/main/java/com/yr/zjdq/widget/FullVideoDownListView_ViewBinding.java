/*
 * Wires a FullVideoDownListView to its inflated children. The constructor looks up each required
 * view by id and stores the typed view in the target's fields. It attaches debouncing click
 * listeners that forward to the target's rv_down_list and rl_root methods. The two clickable views
 * are kept here so unbind can detach their listeners; unbind nulls the target's fields and may run
 * only once.
 */
package com.yr.zjdq.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yr.zjdq.R;

public class FullVideoDownListView_ViewBinding implements Unbinder {
  private FullVideoDownListView target;

  private View rvDownListView;

  private View rlRootView;

  @UiThread
  public FullVideoDownListView_ViewBinding(FullVideoDownListView target) {
    // Passing the target as the search root assumes its children are already inflated when this
    // runs.
    this(target, target);
  }

  @UiThread
  public FullVideoDownListView_ViewBinding(final FullVideoDownListView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting this description when the id is
    // absent, so a layout lacking any of these ids fails at bind time instead of leaving a null
    // field.
    view = Utils.findRequiredView(source, R.id.rv_down_list, "field 'mRvDownList' and method 'rv_down_list'");
    target.mRvDownList = Utils.castView(view, R.id.rv_down_list, "field 'mRvDownList'", RecyclerView.class);
    rvDownListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rv_down_list(p0);
      }
    });
    target.mGradientLinTextView = Utils.findRequiredViewAsType(source, R.id.tv_alone_title, "field 'mGradientLinTextView'", GradientLinTextView.class);
    target.mDownState = Utils.findRequiredViewAsType(source, R.id.iv_down_state, "field 'mDownState'", ImageView.class);
    target.mDownAlonLayout = Utils.findRequiredViewAsType(source, R.id.fl_alone_down_layout, "field 'mDownAlonLayout'", FrameLayout.class);
    target.mPlayState = Utils.findRequiredViewAsType(source, R.id.iv_play_state, "field 'mPlayState'", ImageView.class);
    // The root is bound only for its click, so no field on the target receives it.
    view = Utils.findRequiredView(source, R.id.rl_root, "method 'rl_root'");
    rlRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_root(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FullVideoDownListView target = this.target;
    // The first unbind sets target to null, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvDownList = null;
    target.mGradientLinTextView = null;
    target.mDownState = null;
    target.mDownAlonLayout = null;
    target.mPlayState = null;

    rvDownListView.setOnClickListener(null);
    rvDownListView = null;
    rlRootView.setOnClickListener(null);
    rlRootView = null;
  }
}
