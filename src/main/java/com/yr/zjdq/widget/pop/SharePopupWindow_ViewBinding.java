/*
 * Binds a SharePopupWindow to its layout. The tips TextView goes into mShareDialogTips, and each
 * of the five share and dismiss views gets a debounced listener that calls the matching handler.
 * Those five views are kept in fields so unbind can remove the listeners. unbind also nulls the
 * tips field, and because of the target check it can run only once.
 */
package com.yr.zjdq.widget.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yr.zjdq.R;

public class SharePopupWindow_ViewBinding implements Unbinder {
    private SharePopupWindow target;

    /**
     * There is one field per clicked view, in the order they are bound below; unbind nulls each
     * one after clearing its listener.
     */
    private View view2131231516;
    private View view2131231515;
    private View view2131231512;
    private View view2131231511;
    private View view2131231510;

    @UiThread
    public SharePopupWindow_ViewBinding(final SharePopupWindow target, View source) {
        this.target = target;

        View view;
        // The tips view is bound first, so a missing view or one that is not a TextView fails
        // before any listener is attached.
        target.mShareDialogTips = Utils.findRequiredViewAsType(source, R.id.share_dialog_tips, "field 'mShareDialogTips'", TextView.class);
        view = Utils.findRequiredView(source, R.id.share_dialog_weixin_circle, "method 'onIvWxcircleClick'");
        view2131231516 = view;
        view.setOnClickListener(new SharePopupWindow_ViewBinding$1(this, target));
        view = Utils.findRequiredView(source, R.id.share_dialog_weixin, "method 'onIvWechatClick'");
        view2131231515 = view;
        view.setOnClickListener(new SharePopupWindow_ViewBinding$2(this, target));
        view = Utils.findRequiredView(source, R.id.share_dialog_qzone, "method 'onQzoneClick'");
        view2131231512 = view;
        view.setOnClickListener(new SharePopupWindow_ViewBinding$3(this, target));
        view = Utils.findRequiredView(source, R.id.share_dialog_qq, "method 'onQQClick'");
        view2131231511 = view;
        view.setOnClickListener(new SharePopupWindow_ViewBinding$4(this, target));
        view = Utils.findRequiredView(source, R.id.share_dialog_dismiss, "method 'JumpOnClick'");
        view2131231510 = view;
        view.setOnClickListener(new SharePopupWindow_ViewBinding$5(this, target));
    }

    @CallSuper
    @Override
    public void unbind() {
        SharePopupWindow target = this.target;
        // A second call finds target null and throws instead of touching view fields that are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mShareDialogTips = null;

        view2131231516.setOnClickListener(null);
        view2131231516 = null;
        view2131231515.setOnClickListener(null);
        view2131231515 = null;
        view2131231512.setOnClickListener(null);
        view2131231512 = null;
        view2131231511.setOnClickListener(null);
        view2131231511 = null;
        view2131231510.setOnClickListener(null);
        view2131231510 = null;
    }
}
