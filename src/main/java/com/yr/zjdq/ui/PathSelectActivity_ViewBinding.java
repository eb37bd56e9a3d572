/*
 * Wires PathSelectActivity's views to its fields and click handlers through ButterKnife, and
 * undoes that wiring in unbind. The constructor looks up each view in the source tree, fills the
 * typed fields on the activity and attaches debouncing click listeners that forward to activity
 * methods. The three View fields keep the clicked views so unbind can detach their listeners
 * later. unbind may run only once; afterwards the activity's bound fields are null.
 */
package com.yr.zjdq.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yr.zjdq.R;

public class PathSelectActivity_ViewBinding implements Unbinder {
  private PathSelectActivity target;

  private View view2131231112;

  private View view2131231490;

  private View view2131231600;

  @UiThread
  public PathSelectActivity_ViewBinding(PathSelectActivity target) {
    // Using the window's decor view as the source lets the id lookups reach every view in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PathSelectActivity_ViewBinding(final PathSelectActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, with the description string in its
    // message, when the id is absent from source, so a layout without these ids fails here rather
    // than at first use.
    target.mPhoneBox = Utils.findRequiredViewAsType(source, R.id.sd_check_box, "field 'mPhoneBox'", ImageView.class);
    target.mSDBox = Utils.findRequiredViewAsType(source, R.id.hd_check_box, "field 'mSDBox'", ImageView.class);
    // One view serves both the mLinearLayout field and the hd_text handler, so it is found once
    // untyped and then cast.
    view = Utils.findRequiredView(source, R.id.hd_text, "field 'mLinearLayout' and method 'hd_text'");
    target.mLinearLayout = Utils.castView(view, R.id.hd_text, "field 'mLinearLayout'", LinearLayout.class);
    view2131231112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hd_text(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sd_text, "method 'sd_text'");
    view2131231490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sd_text(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tool_bar_arrow, "method 'onBack'");
    view2131231600 = view;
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
    PathSelectActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws here instead of calling
    // methods on views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneBox = null;
    target.mSDBox = null;
    target.mLinearLayout = null;

    // Each anonymous listener captures the activity, so removing it stops a view that outlives the
    // activity from holding onto it.
    view2131231112.setOnClickListener(null);
    view2131231112 = null;
    view2131231490.setOnClickListener(null);
    view2131231490 = null;
    view2131231600.setOnClickListener(null);
    view2131231600 = null;
  }
}
