/*
 * Connects ActivityUserBind's views to its fields and click handlers in the same way as the login
 * variant, but with five click targets (commit, send, clean, back, root) and no cancel view. The
 * constructor fills the activity's fields, attaches debouncing listeners that call the activity's
 * methods, and stores each listener-bearing view. unbind releases all of them and may be called
 * only once.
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

public class ActivityUserBind_ViewBinding implements Unbinder {
  private ActivityUserBind target;

  private View view7f080036;

  private View view7f080039;

  private View view7f080034;

  private View view7f080032;

  private View view7f080038;

  @UiThread
  public ActivityUserBind_ViewBinding(ActivityUserBind target) {
    // The decor view is the lookup root, so this must run after the activity has set its content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityUserBind_ViewBinding(final ActivityUserBind target, View source) {
    this.target = target;

    View view;
    target.mEditTextMobile = Utils.findRequiredViewAsType(source, R.id.activity_user_bind_mobile, "field 'mEditTextMobile'", EditText.class);
    target.mEditTextCode = Utils.findRequiredViewAsType(source, R.id.activity_user_bind_code, "field 'mEditTextCode'", EditText.class);
    // Commit is both a field and a click target, so one lookup serves the cast, the listener and
    // the stored reference.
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
    // Back and root have no activity field, so only this object keeps their references for
    // detaching later.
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
    ActivityUserBind target = this.target;
    // Throws on repeat calls, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditTextMobile = null;
    target.mEditTextCode = null;
    target.mTextViewCommit = null;
    target.mTextViewSend = null;
    target.mImageViewClean = null;

    // Listeners are cleared before the references are dropped, so no view keeps calling into a
    // finished activity.
    view7f080036.setOnClickListener(null);
    view7f080036 = null;
    view7f080039.setOnClickListener(null);
    view7f080039 = null;
    view7f080034.setOnClickListener(null);
    view7f080034 = null;
    view7f080032.setOnClickListener(null);
    view7f080032 = null;
    view7f080038.setOnClickListener(null);
    view7f080038 = null;
  }
}
