/*
 * Connects a VideoMoreSetView to the views in its layout. The constructor looks up each required
 * view under a source root, stores three of them in the target's fields, and attaches click
 * listeners that forward to the target's handler methods. Every view that gets a listener is also
 * kept in this binding's own fields, so unbind can detach each listener and release the target.
 * unbind must come after construction and may run only once.
 */
package com.yr.zjdq.widget.media;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yr.zjdq.R;

/**
 * Holds the bound target until unbind; a null target means the bindings are already cleared.
 */
public class VideoMoreSetView_ViewBinding implements Unbinder {
  private VideoMoreSetView target;

  /**
   * These nine fields hold the views that received click listeners, in binding order, so unbind
   * can still reach them after the lookups are done.
   */
  private View view2131231235;

  private View view2131231237;

  private View view2131231651;

  private View view2131231269;

  private View view2131231694;

  private View view2131231636;

  private View view2131231264;

  private View view2131231689;

  private View view2131231327;

  @UiThread
  public VideoMoreSetView_ViewBinding(VideoMoreSetView target) {
    // Uses the target itself as the lookup root, which fits when the target view holds the
    // inflated layout.
    this(target, target);
  }

  @UiThread
  public VideoMoreSetView_ViewBinding(final VideoMoreSetView target, View source) {
    this.target = target;

    View view;
    // iv_collection both fills mIvCollection and gets a click handler, so it is found once and
    // then cast to ImageView.
    view = Utils.findRequiredView(source, R.id.iv_collection, "field 'mIvCollection' and method 'onMIvCollectionClicked'");
    target.mIvCollection = Utils.castView(view, R.id.iv_collection, "field 'mIvCollection'", ImageView.class);
    view2131231235 = view;
    // DebouncingOnClickListener swallows repeat clicks that arrive before its re-enable is posted
    // back on the main thread, and that throttle is shared by all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvCollectionClicked();
      }
    });
    // The two SeekBars only fill fields and get no listener, so this binding does not keep them;
    // unbind just nulls the target's fields.
    target.mProgressSound = Utils.findRequiredViewAsType(source, R.id.progress_sound, "field 'mProgressSound'", SeekBar.class);
    target.mProgressBrightness = Utils.findRequiredViewAsType(source, R.id.progress_brightness, "field 'mProgressBrightness'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.iv_down, "method 'onMIvDownClicked'");
    view2131231237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvDownClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_down, "method 'onMTvDownClicked'");
    view2131231651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvDownClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onMIvShareClicked'");
    view2131231269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvShareClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onMTvShareClicked'");
    view2131231694 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvShareClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collection, "method 'onMTvCollectionClicked'");
    view2131231636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvCollectionClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_projection, "method 'onMIvProjectionClicked'");
    view2131231264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvProjectionClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_projection, "method 'onMTvProjectionClicked'");
    view2131231689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvProjectionClicked();
      }
    });
    // ll_root also gets a handler, so a click on the root container reaches onMLLRootClicked even
    // when it hits no other bound child.
    view = Utils.findRequiredView(source, R.id.ll_root, "method 'onMLLRootClicked'");
    view2131231327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMLLRootClicked();
      }
    });
  }

  /**
   * Reads and clears target first, so a second call throws instead of touching already-cleared
   * views. After this, the target's bound fields are null, and VideoMoreSetView code must not use
   * them.
   */
  @Override
  @CallSuper
  public void unbind() {
    VideoMoreSetView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCollection = null;
    target.mProgressSound = null;
    target.mProgressBrightness = null;

    // Each listener is removed before the reference is dropped, so these views stop calling into
    // the target.
    view2131231235.setOnClickListener(null);
    view2131231235 = null;
    view2131231237.setOnClickListener(null);
    view2131231237 = null;
    view2131231651.setOnClickListener(null);
    view2131231651 = null;
    view2131231269.setOnClickListener(null);
    view2131231269 = null;
    view2131231694.setOnClickListener(null);
    view2131231694 = null;
    view2131231636.setOnClickListener(null);
    view2131231636 = null;
    view2131231264.setOnClickListener(null);
    view2131231264 = null;
    view2131231689.setOnClickListener(null);
    view2131231689 = null;
    view2131231327.setOnClickListener(null);
    view2131231327 = null;
  }
}
