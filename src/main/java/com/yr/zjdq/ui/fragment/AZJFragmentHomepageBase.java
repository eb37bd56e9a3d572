/*
 * Base for home page tabs, with empty scroll-to-top, shown and hidden hooks for tabs to override.
 */
package com.yr.zjdq.ui.fragment;

import com.yr.zjdq.ui.BaseFragmentAZJ;

public abstract class AZJFragmentHomepageBase extends BaseFragmentAZJ {

    public void scroll2Top() {
        //todo 子类自己实现
    }

    public void onFragmentShow() {
    }

    public void onFragmentHide() {
    }
}
