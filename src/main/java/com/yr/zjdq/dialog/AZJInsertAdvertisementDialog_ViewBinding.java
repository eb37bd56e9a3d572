/*
 * Binds an AZJInsertAdvertisementDialog to its layout. The constructor finds each required view by
 * id, stores it in the dialog's fields and forwards taps on the close image to onBtnCloseClicked.
 * unbind clears all of this once and throws if it is called again.
 */
package com.yr.zjdq.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yr.zjdq.R;

public class AZJInsertAdvertisementDialog_ViewBinding implements Unbinder {
	private AZJInsertAdvertisementDialog target;

	/**
	 * Kept only so unbind can remove the close image's listener.
	 */
	private View viewClose;

	@UiThread
	public AZJInsertAdvertisementDialog_ViewBinding(final AZJInsertAdvertisementDialog target, View source) {
		this.target = target;

		target.mRelativeLayoutContainer = Utils.findRequiredViewAsType(source, R.id.insert_advertisement_container, "field 'mRelativeLayoutContainer'"
				, RelativeLayout.class);

		// A single lookup serves both the mImageViewClose field and the click target, and it fails
		// if the layout lacks the id.
		View viewInsertAdvertisementClose = Utils.findRequiredView(source, R.id.insert_advertisement_close, "field 'mImageViewClose' and method 'onBtnCloseClicked'");
		target.mImageViewClose = Utils.castView(viewInsertAdvertisementClose, R.id.insert_advertisement_close, "field 'mImageViewClose'"
				, ImageView.class);
		this.viewClose = viewInsertAdvertisementClose;
		// Debouncing drops a tap that follows another too closely, so a fast double tap calls
		// onBtnCloseClicked once.
		viewInsertAdvertisementClose.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onBtnCloseClicked(p0);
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
		AZJInsertAdvertisementDialog target = this.target;
		if (null == target) throw new IllegalStateException("Bindings already cleared.");
		// Nulled before the fields so a second unbind hits the check above.
		this.target = null;

		target.mRelativeLayoutContainer = null;
		target.mImageViewClose = null;
		target.mFrameLayoutContainerGDT = null;
		target.mFrameLayoutContainerTT = null;
		target.mImageViewAlbumTT = null;

		// Detaching the listener stops the close view from reaching the dialog after unbind.
		viewClose.setOnClickListener(null);
		viewClose = null;
	}
}
