/*
 * Binds the warning dialog's title and message views into its fields and routes clicks on its
 * commit and cancel buttons to the dialog's handlers. Both buttons are looked up only to attach
 * listeners and are never stored on the dialog. Each lookup fails with the quoted field or method
 * name if the layout lacks the id. unbind clears the two fields, detaches both listeners and drops
 * the target reference. A second call throws because target is already null.
 */
package com.yr.zjdq.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yr.zjdq.R;

public class AZJWarningDialog_ViewBinding implements Unbinder {
    private AZJWarningDialog target;

    /**
     * Kept only so unbind can remove their listeners.
     */
    private View warningCommitClickView;
    private View warningCancelClickView;

    @UiThread
    public AZJWarningDialog_ViewBinding(
            final AZJWarningDialog target, View source) {
        this.target = target;

        View view;
        target.mWarningDialogTitle = Utils.findRequiredViewAsType(source,
                R.id.azj_dialog_warning_title, "field 'mWarningDialogTitle'",
                TextView.class);
        target.mWarningDialogMessage = Utils.findRequiredViewAsType(source,
                R.id.azj_dialog_warning_message, "field 'mWarningDialogMessage'",
                TextView.class);
        view = Utils.findRequiredView(source, R.id.azj_dialog_warning_commit,
                "method 'onWarningCommitClicked'");
        warningCommitClickView = view;
        // Debouncing ignores a quick second tap, so the popup is not dismissed twice from one
        // double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onWarningCommitClicked(
                        view);
            }
        });
        view = Utils.findRequiredView(source, R.id.azj_dialog_warning_cancel,
                "method 'onWarningCancelClicked'");
        warningCancelClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onWarningCancelClicked(
                        view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AZJWarningDialog target = this.target;
        // Guards against calling unbind twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWarningDialogTitle = null;
        target.mWarningDialogMessage = null;

        // Clearing the listener releases the anonymous class's captured dialog reference.
        warningCommitClickView.setOnClickListener(null);
        warningCommitClickView = null;
        warningCancelClickView.setOnClickListener(null);
        warningCancelClickView = null;
    }
}
