/*
 * Switch whose checked state can be frozen. While autoCheck is false every setChecked call is
 * ignored, including the one a tap makes through toggle. Code must enable autoCheck before it
 * changes the state itself.
 */
package com.yr.zjdq.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/**
 * 关闭自动选择状态的Switch
 */

public class PHSwitch extends Switch {
    private boolean autoCheck = true;

    public PHSwitch(Context context) {
        super(context);
    }

    public PHSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PHSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setChecked(boolean checked) {
        if (autoCheck)
            super.setChecked(checked);
    }

    public void setAutoCheck(boolean autoCheck) {
        this.autoCheck = autoCheck;
    }
}
