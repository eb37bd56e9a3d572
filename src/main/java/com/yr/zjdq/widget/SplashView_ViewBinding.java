/*
 * Binds two views of a SplashView: the constructor finds each required view by id in the source
 * view and stores it in the target's field, and unbind later sets those fields back to null.
 */
package com.yr.zjdq.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yr.zjdq.R;

public class SplashView_ViewBinding implements Unbinder {
  private SplashView target;

  @UiThread
  public SplashView_ViewBinding(SplashView target) {
    // With no separate source, the target view itself is searched for the child ids.
    this(target, target);
  }

  @UiThread
  public SplashView_ViewBinding(SplashView target, View source) {
    this.target = target;

    target.mAdvertisementContainer = Utils.findRequiredViewAsType(source, R.id.splash_advertisement_container, "field 'mAdvertisementContainer'", RelativeLayout.class);
    target.mTickView01 = Utils.findRequiredViewAsType(source, R.id.splash_tick_view_01, "field 'mTickView01'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashView target = this.target;
    // A second unbind throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAdvertisementContainer = null;
    target.mTickView01 = null;
  }
}
