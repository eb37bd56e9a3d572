/*
 * Subclasses TabLayout without changing its behavior; the three constructors only pass their
 * arguments on, so it can be built in code or inflated from XML with a style.
 */
package com.yr.zjdq.widget.tab;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;

/**
 * 页面顶部的标签栏（TabLayout）
 */
public class YJTabLayout extends TabLayout {

    public YJTabLayout(Context context) {
        super(context);
    }

    public YJTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YJTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
