/*
 * Wires the recommendation popup to its layout. The constructor stores the RecyclerView found
 * under source in the popup's field and routes the close button's clicks to a
 * RecommendCloseListener built from this binding and the popup. unbind, allowed only once, nulls
 * the field and detaches that listener.
 */
package com.yr.zjdq.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yr.zjdq.R;

/**
 * Binds the guess-you-like popup's list and its close button; unbind releases them.
 */
public class VideosRecommendPopupWindow_ViewBinding implements Unbinder {
  private VideosRecommendPopupWindow target;

  private View viewClose;

  @UiThread
  public VideosRecommendPopupWindow_ViewBinding(VideosRecommendPopupWindow target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.videos_recommend_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    viewClose = Utils.findRequiredView(source, R.id.videos_recommend_btn_close, "method 'onBtnCloseClicked'");
    // The close view is kept so unbind can remove this listener.
    viewClose.setOnClickListener(new RecommendCloseListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    VideosRecommendPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
