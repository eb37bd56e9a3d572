/*
 * Connects an ActivityUserHomeNickname to its layout: it fills the edit-field and clear-button
 * fields, and sends clicks on the clear button, commit and back views to the matching activity
 * methods. It keeps the three clickable views so unbind can remove their listeners, and it nulls
 * the target so that a second unbind throws.
 */
package com.yr.zjdq.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yr.zjdq.R;

public class ActivityUserHomeNickname_ViewBinding implements Unbinder {
  private ActivityUserHomeNickname target;

  private View item_edit_clean;

  private View title_layout_commit;

  private View title_layout_back;

  @UiThread
  public ActivityUserHomeNickname_ViewBinding(ActivityUserHomeNickname target) {
    // The decor view is the lookup root, so the content view must be in place before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityUserHomeNickname_ViewBinding(final ActivityUserHomeNickname target, View source) {
    this.target = target;

    View view;
    // The edit field has no click handler, so it is only looked up, cast and stored, with no local
    // reference kept.
    target.mEditLayout = Utils.findRequiredViewAsType(source, R.id.item_edit_layout, "field 'mEditLayout'", EditText.class);
    view = Utils.findRequiredView(source, R.id.item_edit_clean, "field 'mEditClean' and method 'onEditCleanClicked'");
    target.mEditClean = Utils.castView(view, R.id.item_edit_clean, "field 'mEditClean'", ImageView.class);
    item_edit_clean = view;
    // Debounced, so a burst of taps on the clear button runs onEditCleanClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditCleanClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_layout_commit, "method 'onTitleCommitClicked'");
    title_layout_commit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTitleCommitClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_layout_back, "method 'onTitleBackClicked'");
    title_layout_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTitleBackClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityUserHomeNickname target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's view fields lets the views be released even while the activity
    // object lives on.
    target.mEditLayout = null;
    target.mEditClean = null;

    item_edit_clean.setOnClickListener(null);
    item_edit_clean = null;
    title_layout_commit.setOnClickListener(null);
    title_layout_commit = null;
    title_layout_back.setOnClickListener(null);
    title_layout_back = null;
  }
}
