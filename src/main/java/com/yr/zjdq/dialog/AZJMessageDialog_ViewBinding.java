package com.yr.zjdq.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yr.zjdq.R;

/**
 * Binds an AZJMessageDialog to its layout. The constructor stores the title and message text views
 * in the dialog and sends confirm-button taps to onMessageCommitClicked. unbind clears these
 * references once and throws if it is called again.
 */
public class AZJMessageDialog_ViewBinding implements Unbinder {
	private AZJMessageDialog target;

	private View viewCommit;

	@UiThread
	public AZJMessageDialog_ViewBinding(final AZJMessageDialog target, View source) {
		this.target = target;

		target.mHintDialogTitle = Utils.findRequiredViewAsType(source, R.id.azj_dialog_hint_title, "field 'mHintDialogTitle'"
				, TextView.class);
		target.mHintDialogMessage = Utils.findRequiredViewAsType(source, R.id.azj_dialog_hint_message, "field 'mHintDialogMessage'"
				, TextView.class);
		// The confirm button has no field in the dialog; it is looked up only to attach the click
		// handler, and a missing id fails here.
		View viewAzjDialogHintCommit = Utils.findRequiredView(source, R.id.azj_dialog_hint_commit, "method 'onMessageCommitClicked'");
		this.viewCommit = viewAzjDialogHintCommit;
		// Debouncing drops a tap that follows another too closely, so a fast double tap dismisses
		// only once.
		viewAzjDialogHintCommit.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onMessageCommitClicked(p0);
			}
		});
	}

	@CallSuper
	@Override
	public void unbind() {
		AZJMessageDialog target = this.target;
		if (null == target) throw new IllegalStateException("Bindings already cleared.");
		// Clearing target first makes any later unbind hit the check above.
		this.target = null;

		target.mHintDialogTitle = null;
		target.mHintDialogMessage = null;

		// Removing the listener stops the button from reaching the dialog after unbind.
		viewCommit.setOnClickListener(null);
		viewCommit = null;
	}
}
