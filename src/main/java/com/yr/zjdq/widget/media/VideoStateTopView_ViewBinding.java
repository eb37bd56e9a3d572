/*
 * Generated view binding that fills the view fields of a VideoStateTopView from its inflated
 * layout and routes clicks on four views to its handler methods. The constructor looks up each
 * required id, casts it to the field's type and stores it on the target. It keeps its own
 * references to the clickable views so that unbind can detach their listeners later. unbind must
 * run at most once, after construction; it nulls every field it set and clears every listener it
 * attached.
 */
package com.yr.zjdq.widget.media;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.yr.zjdq.R;

/**
 * Holds the target only until unbind; a null target marks the binding as already cleared.
 */
public class VideoStateTopView_ViewBinding implements Unbinder {
  private VideoStateTopView target;

  /**
   * Kept only so unbind can remove the click listener from this view; the same view is also stored
   * on the target as mRbMiddleRoundLayout.
   */
  private View mRbMiddleRoundLayoutView;

  private View mRbLeftRoundLayoutView;

  private View mRbRightRoundLayoutView;

  /**
   * The root container gets a click handler but no target field, so this reference is the only
   * handle unbind has on it.
   */
  private View mFlRootView;

  @UiThread
  public VideoStateTopView_ViewBinding(VideoStateTopView target) {
    // Uses the target view itself as the root to search, so every id must lie inside
    // VideoStateTopView's own hierarchy.
    this(target, target);
  }

  @UiThread
  public VideoStateTopView_ViewBinding(final VideoStateTopView target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception when the id is absent or the view has the wrong
    // type, so a layout change shows up at bind time rather than as a later null field.
    target.mIvRootBg = Utils.findRequiredViewAsType(source, R.id.iv_root_bg, "field 'mIvRootBg'", ImageView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mIvMiddleRoundIcon = Utils.findRequiredViewAsType(source, R.id.iv_middle_round_icon, "field 'mIvMiddleRoundIcon'", ImageView.class);
    target.mTvMiddleRoundText = Utils.findRequiredViewAsType(source, R.id.tv_middle_round_text, "field 'mTvMiddleRoundText'", TextView.class);
    // Looked up once as a plain View so that the same instance can be both cast into the field and
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.rb_middle_round_layout, "field 'mRbMiddleRoundLayout' and method 'onViewMiddleClicked'");
    target.mRbMiddleRoundLayout = Utils.castView(view, R.id.rb_middle_round_layout, "field 'mRbMiddleRoundLayout'", QMUIRoundLinearLayout.class);
    mRbMiddleRoundLayoutView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive too close together, so a fast
    // double tap calls onViewMiddleClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewMiddleClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_left_round_layout, "field 'mRbLeftRoundLayout' and method 'onViewLeftClicked'");
    target.mRbLeftRoundLayout = Utils.castView(view, R.id.rb_left_round_layout, "field 'mRbLeftRoundLayout'", QMUIRoundButton.class);
    mRbLeftRoundLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewLeftClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_right_round_layout, "field 'mRbRightRoundLayout' and method 'onViewRightClicked'");
    target.mRbRightRoundLayout = Utils.castView(view, R.id.rb_right_round_layout, "field 'mRbRightRoundLayout'", QMUIRoundButton.class);
    mRbRightRoundLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewRightClicked(v);
      }
    });
    target.mRbDoubleRoundLayout = Utils.findRequiredViewAsType(source, R.id.rb_double_round_layout, "field 'mRbDoubleRoundLayout'", LinearLayout.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'mLoadingLayout'", RelativeLayout.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mContentLayout'", LinearLayout.class);
    target.mLoadingPic = Utils.findRequiredViewAsType(source, R.id.bili_anim, "field 'mLoadingPic'", ImageView.class);
    // The description names only the method because no target field receives this view.
    view = Utils.findRequiredView(source, R.id.fl_root, "method 'onRootClicked'");
    mFlRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRootClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoStateTopView target = this.target;
    // Reading and clearing the target first makes a second unbind throw instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the target release its child views; code that reads them after
    // unbind gets null.
    target.mIvRootBg = null;
    target.mTvContent = null;
    target.mIvMiddleRoundIcon = null;
    target.mTvMiddleRoundText = null;
    target.mRbMiddleRoundLayout = null;
    target.mRbLeftRoundLayout = null;
    target.mRbRightRoundLayout = null;
    target.mRbDoubleRoundLayout = null;
    target.mLoadingLayout = null;
    target.mContentLayout = null;
    target.mLoadingPic = null;

    // Removing each listener drops the anonymous classes that hold the target, so the views no
    // longer keep it reachable.
    mRbMiddleRoundLayoutView.setOnClickListener(null);
    mRbMiddleRoundLayoutView = null;
    mRbLeftRoundLayoutView.setOnClickListener(null);
    mRbLeftRoundLayoutView = null;
    mRbRightRoundLayoutView.setOnClickListener(null);
    mRbRightRoundLayoutView = null;
    mFlRootView.setOnClickListener(null);
    mFlRootView = null;
  }
}
