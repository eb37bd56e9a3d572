/*
 * Binds the download-network warning layout's left and right buttons to onBtnLClicked and
 * onBtnRClicked with debounced listeners. unbind detaches both listeners and clears the held
 * views. Only clicks are bound, not fields.
 */
package com.yr.zjdq.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yr.zjdq.R;

public class AZJDownloadNetworkWarningDialog_ViewBinding implements Unbinder {
    private AZJDownloadNetworkWarningDialog target;

    /**
     * Kept so unbind can remove the listeners set in the constructor.
     */
    private View view2131230982;
    private View view2131230983;

    @UiThread
    public AZJDownloadNetworkWarningDialog_ViewBinding(final AZJDownloadNetworkWarningDialog target, View source) {
        this.target = target;

        View view;
        // Throws at once if the inflated layout lacks this id; the string names the handler in the
        // error.
        view = Utils.findRequiredView(source, R.id.download_network_btn_l, "method 'onBtnLClicked'");
        view2131230982 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnLClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.download_network_btn_r, "method 'onBtnRClicked'");
        view2131230983 = view;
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
        AZJDownloadNetworkWarningDialog target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Detaches each listener so the views stop calling into the dialog.
        view2131230982.setOnClickListener(null);
        view2131230982 = null;
        view2131230983.setOnClickListener(null);
        view2131230983 = null;
    }
}
