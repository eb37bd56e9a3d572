/*
 * Connects a SelectClarityView to its inflated layout. It finds the four clarity TextViews and the
 * root frame by id, assigns them to the view's fields, and routes each one's clicks to the
 * matching handler. unbind undoes both the field assignments and the click listeners.
 */
package com.yr.zjdq.widget.media;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yr.zjdq.R;

public class SelectClarityView_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, which is how a second unbind is detected.
     */
    private SelectClarityView target;

    /**
     * These views are kept here so unbind can detach their listeners after the target's fields
     * have already been nulled.
     */
    private View tv1080View;
    private View tv720View;
    private View tv360View;
    private View tv270View;
    private View llRoot1View;

    @UiThread
    public SelectClarityView_ViewBinding(SelectClarityView target) {
        // The target itself is the search root. SelectClarityView's init inflates with
        // attachToRoot true, so the root it binds against is the view itself.
        this(target, target);
    }

    @UiThread
    public SelectClarityView_ViewBinding(final SelectClarityView target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, and the description string names the
        // field and method in that error. castView then throws if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.tv_1080, "field 'mTv1080' and method 'onMTv1080Clicked'");
        target.mTv1080 = Utils.castView(view, R.id.tv_1080, "field 'mTv1080'", TextView.class);
        tv1080View = view;
        // DebouncingOnClickListener is ButterKnife's guard against rapid repeated clicks, and
        // doClick forwards to the annotated handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMTv1080Clicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_720, "field 'mTv720' and method 'onMTv720Clicked'");
        target.mTv720 = Utils.castView(view, R.id.tv_720, "field 'mTv720'", TextView.class);
        tv720View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMTv720Clicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_360, "field 'mTv360' and method 'onMTv360Clicked'");
        target.mTv360 = Utils.castView(view, R.id.tv_360, "field 'mTv360'", TextView.class);
        tv360View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMTv360Clicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_270, "field 'mTv270' and method 'onMTv270Clicked'");
        target.mTv270 = Utils.castView(view, R.id.tv_270, "field 'mTv270'", TextView.class);
        tv270View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMTv270Clicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_root1, "field 'mLlRoot' and method 'onRoot'");
        target.mLlRoot = Utils.castView(view, R.id.ll_root1, "field 'mLlRoot'", FrameLayout.class);
        llRoot1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRoot();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectClarityView target = this.target;
        // Unbinding twice is an error rather than a silent no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTv1080 = null;
        target.mTv720 = null;
        target.mTv360 = null;
        target.mTv270 = null;
        target.mLlRoot = null;

        // Each anonymous listener captured target, so clearing the listeners drops those
        // references and stops later clicks from reaching a view that has been unbound.
        tv1080View.setOnClickListener(null);
        tv1080View = null;
        tv720View.setOnClickListener(null);
        tv720View = null;
        tv360View.setOnClickListener(null);
        tv360View = null;
        tv270View.setOnClickListener(null);
        tv270View = null;
        llRoot1View.setOnClickListener(null);
        llRoot1View = null;
    }
}
