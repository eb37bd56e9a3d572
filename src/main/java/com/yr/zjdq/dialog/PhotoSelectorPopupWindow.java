/*
 * Shows a full-width bottom popup with three choices and reports the choice as an int "mode" in a
 * reused bundle passed to dismiss(Bundle). Option 01 gives 1, option 02 gives 2, and option 03,
 * back and an outside touch give 0. Showing and dismissing are both gated on getState(): a show
 * goes ahead only when the state is 311, and a dismiss only when it is 307. A call made in any
 * other state returns silently.
 */
package com.yr.zjdq.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.yr.zjdq.R;

public class PhotoSelectorPopupWindow extends PopupWindowAZJ {

	/**
	 * Created lazily by getBundle and reused for every result, not rebuilt per click.
	 */
	private Bundle mBundle;

	public PhotoSelectorPopupWindow(Context context) {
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
	public void showAtLocation(View parent, int gravity, int x, int y) {
		// only show while the popup is in state 311
		if (311L != getState()) {
			// Another state silently skips the show, so show(Bundle) then runs super.show with no
			// window appearing here.
			return;
		}
		super.showAtLocation(parent, gravity, x, y);
	}

	@Override
	public void dismiss(Bundle bundle) {
		// only dismiss while the popup is in state 307
		if (307L != getState()) {
			// Any other state ignores the request, and the popup stays open.
			return;
		}
		super.dismiss(bundle);
	}

	@Override
	public void show(Bundle bundle) {
		super.show(bundle);
		// The context must be an Activity for this cast.
		showAtLocation(((Activity) getContext()).getWindow().getDecorView(), Gravity.BOTTOM, 0,
				0);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.azj_dialog_photo_selector;
	}

	@Override
	public int getLayoutWidth() {
		return ViewGroup.LayoutParams.MATCH_PARENT;
	}

	@Override
	public int getLayoutHeight() {
		return ViewGroup.LayoutParams.WRAP_CONTENT;
	}

	public Bundle getBundle() {
		if (null == mBundle) {
			mBundle = new Bundle();
		}
		return mBundle;
	}

	@OnClick(R.id.dialog_selector_01)
	public void onDialogSelector01Clicked(View view) {
		// Only this option clears earlier entries; the others overwrite just "mode", so other keys
		// left from earlier uses remain.
		getBundle().clear();
		getBundle().putInt("mode", 1);
		dismiss(getBundle());
	}

	@OnClick(R.id.dialog_selector_02)
	public void onDialogSelector02Clicked(View view) {
		getBundle().putInt("mode", 2);
		dismiss(getBundle());
	}

	@OnClick(R.id.dialog_selector_03)
	public void onDialogSelector03Clicked(View view) {
		getBundle().putInt("mode", 0);
		dismiss(getBundle());
	}

	@Override
	protected void onKeyBackClicked() {
		// Back reports the same mode 0 as option 03.
		getBundle().putInt("mode", 0);
		dismiss(getBundle());
	}

	@Override
	protected void onOutsideTouched() {
		// An outside touch is treated like back and reports mode 0.
		getBundle().putInt("mode", 0);
		dismiss(getBundle());
	}
	
}
