/*
 * Assigns the battery ImageView and the time TextView of a TimeBatteryView by id from the source
 * view. Construction throws if either is missing or of the wrong type, and unbind nulls both
 * fields and throws if called a second time.
 */
package com.yr.zjdq.widget.media;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yr.zjdq.R;

public class TimeBatteryView_ViewBinding implements Unbinder {
    private TimeBatteryView target;

    @UiThread
    public TimeBatteryView_ViewBinding(TimeBatteryView target) {
        // The target is its own search root, matching the bind call in TimeBatteryView's init.
        this(target, target);
    }

    @UiThread
    public TimeBatteryView_ViewBinding(TimeBatteryView target, View source) {
        this.target = target;

        target.mIvBattery = Utils.findRequiredViewAsType(source, R.id.iv_battery, "field 'mIvBattery'", ImageView.class);
        target.mIvTime = Utils.findRequiredViewAsType(source, R.id.iv_time, "field 'mIvTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TimeBatteryView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBattery = null;
        target.mIvTime = null;
    }
}
