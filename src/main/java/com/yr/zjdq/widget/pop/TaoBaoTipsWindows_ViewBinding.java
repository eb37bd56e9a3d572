/*
 * Assigns the image and exit views of a TaoBaoTipsWindows from its inflated layout and throws if
 * either id is missing or has the wrong type; unbind clears both fields once.
 */
package com.yr.zjdq.widget.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yr.zjdq.R;

public class TaoBaoTipsWindows_ViewBinding implements Unbinder {
    private TaoBaoTipsWindows target;

    @UiThread
    public TaoBaoTipsWindows_ViewBinding(TaoBaoTipsWindows target, View source) {
        this.target = target;

        target.mPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'mPic'", ImageView.class);
        target.mExitBtn = Utils.findRequiredViewAsType(source, R.id.tv_exit, "field 'mExitBtn'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        TaoBaoTipsWindows target = this.target;
        // The first unbind nulled target, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPic = null;
        target.mExitBtn = null;
    }
}
