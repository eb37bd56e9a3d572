/*
 * Shows a small centred loading spinner over the activity. The spinner is tinted white. Touching
 * outside the spinner or pressing back closes it, with no result bundle.
 */
package com.yr.zjdq.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.yr.zjdq.R;

public class LoadingPopupWindow extends PopupWindowAZJ {
	@BindView(R.id.custom_id_pop_progress)
	protected ProgressBar mProgressBar;
	
	public LoadingPopupWindow(Context context) {
		super(context);
		setAnimationStyle(R.style.Coder_Mario_Anim_Alpha);
	}

	@Override
	protected void initAllViews() {
		// SRC_IN keeps the drawable's alpha shape and replaces its colour with opaque white.
		mProgressBar.getIndeterminateDrawable().setColorFilter(0xFFFFFFFF, PorterDuff.Mode.SRC_IN);
	}

	@Override
	protected void initAllDatum() {
	}
	
	@Override
	public void show(Bundle bundle) {
		super.show(bundle);
		// The context must be an Activity for this cast.
		showAtLocation(((Activity) getContext()).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.azj_dialog_loading;
	}

	@Override
	protected void onOutsideTouched() {
		// Calls dismiss() with no bundle, so no result value is passed on.
		dismiss();
	}

	@Override
	protected void onKeyBackClicked() {
		dismiss();
	}

	@Override
	protected int getLayoutWidth() {
		return ViewGroup.LayoutParams.WRAP_CONTENT;
	}

	@Override
	protected int getLayoutHeight() {
		return ViewGroup.LayoutParams.WRAP_CONTENT;
	}
}
