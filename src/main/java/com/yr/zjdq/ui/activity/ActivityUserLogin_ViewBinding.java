/*
 * Connects the login activity's views to its fields and click handlers, and removes those
 * connections again. The constructor finds each required view by id under the source view and
 * assigns five of them to activity fields. Seven views get a debouncing click listener that
 * forwards the click to the matching activity method. Each of those seven views is also kept in a
 * private field, so unbind can detach its listener later. unbind works once; a second call throws.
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

public class ActivityUserLogin_ViewBinding implements Unbinder {
  private ActivityUserLogin target;

  /**
   * Each of these fields holds the view found for one click-bound id. They exist only so unbind
   * can clear that view's listener.
   */
  private View view2131230764;

  private View view2131230768;

  private View view2131230761;

  private View view2131230769;

  private View view2131230766;

  private View view2131230762;

  private View view2131230767;

  @UiThread
  public ActivityUserLogin_ViewBinding(ActivityUserLogin target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // before this runs. Otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityUserLogin_ViewBinding(final ActivityUserLogin target, View source) {
    this.target = target;

    // Reused for each click-bound lookup. Its value is copied into the matching private field
    // before the next lookup overwrites it.
    View view;
    target.mEditTextMobile = Utils.findRequiredViewAsType(source, R.id.activity_login_new_mobile, "field 'mEditTextMobile'", EditText.class);
    target.mEditTextCode = Utils.findRequiredViewAsType(source, R.id.activity_login_new_code, "field 'mEditTextCode'", EditText.class);
    // A single lookup serves both the field and the click handler. The description names both
    // uses, so a missing view's error reports each of them.
    view = Utils.findRequiredView(source, R.id.activity_login_new_commit, "field 'mTextViewCommit' and method 'onLoginCommitClicked'");
    target.mTextViewCommit = Utils.castView(view, R.id.activity_login_new_commit, "field 'mTextViewCommit'", TextView.class);
    view2131230764 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap on
    // commit reaches onLoginCommitClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoginCommitClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_login_new_send, "field 'mTextViewSend' and method 'onLoginSendClicked'");
    target.mTextViewSend = Utils.castView(view, R.id.activity_login_new_send, "field 'mTextViewSend'", TextView.class);
    view2131230768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoginSendClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_login_new_clean, "field 'mImageViewClean' and method 'onLoginCleanClicked'");
    target.mImageViewClean = Utils.castView(view, R.id.activity_login_new_clean, "field 'mImageViewClean'", ImageView.class);
    view2131230761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoginCleanClicked(v);
      }
    });
    // The WeChat, QQ, close and root views have no activity field. They are found only to attach a
    // listener, so only the private fields keep them.
    view = Utils.findRequiredView(source, R.id.activity_login_new_wechat, "method 'onLoginChannelWeChatClicked'");
    view2131230769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoginChannelWeChatClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_login_new_qq, "method 'onLoginChannelQQClicked'");
    view2131230766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoginChannelQQClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_login_new_close, "method 'onLoginCloseClicked'");
    view2131230762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoginCloseClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_login_new_root, "method 'onLoginRootClicked'");
    view2131230767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoginRootClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityUserLogin target = this.target;
    // Clearing target before anything else makes a second unbind fail at this check instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its bound views, so they are no longer reachable through
    // the activity after unbinding.
    target.mEditTextMobile = null;
    target.mEditTextCode = null;
    target.mTextViewCommit = null;
    target.mTextViewSend = null;
    target.mImageViewClean = null;

    // Removing each listener drops the anonymous listener's reference to the activity; the stored
    // view itself is then released.
    view2131230764.setOnClickListener(null);
    view2131230764 = null;
    view2131230768.setOnClickListener(null);
    view2131230768 = null;
    view2131230761.setOnClickListener(null);
    view2131230761 = null;
    view2131230769.setOnClickListener(null);
    view2131230769 = null;
    view2131230766.setOnClickListener(null);
    view2131230766 = null;
    view2131230762.setOnClickListener(null);
    view2131230762 = null;
    view2131230767.setOnClickListener(null);
    view2131230767 = null;
  }
}
