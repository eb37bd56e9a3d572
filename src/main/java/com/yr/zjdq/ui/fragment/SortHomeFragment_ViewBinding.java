/*
 * Connects SortHomeFragment's annotated fields and click methods to views in an inflated layout,
 * and undoes this in unbind. The constructor looks up each view by id, assigns it to the fragment
 * field, and attaches debounced click listeners that call the fragment's handler methods. The
 * views that have listeners are also kept here, so unbind can detach those listeners after
 * clearing the fragment's fields.
 */
package com.yr.zjdq.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yr.zjdq.R;
import com.yr.zjdq.widget.tab.YJTabLayout;

public class SortHomeFragment_ViewBinding implements Unbinder {
    private SortHomeFragment target;
    /**
     * These three views are held only so unbind can remove their click listeners; they are the
     * loading view, the search icon and the back arrow, in that order.
     */
    private View view2131231321;
    private View view2131231242;
    private View view2131231600;

    @UiThread
    public SortHomeFragment_ViewBinding(final SortHomeFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType fails with the quoted field description if the id is missing or
        // the view has a different type, so layout and fields must match.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", YJTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.fg_home_view_pager, "field 'mViewPager'", ViewPager.class);
        // ll_loading is both a field and a click target, so one lookup serves both and the same
        // view is stored twice.
        View view = Utils.findRequiredView(source, R.id.ll_loading, "field 'mLLLoading' and method 'clickRefresh'");
        target.mLLLoading = view;
        this.view2131231321 = view;
        // The debouncing listener drops extra clicks that come in quick succession, so a double
        // tap on the loading view starts only one retry.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickRefresh(p0);
            }
        });
        target.mIvLoadingName = Utils.findRequiredViewAsType(source, R.id.tv_loading_name, "field 'mIvLoadingName'", TextView.class);
        target.mIvLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mIvLoading'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_find, "method 'goSearchPage'");
        this.view2131231242 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goSearchPage(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tool_bar_arrow, "method 'goBack'");
        this.view2131231600 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goBack(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy is taken so that target can be nulled first; a second unbind then finds
        // null and throws instead of clearing twice.
        SortHomeFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mTabLayout = null;
            target.mViewPager = null;
            target.mLLLoading = null;
            target.mIvLoadingName = null;
            target.mIvLoading = null;
            // Removing the listeners stops these views from keeping a reference to the fragment
            // through their click callbacks.
            this.view2131231321.setOnClickListener(null);
            this.view2131231321 = null;
            this.view2131231242.setOnClickListener(null);
            this.view2131231242 = null;
            this.view2131231600.setOnClickListener(null);
            this.view2131231600 = null;
        }
    }
}
