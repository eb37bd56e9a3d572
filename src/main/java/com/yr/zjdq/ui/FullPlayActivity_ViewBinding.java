/*
 * Binds FullPlayActivity's single player field to the vv_full_player view in its window, failing
 * if that view is missing or of another type. unbind clears the field and throws if it is called a
 * second time.
 */
package com.yr.zjdq.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yr.zjdq.R;
import com.yr.zjdq.media.QyVideoView;

public class FullPlayActivity_ViewBinding implements Unbinder {
    private FullPlayActivity target;

    @UiThread
    public FullPlayActivity_ViewBinding(FullPlayActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public FullPlayActivity_ViewBinding(FullPlayActivity target, View source) {
        this.target = target;

        target.mVideoView = Utils.findRequiredViewAsType(source, R.id.vv_full_player, "field 'mVideoView'", QyVideoView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FullPlayActivity target = this.target;
        // target is cleared before the field is nulled, so a second call always reaches this
        // exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVideoView = null;
    }
}
