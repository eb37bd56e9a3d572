/*
 * Binds the mobile-binding dialog's three text views from its inflated layout into the dialog's
 * fields, and routes clicks on the cancel and commit views to the dialog's handlers. The
 * constructor does every lookup at once. Utils.findRequiredView fails when an id is absent, and
 * the quoted field and method names appear in that error. unbind reverses the work: it clears the
 * fields and detaches the listeners, and it can succeed only once.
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

public class AZJUserHomeBindMobileDialog_ViewBinding implements Unbinder {
    private AZJUserHomeBindMobileDialog target;

    /**
     * Holds the two views that got listeners so unbind can detach them; the hint view has no
     * listener and is not kept.
     */
    private View mobileBindCancelClickView;
    private View mobileBindCommitClickView;

    @UiThread
    public AZJUserHomeBindMobileDialog_ViewBinding(
            final AZJUserHomeBindMobileDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.mobile_bind_cancel_view,
                "field 'mMobileBindCancelView' and method 'onMobileBindCancelClicked'");
        target.mMobileBindCancelView = Utils.castView(view,
                R.id.mobile_bind_cancel_view, "field 'mMobileBindCancelView'",
                TextView.class);
        mobileBindCancelClickView = view;
        // Butter Knife's debouncing listener drops a rapid repeat click, so a double tap does not
        // run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onMobileBindCancelClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.mobile_bind_commit_view,
                "field 'mMobileBindCommitView' and method 'onMobileBindCommitClicked'");
        target.mMobileBindCommitView = Utils.castView(view,
                R.id.mobile_bind_commit_view, "field 'mMobileBindCommitView'",
                TextView.class);
        mobileBindCommitClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onMobileBindCommitClicked(view);
            }
        });
        // The hint view is only assigned to a field; no click handler is attached to it.
        target.mMobileBindHintView = Utils.findRequiredViewAsType(source,
                R.id.mobile_bind_hint_view, "field 'mMobileBindHintView'",
                TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AZJUserHomeBindMobileDialog target = this.target;
        // A second call finds target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMobileBindCancelView = null;
        target.mMobileBindCommitView = null;
        target.mMobileBindHintView = null;

        // Detaching the listener also drops the anonymous class's captured reference to the
        // dialog.
        mobileBindCancelClickView.setOnClickListener(null);
        mobileBindCancelClickView = null;
        mobileBindCommitClickView.setOnClickListener(null);
        mobileBindCommitClickView = null;
    }
}
