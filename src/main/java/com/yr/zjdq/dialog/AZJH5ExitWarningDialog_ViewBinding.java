/*
 * Binds an AZJH5ExitWarningDialog to the views of its inflated layout. The constructor finds each
 * required view in source by id, stores it in the dialog's fields, and sends clicks on the two
 * buttons to onBtnLClicked and onBtnRClicked. unbind undoes this, and it may run only once.
 */
package com.yr.zjdq.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yr.zjdq.R;

public class AZJH5ExitWarningDialog_ViewBinding implements Unbinder {
	/**
	 * Set by the constructor and nulled by unbind; null means the bindings were already cleared.
	 */
	private AZJH5ExitWarningDialog target;

	/**
	 * Button views kept only so unbind can detach their click listeners.
	 */
	private View viewBtnL;
	private View viewBtnR;

	@UiThread
	public AZJH5ExitWarningDialog_ViewBinding(final AZJH5ExitWarningDialog target, View source) {
		this.target = target;

		// Each required lookup fails if the id is missing or the view is not of the given class,
		// so the layout must hold all seven views.
		target.mRelativeLayoutContainer = Utils.findRequiredViewAsType(source, R.id.application_exit_warning_container, "field 'mRelativeLayoutContainer'"
				, RelativeLayout.class);
		target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.application_exit_warning_title, "field 'mTextViewTitle'"
				, TextView.class);

		// Found once, then used both as the typed field and as the click source.
		View viewApplicationExitWarningButtonDoing = Utils.findRequiredView(source, R.id.application_exit_warning_btn_l, "field 'mTextViewBtnL' and method 'onBtnLClicked'");
		target.mTextViewBtnL = Utils.castView(viewApplicationExitWarningButtonDoing, R.id.application_exit_warning_btn_l, "field 'mTextViewBtnL'"
				, TextView.class);
		viewBtnL = viewApplicationExitWarningButtonDoing;
		// DebouncingOnClickListener drops a click that follows another too closely, so a fast
		// double tap reaches onBtnLClicked once.
		viewApplicationExitWarningButtonDoing.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onBtnLClicked(p0);
			}
		});

		View viewApplicationExitWarningButtonContinue = Utils.findRequiredView(source, R.id.application_exit_warning_btn_r, "field 'mTextViewBtnR' and method 'onBtnRClicked'");
		target.mTextViewBtnR = Utils.castView(viewApplicationExitWarningButtonContinue, R.id.application_exit_warning_btn_r, "field 'mTextViewBtnR'"
				, TextView.class);
		viewBtnR = viewApplicationExitWarningButtonContinue;
		viewApplicationExitWarningButtonContinue.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onBtnRClicked(p0);
			}
		});

		target.mFrameLayoutContainerGDT = Utils.findRequiredViewAsType(source, R.id.azj_advertisement_gdt_container, "field 'mFrameLayoutContainerGDT'"
				, FrameLayout.class);
		target.mFrameLayoutContainerTT = Utils.findRequiredViewAsType(source, R.id.azj_advertisement_tt_container, "field 'mFrameLayoutContainerTT'"
				, FrameLayout.class);
		target.mImageViewAlbumTT = Utils.findRequiredViewAsType(source, R.id.azj_advertisement_tt_album, "field 'mImageViewAlbumTT'"
				, ImageView.class);
	}

	@CallSuper
	@Override
	public void unbind() {
		AZJH5ExitWarningDialog target = this.target;
		// A second unbind throws rather than doing nothing.
		if (null == target) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mRelativeLayoutContainer = null;
		target.mTextViewTitle = null;
		target.mTextViewBtnL = null;
		target.mTextViewBtnR = null;
		target.mFrameLayoutContainerGDT = null;
		target.mFrameLayoutContainerTT = null;
		target.mImageViewAlbumTT = null;

		// Removing the listeners stops the buttons from reaching the dialog through the anonymous
		// listeners.
		viewBtnL.setOnClickListener(null);
		viewBtnL = null;
		viewBtnR.setOnClickListener(null);
		viewBtnR = null;
	}
}
