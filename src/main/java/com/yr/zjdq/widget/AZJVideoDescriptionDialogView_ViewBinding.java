/*
 * Wires AZJVideoDescriptionDialogView's annotated fields to views in its inflated layout, and
 * routes taps on the mask view to onMaskLayoutClicked. The two-argument constructor does the
 * lookups. unbind() reverses them by clearing every field and the mask's listener, and may run
 * only once.
 */
package com.yr.zjdq.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yr.zjdq.R;

public class AZJVideoDescriptionDialogView_ViewBinding implements Unbinder {
  private AZJVideoDescriptionDialogView target;

  /**
   * Keeps the mask view apart from the target's field, so unbind() can still remove its listener
   * after that field is set to null.
   */
  private View view2131230966;

  @UiThread
  public AZJVideoDescriptionDialogView_ViewBinding(AZJVideoDescriptionDialogView target) {
    // With one argument, the target view is itself the root searched for child ids.
    this(target, target);
  }

  @UiThread
  public AZJVideoDescriptionDialogView_ViewBinding(final AZJVideoDescriptionDialogView target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view is not of the given class.
    // The quoted text names the field in that error message.
    target.mVideoDescriptionDialogDescription = Utils.findRequiredViewAsType(source, R.id.video_description_dialog_description, "field 'mVideoDescriptionDialogDescription'", TextView.class);
    target.mVideoDescriptionDialogCountry = Utils.findRequiredViewAsType(source, R.id.video_description_dialog_country, "field 'mVideoDescriptionDialogCountry'", TextView.class);
    target.mVideoDescriptionDialogClarity = Utils.findRequiredViewAsType(source, R.id.video_description_dialog_clarity, "field 'mVideoDescriptionDialogClarity'", TextView.class);
    target.mVideoDescriptionDialogGrade = Utils.findRequiredViewAsType(source, R.id.video_description_dialog_grade, "field 'mVideoDescriptionDialogGrade'", TextView.class);
    target.mVideoDescriptionDialogTitle = Utils.findRequiredViewAsType(source, R.id.video_description_dialog_title, "field 'mVideoDescriptionDialogTitle'", TextView.class);
    target.mVideoDescriptionDialogType = Utils.findRequiredViewAsType(source, R.id.video_description_dialog_type, "field 'mVideoDescriptionDialogType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.description_dialog_mask, "field 'mVideoDescriptionDialogMask' and method 'onMaskLayoutClicked'");
    target.mVideoDescriptionDialogMask = view;
    view2131230966 = view;
    // Debouncing collapses rapid repeated taps on the mask into a single onMaskLayoutClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMaskLayoutClicked(p0);
      }
    });
    target.mVideoDescriptionDialogContainer = Utils.findRequiredViewAsType(source, R.id.description_dialog_container, "field 'mVideoDescriptionDialogContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AZJVideoDescriptionDialogView target = this.target;
    // A second unbind() reaches this point with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mVideoDescriptionDialogDescription = null;
    target.mVideoDescriptionDialogCountry = null;
    target.mVideoDescriptionDialogClarity = null;
    target.mVideoDescriptionDialogGrade = null;
    target.mVideoDescriptionDialogTitle = null;
    target.mVideoDescriptionDialogType = null;
    target.mVideoDescriptionDialogMask = null;
    target.mVideoDescriptionDialogContainer = null;

    // Removing the listener drops the anonymous listener's reference to the target.
    view2131230966.setOnClickListener(null);
    view2131230966 = null;

    this.target = null;
  }
}
