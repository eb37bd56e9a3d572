/*
 * Looks up the loading popup's progress bar by id and assigns it to the popup's field. unbind
 * clears that field, and it works only once.
 */
package com.yr.zjdq.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yr.zjdq.R;

public class LoadingPopupWindow_ViewBinding implements Unbinder {
    private LoadingPopupWindow target;

    @UiThread
    public LoadingPopupWindow_ViewBinding(
            LoadingPopupWindow target, View source) {
        this.target = target;

        // Throws, naming mProgressBar, if the layout lacks the id or the view is not a
        // ProgressBar.
        target.mProgressBar = Utils.findRequiredViewAsType(source,
                R.id.custom_id_pop_progress, "field 'mProgressBar'",
                ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoadingPopupWindow target = this.target;
        // A repeated unbind throws because target was nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mProgressBar = null;
    }
}
