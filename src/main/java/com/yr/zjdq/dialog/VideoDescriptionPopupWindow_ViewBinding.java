/*
 * Binds the six text views of a video description popup by id from the given root view into the
 * target's fields, and clears them again on unbind. findRequiredViewAsType throws when a view is
 * missing or has the wrong type, and names the field in its message.
 */
package com.yr.zjdq.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yr.zjdq.R;

public class VideoDescriptionPopupWindow_ViewBinding implements Unbinder {
  private VideoDescriptionPopupWindow target;

  @UiThread
  public VideoDescriptionPopupWindow_ViewBinding(VideoDescriptionPopupWindow target, View source) {
    this.target = target;

    target.mVideoDescriptionDialogDescription = Utils.findRequiredViewAsType(source, R.id.video_description_dialog_description, "field 'mVideoDescriptionDialogDescription'", TextView.class);
    target.mVideoDescriptionDialogCountry = Utils.findRequiredViewAsType(source, R.id.video_description_dialog_country, "field 'mVideoDescriptionDialogCountry'", TextView.class);
    target.mVideoDescriptionDialogClarity = Utils.findRequiredViewAsType(source, R.id.video_description_dialog_clarity, "field 'mVideoDescriptionDialogClarity'", TextView.class);
    target.mVideoDescriptionDialogGrade = Utils.findRequiredViewAsType(source, R.id.video_description_dialog_grade, "field 'mVideoDescriptionDialogGrade'", TextView.class);
    target.mVideoDescriptionDialogTitle = Utils.findRequiredViewAsType(source, R.id.video_description_dialog_title, "field 'mVideoDescriptionDialogTitle'", TextView.class);
    target.mVideoDescriptionDialogType = Utils.findRequiredViewAsType(source, R.id.video_description_dialog_type, "field 'mVideoDescriptionDialogType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoDescriptionPopupWindow target = this.target;
    // A second unbind fails instead of silently doing nothing. The reference is dropped before the
    // fields are cleared, so this binding cannot clear a target twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, setVideoInfo skips every view.
    target.mVideoDescriptionDialogDescription = null;
    target.mVideoDescriptionDialogCountry = null;
    target.mVideoDescriptionDialogClarity = null;
    target.mVideoDescriptionDialogGrade = null;
    target.mVideoDescriptionDialogTitle = null;
    target.mVideoDescriptionDialogType = null;
  }
}
