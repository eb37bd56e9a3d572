/*
 * Forwards debounced clicks on the dismiss view to SharePopupWindow.JumpOnClick, which dismisses
 * with channel 0; the binding installs and later removes it.
 */
package com.yr.zjdq.widget.pop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SharePopupWindow_ViewBinding$5 extends DebouncingOnClickListener {
    final SharePopupWindow target;
    final SharePopupWindow_ViewBinding this$0;

    SharePopupWindow_ViewBinding$5(SharePopupWindow_ViewBinding binding, SharePopupWindow target)
    {
        super();
        this$0 = binding;
        this.target = target;
    }

    public void doClick(View p0)
    {
        target.JumpOnClick(p0);
    }
}
