/*
 * Gives an animator a width property backed by the view's layout params; MATCH_PARENT or
 * WRAP_CONTENT are read back as their negative constants, and each set requests a new layout.
 */
package com.yr.zjdq.widget;

import android.view.View;

/**
 * 包装 View 的宽度，供属性动画 ObjectAnimator.ofInt(wrapper, "width", ...) 改变
 */
public class ViewWrapper {

    private final View mTarget;

    public ViewWrapper(View target) {
        this.mTarget = target;
    }

    public int getWidth() {
        return mTarget.getLayoutParams().width;
    }

    public void setWidth(int width) {
        mTarget.getLayoutParams().width = width;
        mTarget.requestLayout();
    }
}
