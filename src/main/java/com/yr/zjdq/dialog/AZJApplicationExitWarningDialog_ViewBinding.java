/*
 * Connects the exit warning dialog to its inflated layout. The constructor looks up each required
 * view by id, casts it into the dialog's fields, and attaches click listeners that forward to
 * onBtnLClicked and onBtnRClicked. unbind reverses this by clearing the dialog's fields and
 * detaching both listeners, and it may only run once.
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

public class AZJApplicationExitWarningDialog_ViewBinding implements Unbinder {
    private AZJApplicationExitWarningDialog target;

    /**
     * Keeps the two button views so unbind can remove the listeners set here.
     */
    private View view2131230826;
    private View view2131230827;

    @UiThread
    public AZJApplicationExitWarningDialog_ViewBinding(final AZJApplicationExitWarningDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has the wrong type; the
        // string names the field in that error.
        target.mRelativeLayoutContainer = Utils.findRequiredViewAsType(source, R.id.application_exit_warning_container, "field 'mRelativeLayoutContainer'", RelativeLayout.class);
        target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.application_exit_warning_title, "field 'mTextViewTitle'", TextView.class);
        // One lookup serves both the field and the click listener; castView then checks that the
        // view is a TextView.
        view = Utils.findRequiredView(source, R.id.application_exit_warning_btn_l, "field 'mTextViewBtnL' and method 'onBtnLClicked'");
        target.mTextViewBtnL = Utils.castView(view, R.id.application_exit_warning_btn_l, "field 'mTextViewBtnL'", TextView.class);
        view2131230826 = view;
        // DebouncingOnClickListener filters rapid repeated clicks before forwarding to the
        // dialog's handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnLClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.application_exit_warning_btn_r, "field 'mTextViewBtnR' and method 'onBtnRClicked'");
        target.mTextViewBtnR = Utils.castView(view, R.id.application_exit_warning_btn_r, "field 'mTextViewBtnR'", TextView.class);
        view2131230827 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnRClicked(p0);
            }
        });

        target.mFrameLayoutContainerGDT = Utils.findRequiredViewAsType(source, R.id.azj_advertisement_gdt_container, "field 'mFrameLayoutContainerGDT'", FrameLayout.class);

        target.mFrameLayoutContainerTT = Utils.findRequiredViewAsType(source, R.id.azj_advertisement_tt_container, "field 'mFrameLayoutContainerTT'", FrameLayout.class);
        target.mImageViewAlbumTT = Utils.findRequiredViewAsType(source, R.id.azj_advertisement_tt_album, "field 'mImageViewAlbumTT'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AZJApplicationExitWarningDialog target = this.target;
        // A second call throws IllegalStateException, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRelativeLayoutContainer = null;
        target.mTextViewTitle = null;
        target.mTextViewBtnL = null;
        target.mTextViewBtnR = null;

        target.mFrameLayoutContainerGDT = null;
        target.mFrameLayoutContainerTT = null;
        target.mImageViewAlbumTT = null;

        // Listeners are removed through the saved views, since the target's fields were already
        // set to null above.
        view2131230826.setOnClickListener(null);
        view2131230826 = null;
        view2131230827.setOnClickListener(null);
        view2131230827 = null;
    }
}
