/*
 * Connects an AZJActivityModifyMobile01 screen to its layout. The constructor looks up each
 * required view by id under a source view, stores five of them in the activity's fields, and
 * attaches click listeners that forward clicks to the activity's handler methods. It also keeps
 * its own references to the five clickable views so that unbind can later detach their listeners.
 * unbind works only once per instance, because a second call finds target already null and throws.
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

public class AZJActivityModifyMobile01_ViewBinding implements Unbinder {
  private AZJActivityModifyMobile01 target;

  private View commitView;

  private View sendView;

  private View cleanView;

  private View backView;

  private View rootView;

  @UiThread
  public AZJActivityModifyMobile01_ViewBinding(AZJActivityModifyMobile01 target) {
    // The source defaults to the window's decor view, so the activity's content view must already
    // be set before this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AZJActivityModifyMobile01_ViewBinding(final AZJActivityModifyMobile01 target,
      View source) {
    this.target = target;

    View view;
    target.mEditTextMobile = Utils.findRequiredViewAsType(source, R.id.activity_user_bind_mobile, "field 'mEditTextMobile'", TextView.class);
    target.mEditTextCode = Utils.findRequiredViewAsType(source, R.id.activity_user_bind_code, "field 'mEditTextCode'", EditText.class);
    // One lookup serves both as a field and as a click source. The description string names both
    // uses, so an error about a missing id says which binding needed it.
    view = Utils.findRequiredView(source, R.id.activity_user_bind_commit, "field 'mTextViewCommit' and method 'onBindCommitClicked'");
    target.mTextViewCommit = Utils.castView(view, R.id.activity_user_bind_commit, "field 'mTextViewCommit'", TextView.class);
    commitView = view;
    // The debouncing listener drops clicks that arrive before its posted re-enable runs, so a
    // quick double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindCommitClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_user_bind_send, "field 'mTextViewSend' and method 'onBindSendClicked'");
    target.mTextViewSend = Utils.castView(view, R.id.activity_user_bind_send, "field 'mTextViewSend'", TextView.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindSendClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_user_bind_clean, "field 'mImageView' and method 'onLoginCleanClicked'");
    target.mImageView = Utils.castView(view, R.id.activity_user_bind_clean, "field 'mImageView'", ImageView.class);
    cleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginCleanClicked(p0);
      }
    });
    // Back and root are only click targets. No activity field holds them, so unbind only removes
    // their listeners.
    view = Utils.findRequiredView(source, R.id.activity_user_bind_back, "method 'onLoginCloseClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginCloseClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_user_bind_root, "method 'onLoginRootClicked'");
    rootView = view;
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
    AZJActivityModifyMobile01 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any repeat call hits the exception above.
    this.target = null;

    target.mEditTextMobile = null;
    target.mEditTextCode = null;
    target.mTextViewCommit = null;
    target.mTextViewSend = null;
    target.mImageView = null;

    // Removing the listeners stops these views from keeping the anonymous listeners that reference
    // the activity.
    commitView.setOnClickListener(null);
    commitView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    cleanView.setOnClickListener(null);
    cleanView = null;
    backView.setOnClickListener(null);
    backView = null;
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
