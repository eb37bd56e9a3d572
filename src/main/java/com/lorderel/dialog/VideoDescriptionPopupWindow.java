/*
 * Shows a video's details (description, country, clarity, grade, title and type) in a full-width
 * popup 360dp tall, anchored to the bottom of the hosting activity's window. Callers construct it,
 * call show to display it, and call bindInfo to fill the six text views bound from the layout.
 * Touching outside the popup or pressing back dismisses it.
 */
package com.lorderel.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.app.videos.bean.VideoInfo;
import com.coder.mario.android.lib.base.R;
import com.coder.mario.android.lib.utils.DimensionUtil;

public class VideoDescriptionPopupWindow extends BindablePopupWindow {
    @BindView(com.app.videos.R.id.video_description_dialog_description)
    protected TextView mVideoDescriptionDialogDescription;
    @BindView(com.app.videos.R.id.video_description_dialog_country)
    protected TextView mVideoDescriptionDialogCountry;
    @BindView(com.app.videos.R.id.video_description_dialog_clarity)
    protected TextView mVideoDescriptionDialogClarity;
    @BindView(com.app.videos.R.id.video_description_dialog_grade)
    protected TextView mVideoDescriptionDialogGrade;
    @BindView(com.app.videos.R.id.video_description_dialog_title)
    protected TextView mVideoDescriptionDialogTitle;
    @BindView(com.app.videos.R.id.video_description_dialog_type)
    protected TextView mVideoDescriptionDialogType;

    public VideoDescriptionPopupWindow(Context context) {
        super(context);
        // Uses the library's input-method animation style when the popup is shown and hidden.
        this.setAnimationStyle(R.style.Coder_Mario_Anim_Input_Method);
    }

    /**
     * A view is updated only when both the view and info are non-null, so calling this before the
     * views are bound, or with a null info, changes nothing. The description is trimmed of leading
     * and trailing whitespace; the other five values are set as returned.
     */
    public void bindInfo(VideoInfo info) {
        if (mVideoDescriptionDialogDescription != null && info != null) {
            mVideoDescriptionDialogDescription.setText(info.getDescription().trim());
        }
        if (mVideoDescriptionDialogCountry != null && info != null) {
            mVideoDescriptionDialogCountry.setText(info.getCountry());
        }
        if (mVideoDescriptionDialogClarity != null && info != null) {
            mVideoDescriptionDialogClarity.setText(info.getClarity());
        }
        if (mVideoDescriptionDialogGrade != null && info != null) {
            mVideoDescriptionDialogGrade.setText(info.getGrade());
        }
        if (mVideoDescriptionDialogTitle != null && info != null) {
            mVideoDescriptionDialogTitle.setText(info.getTitle());
        }
        if (mVideoDescriptionDialogType != null && info != null) {
            mVideoDescriptionDialogType.setText(info.getType());
        }
    }

    @Override
    protected int getLayoutWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getLayoutHeight() {
        // 360dp is converted to pixels for the current display density, so a density of 3 gives
        // 1080 px.
        return DimensionUtil.dp2valueInt(getContext(), 360f);
    }

    @Override
    protected int getLayoutId() {
        return com.app.videos.R.layout.videos_dialog_video_description;
    }

    @Override
    protected void initAllViews() {

    }

    @Override
    protected void initAllDatum() {

    }

    @Override
    protected void onOutsideTouched() {
        dismiss();
    }

    @Override
    protected void onKeyBackClicked() {
        dismiss();
    }

    @Override
    public void show(Bundle params) {
        super.show(params);
        // The context must be an Activity, because its decor view is the anchor. BOTTOM gravity
        // with zero offsets pins the popup to the bottom edge of the window.
        showAtLocation(((Activity) getContext()).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
