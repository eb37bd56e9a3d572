/*
 * Binds the offline-cache screen's menu, list, empty layout, toolbar, and delete and select
 * buttons to activity fields, and attaches listener objects to four clickable views. The views
 * with listeners are also kept here so unbind can remove the listeners after the activity fields
 * are nulled. Unbind runs once per binding.
 */
package com.yr.zjdq.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yr.zjdq.R;
import com.yr.zjdq.widget.EmptyLayout;

/**
 * Binds the offline-cache screen's views; its clicks go through the joined Offline* and
 * DeleteSelectedClickListener classes.
 */
public class OfflineCacheActivity_ViewBinding implements Unbinder {
    private OfflineCacheActivity target;

    private View menuView;

    private View deleteView;

    private View selectView;

    private View arrowView;

    @UiThread
    public OfflineCacheActivity_ViewBinding(OfflineCacheActivity activity) {
        // Works like the two-argument form with the decor view as the root, so the content view
        // must already be set.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public OfflineCacheActivity_ViewBinding(final OfflineCacheActivity target, View source) {
        this.target = target;

        View view;
        // A missing id, or a view that is not a TextView, throws, and the quoted text naming the
        // field and method appears in the message.
        view = Utils.findRequiredView(source, R.id.tool_bar_menu, "field 'mMenu' and method 'tool_bar_menu'");
        target.mMenu = Utils.castView(view, R.id.tool_bar_menu, "field 'mMenu'", TextView.class);
        menuView = view;
        view.setOnClickListener(new OfflineToolBarMenuListener(this, target));
        // The list, empty layout and toolbar have no listeners and are only nulled on unbind.
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.activity_downloaded_video_video_list, "field 'mRecycleView'", RecyclerView.class);
        target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.activity_downloaded_video_empty_layout, "field 'mEmptyLayout'", EmptyLayout.class);
        target.mToolBarLayout = Utils.findRequiredViewAsType(source, R.id.activity_downloaded_video_tool_bar, "field 'mToolBarLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.include_video_operate_tool_bar_btn_delete, "field 'mDeleteBtn' and method 'deleteAllSelectedItems'");
        target.mDeleteBtn = Utils.castView(view, R.id.include_video_operate_tool_bar_btn_delete, "field 'mDeleteBtn'", TextView.class);
        deleteView = view;
        view.setOnClickListener(new DeleteSelectedClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.include_video_operate_tool_bar_btn_select, "field 'mSelectBtn' and method 'selectOrUnselectAllItems'");
        target.mSelectBtn = Utils.castView(view, R.id.include_video_operate_tool_bar_btn_select, "field 'mSelectBtn'", TextView.class);
        selectView = view;
        view.setOnClickListener(new OfflineSelectAllListener(this, target));
        // tool_bar_arrow has no activity field; arrowView is its only reference and is kept for
        // unbind.
        view = Utils.findRequiredView(source, R.id.tool_bar_arrow, "method 'tool_bar_arrow'");
        arrowView = view;
        view.setOnClickListener(new OfflineToolBarArrowListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        OfflineCacheActivity target = this.target;
        // Setting target to null first means a second unbind fails here instead of nulling the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMenu = null;
        target.mRecycleView = null;
        target.mEmptyLayout = null;
        target.mToolBarLayout = null;
        target.mDeleteBtn = null;
        target.mSelectBtn = null;

        // Each listener holds this binding and the activity, so removing the listeners drops those
        // references from the views.
        menuView.setOnClickListener(null);
        menuView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
        selectView.setOnClickListener(null);
        selectView = null;
        arrowView.setOnClickListener(null);
        arrowView = null;
    }
}
