/*
 * Fills the three TextView fields of VideosUserHomeBindMobileDialog from a source view and wires
 * the cancel and commit views to its click handlers; unbind clears those fields and listeners
 * again.
 */
package com.lorderel.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.videos.R;

public class VideosUserHomeBindMobileDialog_ViewBinding implements Unbinder {
  private VideosUserHomeBindMobileDialog target;
  private View cancelView;
  private View commitView;

  @UiThread
  public VideosUserHomeBindMobileDialog_ViewBinding(VideosUserHomeBindMobileDialog target,
                                                    View source) {
    this.target = target;
    View view;
    // findRequiredView throws when the id is absent, and the description names the field and
    // method so the error shows which binding failed.
    view = Utils.findRequiredView(source, R.id.mobile_bind_cancel_view, "field 'mMobileBindCancelView' and method 'onMobileBindCancelClicked'");
    target.mMobileBindCancelView = Utils.castView(view, R.id.mobile_bind_cancel_view, "field 'mMobileBindCancelView'", TextView.class);
    // Kept so unbind can detach the listener; the hint view gets no such field because it has no
    // click handler.
    cancelView = view;
    view.setOnClickListener(new UserHomeMobileCancelListener(this, target));
    view = Utils.findRequiredView(source, R.id.mobile_bind_commit_view, "field 'mMobileBindCommitView' and method 'onMobileBindCommitClicked'");
    target.mMobileBindCommitView = Utils.castView(view, R.id.mobile_bind_commit_view, "field 'mMobileBindCommitView'", TextView.class);
    commitView = view;
    view.setOnClickListener(new UserHomeMobileCommitListener(this, target));
    target.mMobileBindHintView = Utils.findRequiredViewAsType(source, R.id.mobile_bind_hint_view, "field 'mMobileBindHintView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideosUserHomeBindMobileDialog target = this.target;
    // target is nulled on the first call, so calling unbind a second time throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mMobileBindCancelView = null;
    target.mMobileBindCommitView = null;
    target.mMobileBindHintView = null;
    // Removing each listener drops the view's hold on a listener that references both this binding
    // and the dialog.
    cancelView.setOnClickListener(null);
    cancelView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
