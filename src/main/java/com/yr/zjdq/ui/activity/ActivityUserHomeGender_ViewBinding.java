/*
 * Connects an ActivityUserHomeGender to its views: it looks up four views under a root, stores the
 * two gender rows in the activity's LinearLayout fields, and routes clicks on all four views to
 * the activity's handler methods. The looked-up views are kept in fields so that unbind can later
 * detach their listeners. unbind may run only once.
 */
package com.yr.zjdq.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yr.zjdq.R;

public class ActivityUserHomeGender_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private ActivityUserHomeGender target;

  private View item_gender_layout_01;

  private View item_gender_layout_02;

  private View title_layout_commit;

  private View title_layout_back;

  @UiThread
  public ActivityUserHomeGender_ViewBinding(ActivityUserHomeGender target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityUserHomeGender_ViewBinding(final ActivityUserHomeGender target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method that need this view; it goes into the
    // error raised when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.item_gender_layout_01, "field 'mGenderLayout01' and method 'onGenderLayout01Selected'");
    target.mGenderLayout01 = Utils.castView(view, R.id.item_gender_layout_01, "field 'mGenderLayout01'", LinearLayout.class);
    item_gender_layout_01 = view;
    // Debounced listener: a quick burst of taps reaches onGenderLayout01Selected only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGenderLayout01Selected(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_gender_layout_02, "field 'mGenderLayout02' and method 'onGenderLayout02Selected'");
    target.mGenderLayout02 = Utils.castView(view, R.id.item_gender_layout_02, "field 'mGenderLayout02'", LinearLayout.class);
    item_gender_layout_02 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGenderLayout02Selected(p0);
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
    ActivityUserHomeGender target = this.target;
    // Clearing target first makes a second call throw instead of detaching listeners from views
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGenderLayout01 = null;
    target.mGenderLayout02 = null;

    item_gender_layout_01.setOnClickListener(null);
    item_gender_layout_01 = null;
    item_gender_layout_02.setOnClickListener(null);
    item_gender_layout_02 = null;
    title_layout_commit.setOnClickListener(null);
    title_layout_commit = null;
    title_layout_back.setOnClickListener(null);
    title_layout_back = null;
  }
}
