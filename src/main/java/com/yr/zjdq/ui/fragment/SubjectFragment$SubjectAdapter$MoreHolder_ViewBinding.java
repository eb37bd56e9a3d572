/*
 * Binds a more-row holder's label and divider by view id from its item view, and later clears both
 * fields so the holder no longer refers to those views. Construction must come first, and unbind
 * can run only once.
 */
package com.yr.zjdq.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yr.zjdq.R;

public class SubjectFragment$SubjectAdapter$MoreHolder_ViewBinding implements Unbinder {
  private SubjectFragment.SubjectAdapter.MoreHolder target;

  @UiThread
  public SubjectFragment$SubjectAdapter$MoreHolder_ViewBinding(
      SubjectFragment.SubjectAdapter.MoreHolder target, View source) {
    this.target = target;

    target.mMore = Utils.findRequiredViewAsType(source, R.id.item_more_text, "field 'mMore'", TextView.class);
    target.mDiv = Utils.findRequiredView(source, R.id.item_more_div, "field 'mDiv'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectFragment.SubjectAdapter.MoreHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeat unbind fails the null check above with
    // IllegalStateException.
    this.target = null;

    target.mMore = null;
    target.mDiv = null;
  }
}
