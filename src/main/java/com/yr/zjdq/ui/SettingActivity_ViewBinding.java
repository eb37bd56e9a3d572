/*
 * Connects SettingActivity's fields to views under a root view and attaches its click and
 * checked-change listeners; unbind() undoes all of it. Each view that gets a listener is also kept
 * in a field of this class, so unbind() can remove exactly those listeners. Every listener object
 * receives both this binding and the activity. unbind() may run only once.
 */
package com.yr.zjdq.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yr.zjdq.R;
import com.yr.zjdq.widget.PHSwitch;

/**
 * Binds the settings screen's views; clicks and switch changes go through the joined Setting*
 * listener classes.
 */
public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind(); null afterwards marks the binding as
     * cleared.
     */
    private SettingActivity target;

    /**
     * Kept only so unbind() can remove the listener; the activity's own mPathBar reference to the
     * same view is nulled before that happens.
     */
    private View pathBarView;

    private View switch4GView;

    private View pushSwitchView;

    private View jumpSwitchView;

    private View qtyView;

    private View clearCacheView;

    private View updateAppView;

    private View backView;

    /**
     * Uses the window's decor view as the root, so the activity's content view must already be set
     * or the required lookups below fail.
     */
    @UiThread
    public SettingActivity_ViewBinding(SettingActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        target.mAppVersion = Utils.findRequiredViewAsType(source, R.id.app_version, "field 'mAppVersion'", TextView.class);
        target.mCacheSize = Utils.findRequiredViewAsType(source, R.id.app_cache_size, "field 'mCacheSize'", TextView.class);
        // The same view serves as a field and as a click target. It is looked up once as a plain
        // View and then cast to LinearLayout for the field; the description string is used in the
        // exception if the view is missing or has the wrong type.
        view = Utils.findRequiredView(source, R.id.ll_path_bar, "field 'mPathBar' and method 'll_path_bar'");
        target.mPathBar = Utils.castView(view, R.id.ll_path_bar, "field 'mPathBar'", LinearLayout.class);
        pathBarView = view;
        view.setOnClickListener(new SettingPathBarClickListener(this, target));
        target.mPathText = Utils.findRequiredViewAsType(source, R.id.tv_path, "field 'mPathText'", TextView.class);
        target.mQText = Utils.findRequiredViewAsType(source, R.id.quality_text, "field 'mQText'", TextView.class);
        // The 4G switch gets both a click listener and a checked-change listener, so a single tap
        // can reach the activity through both. unbind() removes both.
        view = Utils.findRequiredView(source, R.id.switch_4G, "field 'mSwitch', method 'switch_4G', and method 'onChanged'");
        target.mSwitch = Utils.castView(view, R.id.switch_4G, "field 'mSwitch'", PHSwitch.class);
        switch4GView = view;
        view.setOnClickListener(new SettingSwitch4GClickListener(this, target));
        ((CompoundButton) view).setOnCheckedChangeListener(new SettingChangedListener(this, target));
        view = Utils.findRequiredView(source, R.id.switch_video_push, "field 'phSwitch' and method 'onPushSwitch'");
        target.phSwitch = Utils.castView(view, R.id.switch_video_push, "field 'phSwitch'", PHSwitch.class);
        pushSwitchView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new SettingPushSwitchListener(this, target));
        view = Utils.findRequiredView(source, R.id.switch_video_jump, "field 'switch_video_jump' and method 'onJumpSwitch'");
        target.switch_video_jump = Utils.castView(view, R.id.switch_video_jump, "field 'switch_video_jump'", PHSwitch.class);
        jumpSwitchView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new SettingJumpSwitchListener(this, target));
        // The activity has no fields for these four views. Only their listeners are attached, so
        // the fields of this class are the only references kept to them.
        view = Utils.findRequiredView(source, R.id.qity_hde, "method 'select_qty'");
        qtyView = view;
        view.setOnClickListener(new SettingSelectQtyClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.clear_cache_btn, "method 'clear_cache_btn'");
        clearCacheView = view;
        view.setOnClickListener(new SettingClearCacheClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.update_app_btn, "method 'update_app_btn'");
        updateAppView = view;
        view.setOnClickListener(new SettingUpdateAppClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.activity_top_bar_title_back_btn, "method 'onBack'");
        backView = view;
        view.setOnClickListener(new SettingBackClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingActivity target = this.target;
        // Copies target to a local first, so this.target can be cleared and the activity's fields
        // are still reachable below; a second unbind() throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the activity's view fields so it holds no views after unbind.
        target.mAppVersion = null;
        target.mCacheSize = null;
        target.mPathBar = null;
        target.mPathText = null;
        target.mQText = null;
        target.mSwitch = null;
        target.phSwitch = null;
        target.switch_video_jump = null;

        // Each listener is detached before its reference is dropped, so the views no longer hold
        // listeners that point to this binding and the activity.
        pathBarView.setOnClickListener(null);
        pathBarView = null;
        switch4GView.setOnClickListener(null);
        ((CompoundButton) switch4GView).setOnCheckedChangeListener(null);
        switch4GView = null;
        ((CompoundButton) pushSwitchView).setOnCheckedChangeListener(null);
        pushSwitchView = null;
        ((CompoundButton) jumpSwitchView).setOnCheckedChangeListener(null);
        jumpSwitchView = null;
        qtyView.setOnClickListener(null);
        qtyView = null;
        clearCacheView.setOnClickListener(null);
        clearCacheView = null;
        updateAppView.setOnClickListener(null);
        updateAppView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
