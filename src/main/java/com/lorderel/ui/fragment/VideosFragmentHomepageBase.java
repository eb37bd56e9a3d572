/*
 * Keeps a visibility flag for the home tabs: onVisible sets it, onInvisible clears it,
 * isPageVisible reads it, so overrides must call super; onPageSelected is a no-op hook.
 */
package com.lorderel.ui.fragment;

import android.support.annotation.CallSuper;

import com.lorderel.ui.BaseFragmentVideos;

public abstract class VideosFragmentHomepageBase extends BaseFragmentVideos {

  private boolean visible = false;

  public void onPageSelected() {
    // ignore
  }

  @CallSuper public void onVisible() {
    visible = true;
  }

  @CallSuper public void onInvisible() {
    visible = false;
  }

  public boolean isPageVisible() {
    return visible;
  }
}
