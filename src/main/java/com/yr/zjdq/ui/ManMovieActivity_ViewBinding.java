/*
 * Looks up the title TextView and the back view from the given root, throwing if either id is
 * missing; each binding allows exactly one unbind.
 */
package com.yr.zjdq.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yr.zjdq.R;

/**
 * Binds the title and the back button of ManMovieActivity, and detaches them again in unbind().
 */
public class ManMovieActivity_ViewBinding implements Unbinder {
  private ManMovieActivity target;

  private View viewBack;

  @UiThread
  public ManMovieActivity_ViewBinding(ManMovieActivity target) {
    // Using the decor view requires setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManMovieActivity_ViewBinding(final ManMovieActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    // iv_back is bound only for its click, so the view is held only in viewBack, which unbind
    // needs in order to remove the listener.
    viewBack = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    viewBack.setOnClickListener(new ManMovieBackListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ManMovieActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
