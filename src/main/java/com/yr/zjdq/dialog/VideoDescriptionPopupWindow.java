/*
 * Shows a full-width bottom popup of fixed height that lists a video's title, grade, clarity,
 * type, country and description. setVideoInfo copies each field into its bound text view. It skips
 * everything when the info is null and skips any view that is not yet bound. Touching outside or
 * pressing back closes the popup with no result bundle. The context must be an Activity for show
 * to position the popup against the decor view.
 */
package com.yr.zjdq.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.coder.mario.android.lib.utils.DimensionUtil;
import com.yr.zjdq.R;
import com.yr.zjdq.bean.VideoInfo;

public class VideoDescriptionPopupWindow extends PopupWindowAZJ {

	@BindView(R.id.video_description_dialog_title)
	protected TextView mVideoDescriptionDialogTitle;
	@BindView(R.id.video_description_dialog_grade)
	protected TextView mVideoDescriptionDialogGrade;
	@BindView(R.id.video_description_dialog_clarity)
	protected TextView mVideoDescriptionDialogClarity;
	@BindView(R.id.video_description_dialog_type)
	protected TextView mVideoDescriptionDialogType;
	@BindView(R.id.video_description_dialog_country)
	protected TextView mVideoDescriptionDialogCountry;
	@BindView(R.id.video_description_dialog_description)
	protected TextView mVideoDescriptionDialogDescription;

	public VideoDescriptionPopupWindow(Context context) {
		super(context);
		setAnimationStyle(R.style.Coder_Mario_Anim_Input_Method);
	}

	@Override
	protected void initAllViews() {
	}

	@Override
	protected void initAllDatum() {
	}

	@Override
	public void show(Bundle bundle) {
		super.show(bundle);
		// The popup is anchored to the bottom of the activity's decor view.
		showAtLocation(((Activity) getContext()).getWindow().getDecorView(), Gravity.BOTTOM, 0,
				0);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.azj_dialog_video_description;
	}

	@Override
	protected int getLayoutHeight() {
		// A fixed size from DimensionUtil with 360, rather than wrap content, so the popup's
		// height does not follow the length of the description.
		return DimensionUtil.dp2valueInt(getContext(), 360f);
	}

	@Override
	protected int getLayoutWidth() {
		return ViewGroup.LayoutParams.MATCH_PARENT;
	}

	@Override
	protected void onOutsideTouched() {
		// The plain dismiss() passes no bundle, so any callback gets no result data.
		dismiss();
	}

	@Override
	protected void onKeyBackClicked() {
		dismiss();
	}

	public void setVideoInfo(VideoInfo videoInfo) {
		// Each view is checked on its own, so one unbound view does not block the rest.
		if (null != mVideoDescriptionDialogDescription && null != videoInfo) {
			// getDescription must not be null here, since trim is called on it directly.
			mVideoDescriptionDialogDescription.setText(videoInfo.getDescription().trim());
		}
		if (null != mVideoDescriptionDialogCountry && null != videoInfo) {
			mVideoDescriptionDialogCountry.setText(videoInfo.getCountry());
		}
		if (null != mVideoDescriptionDialogClarity && null != videoInfo) {
			mVideoDescriptionDialogClarity.setText(videoInfo.getClarity());
		}
		if (null != mVideoDescriptionDialogGrade && null != videoInfo) {
			mVideoDescriptionDialogGrade.setText(videoInfo.getGrade());
		}
		if (null != mVideoDescriptionDialogTitle && null != videoInfo) {
			mVideoDescriptionDialogTitle.setText(videoInfo.getTitle());
		}
		if (null != mVideoDescriptionDialogType && null != videoInfo) {
			mVideoDescriptionDialogType.setText(videoInfo.getType());
		}
	}
}
