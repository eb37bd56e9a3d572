/*
 * Binds the views of a video-cache screen to a VideoCacheActivity and routes their clicks to its
 * handler methods. The constructor looks up each view by id under a root view, stores some on the
 * activity's fields and attaches debounced click listeners that call back into the activity.
 * unbind reverses this once: it clears the activity's fields and detaches every listener.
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

public class VideoCacheActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to detect a second call.
     */
    private VideoCacheActivity target;

    /**
     * Clickable views are kept here so unbind can detach their listeners, including back, phone
     * and SD views that have no field on the activity.
     */
    private View videoCacheDownBtnView;
    private View editBtnView;
    private View backBtnView;
    private View phoneLayoutView;
    private View sdLayoutView;

    @UiThread
    public VideoCacheActivity_ViewBinding(VideoCacheActivity target) {
        // Searches from the window's decor view, so this constructor only works after the
        // activity's content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoCacheActivity_ViewBinding(final VideoCacheActivity target, View source) {
        this.target = target;

        View view;
        // The required lookups throw if an id is missing under source or the view has the wrong
        // type, so the layout must contain all these ids.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.video_cache_recycle, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.video_cache_down_btn, "field 'mDownBtn' and method 'video_cache_down_btn'");
        target.mDownBtn = Utils.castView(view, R.id.video_cache_down_btn, "field 'mDownBtn'", TextView.class);
        videoCacheDownBtnView = view;
        // The anonymous listener holds the final target, so the activity stays reachable from this
        // view until unbind removes the listener; the debouncing base class drops rapid repeat
        // clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.video_cache_down_btn(p0);
            }
        });
        target.mSdText = Utils.findRequiredViewAsType(source, R.id.tv_sd, "field 'mSdText'", TextView.class);
        target.mPhoneText = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mPhoneText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_edit, "field 'mEditBtn' and method 'iv_edit'");
        target.mEditBtn = Utils.castView(view, R.id.iv_edit, "field 'mEditBtn'", TextView.class);
        editBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.iv_edit(p0);
            }
        });
        target.mVideoCacheLayout = Utils.findRequiredViewAsType(source, R.id.video_cache_bottom_tab, "field 'mVideoCacheLayout'", LinearLayout.class);
        // Only a click handler is bound here, so this view is reachable only through backBtnView.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'iv_back'");
        backBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.iv_back(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_phone, "method 'll_phone'");
        phoneLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_phone(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sd, "method 'll_sd'");
        sdLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_sd(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoCacheActivity target = this.target;
        // A second unbind fails here instead of touching the cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.mDownBtn = null;
        target.mSdText = null;
        target.mPhoneText = null;
        target.mEditBtn = null;
        target.mVideoCacheLayout = null;

        // Removing each listener breaks the view-to-activity reference held by the anonymous
        // listeners.
        videoCacheDownBtnView.setOnClickListener(null);
        videoCacheDownBtnView = null;
        editBtnView.setOnClickListener(null);
        editBtnView = null;
        backBtnView.setOnClickListener(null);
        backBtnView = null;
        phoneLayoutView.setOnClickListener(null);
        phoneLayoutView = null;
        sdLayoutView.setOnClickListener(null);
        sdLayoutView = null;
    }
}
