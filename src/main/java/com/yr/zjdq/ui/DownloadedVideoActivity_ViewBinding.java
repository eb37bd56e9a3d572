/*
 * Fills DownloadedVideoActivity's view fields from its layout and routes toolbar clicks back to
 * the activity. The constructor looks up each required view by id inside the source view and
 * stores it in the activity's field. For each clickable view it also keeps the view in a private
 * field and attaches a debouncing click listener that calls an activity method. unbind undoes all
 * of this: it clears the activity fields, detaches each listener and drops the held views, and it
 * may run only once per binding.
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

public class DownloadedVideoActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
     */
    private DownloadedVideoActivity target;

    /**
     * The four view fields hold only the views that got a click listener, so unbind can detach
     * them; view2131231600 is the only reference kept to the arrow view, which has no activity
     * field.
     */
    private View view2131231139;

    private View view2131231140;

    private View view2131231602;

    private View view2131231600;

    @UiThread
    public DownloadedVideoActivity_ViewBinding(DownloadedVideoActivity activity) {
        // The window's decor view is used as the search root, so ids anywhere in the activity's
        // window can be found.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public DownloadedVideoActivity_ViewBinding(final DownloadedVideoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
        // quoted text names the field in that error.
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.activity_downloaded_video_video_list, "field 'mRecycleView'", RecyclerView.class);
        target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.activity_downloaded_video_empty_layout, "field 'mEmptyLayout'", EmptyLayout.class);
        // Lookup and cast are separate steps here because the same view both fills mDeleteBtn and
        // receives a listener.
        view = Utils.findRequiredView(source, R.id.include_video_operate_tool_bar_btn_delete, "field 'mDeleteBtn' and method 'deleteAllSelectedItems'");
        target.mDeleteBtn = Utils.castView(view, R.id.include_video_operate_tool_bar_btn_delete, "field 'mDeleteBtn'", TextView.class);
        view2131231139 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // deleteAllSelectedItems takes no argument, while the menu and arrow handlers
                // below receive the clicked view.
                target.deleteAllSelectedItems();
            }
        });
        view = Utils.findRequiredView(source, R.id.include_video_operate_tool_bar_btn_select, "field 'mSelectBtn' and method 'selectOrUnselectAllItems'");
        target.mSelectBtn = Utils.castView(view, R.id.include_video_operate_tool_bar_btn_select, "field 'mSelectBtn'", TextView.class);
        view2131231140 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectOrUnselectAllItems();
            }
        });
        target.mToolBarLayout = Utils.findRequiredViewAsType(source, R.id.activity_downloaded_video_tool_bar, "field 'mToolBarLayout'", LinearLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_web_title, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tool_bar_menu, "field 'mMenu' and method 'tool_bar_menu'");
        target.mMenu = Utils.castView(view, R.id.tool_bar_menu, "field 'mMenu'", TextView.class);
        view2131231602 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tool_bar_menu(p0);
            }
        });
        // This view gets only a click handler and is never stored on the activity.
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
        DownloadedVideoActivity target = this.target;
        // A second unbind throws instead of doing nothing, and target is cleared first so the
        // binding counts as cleared even if a later step fails.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycleView = null;
        target.mEmptyLayout = null;
        target.mDeleteBtn = null;
        target.mSelectBtn = null;
        target.mToolBarLayout = null;
        target.mTvTitle = null;
        target.mMenu = null;

        // Removing the listeners drops the views' references to the anonymous listeners, which
        // capture the activity.
        view2131231139.setOnClickListener(null);
        view2131231139 = null;
        view2131231140.setOnClickListener(null);
        view2131231140 = null;
        view2131231602.setOnClickListener(null);
        view2131231602 = null;
        view2131231600.setOnClickListener(null);
        view2131231600 = null;
    }
}
