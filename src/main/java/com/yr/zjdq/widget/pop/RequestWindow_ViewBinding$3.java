/*
 * Forwards debounced clicks on a RequestWindow's content layout to its backgroundClickListener
 * method; the binding installs it and unbind removes it again.
 */
package com.yr.zjdq.widget.pop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RequestWindow_ViewBinding$3 extends DebouncingOnClickListener {
    final RequestWindow target;
    final RequestWindow_ViewBinding this$0;

    RequestWindow_ViewBinding$3(RequestWindow_ViewBinding binding, RequestWindow target)
    {
        super();
        this$0 = binding;
        this.target = target;
    }

    public void doClick(View p0)
    {
        target.backgroundClickListener(p0);
    }
}
