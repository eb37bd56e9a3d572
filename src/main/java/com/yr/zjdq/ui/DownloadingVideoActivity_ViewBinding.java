/*
 * Fills DownloadingVideoActivity's view fields from its layout and connects its clickable views to
 * activity handlers. The constructor finds each view by id under the source view, casts and stores
 * it. For the delete, select, menu, concurrent-download and arrow views, it keeps the view in a
 * private field and attaches a debouncing listener that passes the clicked view to an activity
 * method. unbind clears the nine activity fields, detaches the five listeners and may be called
 * only once.
 */
package com.yr.zjdq.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yr.zjdq.R;
import com.yr.zjdq.widget.EmptyLayout;

public class DownloadingVideoActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a non-null value means the bindings are still live.
     */
    private DownloadingVideoActivity target;

    /**
     * Each of these five fields holds a view that has a click listener, so unbind can remove it
     * later.
     */
    private View view2131231139;

    private View view2131231140;

    private View view2131231602;

    private View view2131231670;

    private View view2131231600;

    @UiThread
    public DownloadingVideoActivity_ViewBinding(DownloadingVideoActivity activity) {
        // Binding against the decor view searches the whole window for the ids.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public DownloadingVideoActivity_ViewBinding(final DownloadingVideoActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent or the view is not of the requested
        // class, naming the field in the message.
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.activity_downloading_video_video_list, "field 'mRecycleView'", RecyclerView.class);
        target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.activity_downloading_video_empty_layout, "field 'mEmptyLayout'", EmptyLayout.class);
        view = Utils.findRequiredView(source, R.id.include_video_operate_tool_bar_btn_delete, "field 'mDeleteBtn' and method 'deleteAllSelectedItems'");
        target.mDeleteBtn = Utils.castView(view, R.id.include_video_operate_tool_bar_btn_delete, "field 'mDeleteBtn'", TextView.class);
        view2131231139 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Unlike the downloaded-video screen, these handlers receive the clicked view as
                // an argument.
                target.deleteAllSelectedItems(p0);
            }
        });
        // Layout ids for the toolbar buttons are shared with the downloaded-video screen, but the
        // handler name here has a capital S.
        view = Utils.findRequiredView(source, R.id.include_video_operate_tool_bar_btn_select, "field 'mSelectBtn' and method 'selectOrUnSelectAllItems'");
        target.mSelectBtn = Utils.castView(view, R.id.include_video_operate_tool_bar_btn_select, "field 'mSelectBtn'", TextView.class);
        view2131231140 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectOrUnSelectAllItems(p0);
            }
        });
        target.mToolBarLayout = Utils.findRequiredViewAsType(source, R.id.activity_downloading_video_tool_bar, "field 'mToolBarLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tool_bar_menu, "field 'mMenu' and method 'tool_bar_menu'");
        target.mMenu = Utils.castView(view, R.id.tool_bar_menu, "field 'mMenu'", TextView.class);
        view2131231602 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tool_bar_menu(p0);
            }
        });
        // mCacheSize is bound to R.id.file_size; the field and id names differ.
        target.mCacheSize = Utils.findRequiredViewAsType(source, R.id.file_size, "field 'mCacheSize'", TextView.class);
        // tv_all_down is only stored as a field and gets no click listener.
        target.tv_all_down = Utils.findRequiredViewAsType(source, R.id.tv_all_down, "field 'tv_all_down'", TextView.class);
        // This view both fills tv_meanwhile_down and sends its clicks to tvClick.
        view = Utils.findRequiredView(source, R.id.tv_meanwhile_down, "field 'tv_meanwhile_down' and method 'tvClick'");
        target.tv_meanwhile_down = Utils.castView(view, R.id.tv_meanwhile_down, "field 'tv_meanwhile_down'", TextView.class);
        view2131231670 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvClick(p0);
            }
        });
        // The arrow view is bound only for its click; no activity field holds it.
        view = Utils.findRequiredView(source, R.id.tool_bar_arrow, "method 'tool_bar_arrow'");
        view2131231600 = view;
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
        DownloadingVideoActivity target = this.target;
        // A repeated unbind throws; target is nulled before the field clearing so the cleared
        // state is recorded first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycleView = null;
        target.mEmptyLayout = null;
        target.mDeleteBtn = null;
        target.mSelectBtn = null;
        target.mToolBarLayout = null;
        target.mMenu = null;
        target.mCacheSize = null;
        target.tv_all_down = null;
        target.tv_meanwhile_down = null;

        // Detaching the listeners matters because each anonymous listener keeps a reference to the
        // activity.
        view2131231139.setOnClickListener(null);
        view2131231139 = null;
        view2131231140.setOnClickListener(null);
        view2131231140 = null;
        view2131231602.setOnClickListener(null);
        view2131231602 = null;
        view2131231670.setOnClickListener(null);
        view2131231670 = null;
        view2131231600.setOnClickListener(null);
        view2131231600 = null;
    }
}
