/*
 * Connects a video-catalogue screen's views to a VideoDepotActivity: a refreshable list, three
 * horizontally scrolling filter menus with their inner layouts, a menu summary, title and loading
 * indicator. The constructor resolves every view by id under one root, assigns it to the matching
 * activity field and wires three clickable views to activity methods through debounced listeners.
 * unbind may run once: it drops the activity reference, nulls all fifteen fields it set and
 * detaches the three listeners.
 */
package com.yr.zjdq.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yr.zjdq.R;
import com.yr.zjdq.widget.YRecyclerView;

public class VideoDepotActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null afterwards marks the binding as spent.
     */
    private VideoDepotActivity target;

    /**
     * Only views carrying listeners are kept, so unbind can remove exactly those listeners later.
     */
    private View menuInfoLayoutView;
    private View findBtnView;
    private View toolBarArrowView;

    @UiThread
    public VideoDepotActivity_ViewBinding(VideoDepotActivity target) {
        // Uses the whole window as the lookup root, so setContentView must already have run or the
        // required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoDepotActivity_ViewBinding(final VideoDepotActivity target, View source) {
        this.target = target;

        View view;
        // YRecyclerView is requested as the type, so a plain RecyclerView under this id would make
        // the lookup throw.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.depot_recycle_view, "field 'recyclerView'", YRecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mMenuLayout = Utils.findRequiredViewAsType(source, R.id.depot_tab_menu, "field 'mMenuLayout'", LinearLayout.class);
        // These fields are named Recycle but hold HorizontalScrollView instances; the activity
        // must declare them with a compatible type.
        target.mGenresMenuRecycle = Utils.findRequiredViewAsType(source, R.id.depot_tab_genres_scroll, "field 'mGenresMenuRecycle'", HorizontalScrollView.class);
        target.mAreaMenuRecycle = Utils.findRequiredViewAsType(source, R.id.depot_tab_area_scroll, "field 'mAreaMenuRecycle'", HorizontalScrollView.class);
        target.mTimeMenuRecycle = Utils.findRequiredViewAsType(source, R.id.depot_tab_time_scroll, "field 'mTimeMenuRecycle'", HorizontalScrollView.class);
        target.mGenresMenuLayout = Utils.findRequiredViewAsType(source, R.id.depot_genres_layout, "field 'mGenresMenuLayout'", LinearLayout.class);
        target.mAreaMenuLayout = Utils.findRequiredViewAsType(source, R.id.depot_area_layout, "field 'mAreaMenuLayout'", LinearLayout.class);
        target.mTimeMenuLayout = Utils.findRequiredViewAsType(source, R.id.depot_time_layout, "field 'mTimeMenuLayout'", LinearLayout.class);
        target.mMenuInfo = Utils.findRequiredViewAsType(source, R.id.menu_info_text, "field 'mMenuInfo'", TextView.class);
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.tv_web_title, "field 'mTitleView'", TextView.class);
        target.mLoadText = Utils.findRequiredViewAsType(source, R.id.tv_loading_name, "field 'mLoadText'", TextView.class);
        target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'mLoadingView'", LinearLayout.class);
        target.mLoadImg = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mLoadImg'", ImageView.class);
        // The description names both the field and the click method so a missing id reports both
        // in its error.
        view = Utils.findRequiredView(source, R.id.menu_info_layout, "field 'mMenuInfoLayout' and method 'menu_info_layout'");
        // The same view object found above is cast and stored, so field and listener refer to one
        // view.
        target.mMenuInfoLayout = Utils.castView(view, R.id.menu_info_layout, "field 'mMenuInfoLayout'", RelativeLayout.class);
        menuInfoLayoutView = view;
        // Clicks go to the activity's method with the clicked view; repeated taps in quick
        // succession are dropped by the debouncing base class.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.menu_info_layout(p0);
            }
        });
        // The find button and the toolbar arrow below are bound only for clicks and get no
        // activity field.
        view = Utils.findRequiredView(source, R.id.iv_find, "method 'iv_find'");
        findBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.iv_find(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tool_bar_arrow, "method 'tool_bar_arrow'");
        toolBarArrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tool_bar_arrow(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoDepotActivity target = this.target;
        // Calling unbind twice throws rather than silently re-clearing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields so the guard above holds even if a later step
        // throws.
        this.target = null;

        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.mMenuLayout = null;
        target.mGenresMenuRecycle = null;
        target.mAreaMenuRecycle = null;
        target.mTimeMenuRecycle = null;
        target.mGenresMenuLayout = null;
        target.mAreaMenuLayout = null;
        target.mTimeMenuLayout = null;
        target.mMenuInfo = null;
        target.mTitleView = null;
        target.mLoadText = null;
        target.mLoadingView = null;
        target.mLoadImg = null;
        target.mMenuInfoLayout = null;

        // Detaching listeners stops these views from keeping the activity alive through the
        // captured target.
        menuInfoLayoutView.setOnClickListener(null);
        menuInfoLayoutView = null;
        findBtnView.setOnClickListener(null);
        findBtnView = null;
        toolBarArrowView.setOnClickListener(null);
        toolBarArrowView = null;
    }
}
