/*
 * Connects the main screen's tab views to MainActivity fields when it is constructed and undoes
 * this in unbind. Each tab layout is looked up once, cast to FrameLayout for the activity field,
 * and also kept untyped in a viewNavTabLayout field of this binding. Unbind first nulls every
 * activity field and then uses those kept copies to remove the click listeners. A binding serves
 * one bind and one unbind, because a second unbind throws.
 */
package com.yr.zjdq.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yr.zjdq.R;

/**
 * Binds the main screen's navigation tabs and releases them in unbind(). The five tab layouts all
 * click through to MainActivity.onMainNavigationTabClicked, one MainNavTabListener class each.
 */
public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    private View viewNavTabLayout01;

    private View viewNavTabLayout02;

    private View viewNavTabLayout03;

    private View viewNavTabLayout04;

    private View viewNavTabLayout05;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // The one-argument form searches from the window's decor view, so setContentView must
        // already have run or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // Field suffixes run one lower than the ids: mNavigationTabIcon00 reads nav_tab_icon_01
        // and mNavigationTabIcon04 reads nav_tab_icon_05, and the tab layouts below follow the
        // same shift.
        target.mNavigationTabIcon00 = Utils.findRequiredViewAsType(source, R.id.nav_tab_icon_01, "field 'mNavigationTabIcon00'", ImageView.class);
        target.mNavigationTabIcon01 = Utils.findRequiredViewAsType(source, R.id.nav_tab_icon_02, "field 'mNavigationTabIcon01'", ImageView.class);
        target.mNavigationTabIcon02 = Utils.findRequiredViewAsType(source, R.id.nav_tab_icon_03, "field 'mNavigationTabIcon02'", ImageView.class);
        target.mNavigationTabIcon03 = Utils.findRequiredViewAsType(source, R.id.nav_tab_icon_04, "field 'mNavigationTabIcon03'", ImageView.class);
        target.mNavigationTabIcon04 = Utils.findRequiredViewAsType(source, R.id.nav_tab_icon_05, "field 'mNavigationTabIcon04'", ImageView.class);
        // The dot fields keep matching suffixes, 01 to 04 with ids 01 to 04, so only four dots are
        // bound for five tabs.
        target.mNavigationTabDot01 = Utils.findRequiredViewAsType(source, R.id.nav_tab_dot_01, "field 'mNavigationTabDot01'", ImageView.class);
        target.mNavigationTabDot02 = Utils.findRequiredViewAsType(source, R.id.nav_tab_dot_02, "field 'mNavigationTabDot02'", ImageView.class);
        target.mNavigationTabDot03 = Utils.findRequiredViewAsType(source, R.id.nav_tab_dot_03, "field 'mNavigationTabDot03'", ImageView.class);
        target.mNavigationTabDot04 = Utils.findRequiredViewAsType(source, R.id.nav_tab_dot_04, "field 'mNavigationTabDot04'", ImageView.class);
        // The quoted description is used only in the exception message thrown when the id is
        // absent from the layout.
        view = Utils.findRequiredView(source, R.id.nav_tab_layout_01, "field 'mNavigationTabLayout00' and method 'onMainNavigationTabClicked'");
        target.mNavigationTabLayout00 = Utils.castView(view, R.id.nav_tab_layout_01, "field 'mNavigationTabLayout00'", FrameLayout.class);
        viewNavTabLayout01 = view;
        // A listener is created once for each bound view and receives both this binding and the
        // activity.
        view.setOnClickListener(new MainNavTabListener(this, target));
        view = Utils.findRequiredView(source, R.id.nav_tab_layout_02, "field 'mNavigationTabLayout01' and method 'onMainNavigationTabClicked'");
        target.mNavigationTabLayout01 = Utils.castView(view, R.id.nav_tab_layout_02, "field 'mNavigationTabLayout01'", FrameLayout.class);
        viewNavTabLayout02 = view;
        view.setOnClickListener(new MainNavTabListenerB(this, target));
        view = Utils.findRequiredView(source, R.id.nav_tab_layout_03, "field 'mNavigationTabLayout02' and method 'onMainNavigationTabClicked'");
        target.mNavigationTabLayout02 = Utils.castView(view, R.id.nav_tab_layout_03, "field 'mNavigationTabLayout02'", FrameLayout.class);
        viewNavTabLayout03 = view;
        view.setOnClickListener(new MainNavTabListenerC(this, target));
        view = Utils.findRequiredView(source, R.id.nav_tab_layout_04, "field 'mNavigationTabLayout03' and method 'onMainNavigationTabClicked'");
        target.mNavigationTabLayout03 = Utils.castView(view, R.id.nav_tab_layout_04, "field 'mNavigationTabLayout03'", FrameLayout.class);
        viewNavTabLayout04 = view;
        view.setOnClickListener(new MainNavTabListenerD(this, target));
        view = Utils.findRequiredView(source, R.id.nav_tab_layout_05, "field 'mNavigationTabLayout04' and method 'onMainNavigationTabClicked'");
        target.mNavigationTabLayout04 = Utils.castView(view, R.id.nav_tab_layout_05, "field 'mNavigationTabLayout04'", FrameLayout.class);
        viewNavTabLayout05 = view;
        view.setOnClickListener(new MainNavTabListenerE(this, target));
        // screenLayout is a plain lookup with no listener, so unbind only nulls it.
        target.screenLayout = Utils.findRequiredViewAsType(source, R.id.main_screen_layout, "field 'screenLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // Clearing target before the nulling below marks the binding as spent, so a repeat call
        // fails at the check above.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these lets the activity release its view references after unbind; any later
        // access to them in MainActivity throws NullPointerException.
        target.mNavigationTabIcon00 = null;
        target.mNavigationTabIcon01 = null;
        target.mNavigationTabIcon02 = null;
        target.mNavigationTabIcon03 = null;
        target.mNavigationTabIcon04 = null;
        target.mNavigationTabDot01 = null;
        target.mNavigationTabDot02 = null;
        target.mNavigationTabDot03 = null;
        target.mNavigationTabDot04 = null;
        target.mNavigationTabLayout00 = null;
        target.mNavigationTabLayout01 = null;
        target.mNavigationTabLayout02 = null;
        target.mNavigationTabLayout03 = null;
        target.mNavigationTabLayout04 = null;
        target.screenLayout = null;

        // The activity fields are already null at this point, so the listeners are removed through
        // the binding's own copies of the same five views.
        viewNavTabLayout01.setOnClickListener(null);
        viewNavTabLayout01 = null;
        viewNavTabLayout02.setOnClickListener(null);
        viewNavTabLayout02 = null;
        viewNavTabLayout03.setOnClickListener(null);
        viewNavTabLayout03 = null;
        viewNavTabLayout04.setOnClickListener(null);
        viewNavTabLayout04 = null;
        viewNavTabLayout05.setOnClickListener(null);
        viewNavTabLayout05 = null;
    }
}
