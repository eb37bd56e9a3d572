/*
 * Connects CatchTvRecommendActivity's three view fields and its back-arrow click handler to views
 * found under a root view, and clears them again in unbind.
 */
package com.lorderel.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.videos.R;
import com.app.videos.widget.VideosStateView;

public class CatchTvRecommendActivity_ViewBinding implements Unbinder {
    private CatchTvRecommendActivity target;

    private View clickBackView;

    @UiThread
    public CatchTvRecommendActivity_ViewBinding(CatchTvRecommendActivity target) {
        // Without an explicit root, the views are looked up in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CatchTvRecommendActivity_ViewBinding(final CatchTvRecommendActivity target, View source) {
        this.target = target;

        // Each lookup is required: ButterKnife's Utils throws if the id is missing or the view has
        // a different type, and the quoted text names the field in that error.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recommend_list, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        target.mStateView = Utils.findRequiredViewAsType(source, R.id.videos_res_id_state_view, "field 'mStateView'", VideosStateView.class);

        clickBackView = Utils.findRequiredView(source, R.id.tool_bar_arrow, "method 'clickBack'");
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on the arrow calls
        // clickBack only once.
        clickBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickBack(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CatchTvRecommendActivity target = this.target;
        // Each binding can be unbound only once; a second call throws because target is already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.mStateView = null;

        // Removing the listener stops the view from holding the activity through the anonymous
        // listener class.
        clickBackView.setOnClickListener(null);
        clickBackView = null;
    }
}
