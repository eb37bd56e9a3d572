/*
 * Binds the loading popup's progress bar field to the view with the progress id under a given root
 * view, and clears it again on unbind. A second unbind throws IllegalStateException because target
 * is already null.
 */
package com.lorderel.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.videos.R;

public class VideosLoadingPopupWindow_ViewBinding implements Unbinder {
  private VideosLoadingPopupWindow target;

  @UiThread
  public VideosLoadingPopupWindow_ViewBinding(VideosLoadingPopupWindow target, View source) {
    this.target = target;

    // Throws if the id is missing from source, so the layout passed in must contain it.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.custom_id_pop_progress, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideosLoadingPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
  }
}
