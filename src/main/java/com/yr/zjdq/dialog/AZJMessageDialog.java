package com.yr.zjdq.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yr.zjdq.R;

/**
 * A centered popup with a title, a message and one confirm button that dismisses it. Callers set
 * the text through setTitle and setMessage, then call show.
 */
public class AZJMessageDialog extends PopupWindowAZJ {
	@BindView(R.id.azj_dialog_hint_title)
	protected TextView mHintDialogTitle;
	@BindView(R.id.azj_dialog_hint_message)
	protected TextView mHintDialogMessage;

	public AZJMessageDialog(Context context) {
		super(context);

		setAnimationStyle(R.style.Coder_Mario_Anim_Alpha);
	}

	@Override
	protected void initAllViews() {

	}

	@Override
	protected void initAllDatum() {

	}

	@Override
	protected int getLayoutId() {
		return R.layout.azj_dialog_message;
	}

	@Override
	protected int getLayoutHeight() {
		return ViewGroup.LayoutParams.WRAP_CONTENT;
	}

	@Override
	protected int getLayoutWidth() {
		return ViewGroup.LayoutParams.MATCH_PARENT;
	}

	/**
	 * Writes straight to the bound view, so it works only after the views are bound.
	 */
	public void setMessage(CharSequence message) {
		mHintDialogMessage.setText(message);
	}

	public void setTitle(CharSequence title) {
		mHintDialogTitle.setText(title);
	}

	@Override
	public void show(Bundle bundle) {
		super.show(bundle);

		// getContext must be an Activity, because the popup is centered on its window's decor
		// view.
		showAtLocation(((Activity) getContext()).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
	}

	@OnClick(R.id.azj_dialog_hint_commit)
	public void onMessageCommitClicked(View view) {
		dismiss();
	}
}
