/*
 * Connects ActivityUserBindLogin's views to its fields and click handlers. The second constructor
 * looks up each view by id under the source view, casts it where the activity keeps a field, and
 * attaches a debouncing click listener that forwards to the matching activity method. Views that
 * carry listeners are also kept in this object's own fields so that unbind can later detach the
 * listeners and null the activity's fields. unbind may run only once per binding.
 */
package com.yr.zjdq.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yr.zjdq.R;

public class ActivityUserBindLogin_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks this binding as released.
   */
  private ActivityUserBindLogin target;

  private View view7f080036;

  private View view7f080039;

  private View view7f080034;

  private View view7f080033;

  private View view7f080032;

  private View view7f080038;

  @UiThread
  public ActivityUserBindLogin_ViewBinding(ActivityUserBindLogin target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityUserBindLogin_ViewBinding(final ActivityUserBindLogin target, View source) {
    this.target = target;

    View view;
    target.mEditTextMobile = Utils.findRequiredViewAsType(source, R.id.activity_user_bind_mobile, "field 'mEditTextMobile'", EditText.class);
    target.mEditTextCode = Utils.findRequiredViewAsType(source, R.id.activity_user_bind_code, "field 'mEditTextCode'", EditText.class);
    // The commit view needs both an activity field and a click handler, so it is found once
    // untyped, then cast for the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.activity_user_bind_commit, "field 'mTextViewCommit' and method 'onBindCommitClicked'");
    target.mTextViewCommit = Utils.castView(view, R.id.activity_user_bind_commit, "field 'mTextViewCommit'", TextView.class);
    view7f080036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindCommitClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_user_bind_send, "field 'mTextViewSend' and method 'onBindSendClicked'");
    target.mTextViewSend = Utils.castView(view, R.id.activity_user_bind_send, "field 'mTextViewSend'", TextView.class);
    view7f080039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindSendClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_user_bind_clean, "field 'mImageViewClean' and method 'onLoginCleanClicked'");
    target.mImageViewClean = Utils.castView(view, R.id.activity_user_bind_clean, "field 'mImageViewClean'", ImageView.class);
    view7f080034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginCleanClicked(p0);
      }
    });
    // Cancel, back and root only have click handlers and no activity field, so the reference is
    // kept only in this object.
    view = Utils.findRequiredView(source, R.id.activity_user_bind_cancel, "method 'onBindCancelClicked'");
    view7f080033 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindCancelClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_user_bind_back, "method 'onLoginCloseClicked'");
    view7f080032 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginCloseClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_user_bind_root, "method 'onLoginRootClicked'");
    view7f080038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginRootClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityUserBindLogin target = this.target;
    // A second call fails here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditTextMobile = null;
    target.mEditTextCode = null;
    target.mTextViewCommit = null;
    target.mTextViewSend = null;
    target.mImageViewClean = null;

    // Removing each listener stops the views from holding the anonymous listeners, and through
    // them the activity, after unbinding.
    view7f080036.setOnClickListener(null);
    view7f080036 = null;
    view7f080039.setOnClickListener(null);
    view7f080039 = null;
    view7f080034.setOnClickListener(null);
    view7f080034 = null;
    view7f080033.setOnClickListener(null);
    view7f080033 = null;
    view7f080032.setOnClickListener(null);
    view7f080032 = null;
    view7f080038.setOnClickListener(null);
    view7f080038 = null;
  }
}
