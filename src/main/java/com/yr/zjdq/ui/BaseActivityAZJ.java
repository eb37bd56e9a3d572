/*
 * Provides a base activity for the app's screens that reports lifecycle events to push and
 * analytics services. It can optionally register with EventBus, binds ButterKnife views whenever a
 * layout id is set, and plays slide animations when activities open and close. A loading popup is
 * created on first use and swallows back presses while it is showing. Subclasses call
 * showLoadingPopupWindow and hideLoadingPopupWindow, and they can override the empty popup
 * animation callbacks.
 */
package com.yr.zjdq.ui;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.coder.mario.android.lib.base.dialog.BasePopupWindow;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.yr.zjdq.R;
import com.yr.zjdq.dialog.LoadingPopupWindow;
import com.yr.zjdq.manager.StatisticsManager;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivityAZJ
        extends com.coder.mario.android.lib.base.BaseActivity
        implements BasePopupWindow.PopupWindowCallback {

    /**
     * Stays null until first needed; every access goes through getLoadingPopupWindow, which
     * creates it.
     */
    private LoadingPopupWindow mLoadingPopupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PushAgent.getInstance(this).onAppStart();
        // shouldBindEvent is checked again in onDestroy, so an override must return the same value
        // at both points, or the registration and unregistration will not match.
        if (shouldBindEvent()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        StatisticsManager.getInstance().onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatisticsManager.getInstance().onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops EventBus from delivering events to an
        // activity that is being torn down.
        if (shouldBindEvent()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    protected boolean shouldBindEvent() {
        return false;
    }

    /**
     * Declared final so that no subclass can set a layout id without binding. Binding runs after
     * super.setContentView, so the layout's views exist when ButterKnife looks them up.
     */
    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // The transition override has to follow the start call, which it applies to.
        overridePendingTransition(R.anim.slide_in_right, R.anim.activity_stay);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.slide_in_right, R.anim.activity_stay);
    }

    @Override
    public void finish() {
        super.finish();
        // An enter animation of 0 gives the activity being revealed no animation, while this one
        // slides out.
        overridePendingTransition(0, R.anim.slide_out_left);
    }

    public void finishWithout() {
        // Calls the platform finish directly, which skips the slide-out override in finish above.
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // This call creates the popup on the first back press even if it was never shown. While
        // the popup is showing, back is consumed and the activity stays open.
        LoadingPopupWindow popupWindow = getLoadingPopupWindow();
        if (popupWindow != null && popupWindow.isShowing())
            return;
        super.onBackPressed();
    }

    private LoadingPopupWindow getLoadingPopupWindow() {
        if (mLoadingPopupWindow == null) {
            mLoadingPopupWindow = new LoadingPopupWindow(this);
            mLoadingPopupWindow.addWindowCallback(this);
        }
        return mLoadingPopupWindow;
    }

    public void showLoadingPopupWindow(Bundle bundle) {
        getLoadingPopupWindow().show(bundle);
    }

    public void hideLoadingPopupWindow(Bundle bundle) {
        getLoadingPopupWindow().dismiss(bundle);
    }

    @Override
    public void onShowAnimatorStarted(Bundle bundle) {

    }

    @Override
    public void onShowAnimatorCompleted(Bundle bundle) {

    }

    @Override
    public void onHideAnimatorStarted(Bundle bundle) {

    }

    @Override
    public void onHideAnimatorCompleted(Bundle bundle) {

    }

}
