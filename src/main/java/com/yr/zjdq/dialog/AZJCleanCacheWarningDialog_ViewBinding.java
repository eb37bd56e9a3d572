/*
 * Connects the clean-cache warning layout's left and right buttons to the dialog's onBtnLClicked
 * and onBtnRClicked through debounced click listeners, and removes them again in unbind. Only
 * clicks are bound; no dialog fields are set.
 */
package com.yr.zjdq.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yr.zjdq.R;

public class AZJCleanCacheWarningDialog_ViewBinding implements Unbinder {
    private AZJCleanCacheWarningDialog target;

    /**
     * Saved so unbind can detach the listeners.
     */
    private View view2131230910;
    private View view2131230911;

    @UiThread
    public AZJCleanCacheWarningDialog_ViewBinding(final AZJCleanCacheWarningDialog target, View source) {
        this.target = target;

        View view;
        // Throws if the layout has no view with this id; the string names the handler method in
        // that error.
        view = Utils.findRequiredView(source, R.id.clean_cache_btn_l, "method 'onBtnLClicked'");
        view2131230910 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnLClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.clean_cache_btn_r, "method 'onBtnRClicked'");
        view2131230911 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnRClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AZJCleanCacheWarningDialog target = this.target;
        // Unbinding twice throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Detaches the listeners so the buttons no longer call into the dialog.
        view2131230910.setOnClickListener(null);
        view2131230910 = null;
        view2131230911.setOnClickListener(null);
        view2131230911 = null;
    }
}
