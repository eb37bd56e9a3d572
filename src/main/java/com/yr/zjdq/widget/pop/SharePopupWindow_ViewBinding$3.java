/*
 * Forwards debounced clicks on the qzone share view to SharePopupWindow.onQzoneClick, which
 * dismisses with channel 2; the binding installs and later removes it.
 */
package com.yr.zjdq.widget.pop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SharePopupWindow_ViewBinding$3 extends DebouncingOnClickListener {
    final SharePopupWindow target;
    final SharePopupWindow_ViewBinding this$0;

    SharePopupWindow_ViewBinding$3(SharePopupWindow_ViewBinding binding, SharePopupWindow target)
    {
        super();
        this$0 = binding;
        this.target = target;
    }

    public void doClick(View p0)
    {
        target.onQzoneClick(p0);
    }
}
