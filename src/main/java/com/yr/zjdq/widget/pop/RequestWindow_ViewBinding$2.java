/*
 * Forwards debounced clicks on a RequestWindow's left button to its leftClicked method; the
 * binding installs this listener and unbind removes it.
 */
package com.yr.zjdq.widget.pop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RequestWindow_ViewBinding$2 extends DebouncingOnClickListener {
    final RequestWindow target;
    final RequestWindow_ViewBinding this$0;

    RequestWindow_ViewBinding$2(RequestWindow_ViewBinding binding, RequestWindow target)
    {
        super();
        this$0 = binding;
        this.target = target;
    }

    public void doClick(View p0)
    {
        target.leftClicked(p0);
    }
}
