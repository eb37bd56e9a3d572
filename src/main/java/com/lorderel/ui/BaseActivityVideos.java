/*
 * Base activity that gives every screen the same push and analytics lifecycle hooks, optional
 * EventBus registration, ButterKnife binding, slide transitions and a loading popup. Subclasses
 * turn on EventBus by overriding isEventBusEnabled; onCreate and onDestroy both read it, so it
 * must return the same value for the whole life of the activity. The popup is created lazily and
 * shown or hidden through showLoading and hideLoading, and the back key does nothing while it is
 * showing.
 */
package com.lorderel.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.app.videos.R;
import com.app.videos.util.RxLifecycleUtils;
import com.coder.mario.android.lib.base.dialog.BasePopupWindow;
import com.lorderel.dialog.VideosLoadingPopupWindow;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.uber.autodispose.AutoDisposeConverter;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivityVideos extends com.coder.mario.android.lib.base.BaseActivity
        implements BasePopupWindow.PopupWindowCallback {
    /**
     * Stays null until getLoadingPopup first creates it, and the same instance is reused after
     * that.
     */
    private VideosLoadingPopupWindow loadingPopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PushAgent.getInstance(this).onAppStart();
        if (isEventBusEnabled()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so that no event reaches an activity that is tearing
        // down, and matches the register call in onCreate.
        if (isEventBusEnabled()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * 返回绑定到当前Activity生命周期的AutoDispose转换器
     */
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return RxLifecycleUtils.bindLifecycle(this);
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding runs after super inflates the layout, so views annotated in subclasses can be
        // found; the method is final so that this pairing cannot be skipped.
        ButterKnife.bind(this);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.activity_stay);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.slide_in_right, R.anim.activity_stay);
    }

    /**
     * Plays only an exit animation and none for the incoming screen, unlike the start methods;
     * superFinish closes the screen with neither.
     */
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.slide_out_left);
    }

    public void superFinish() {
        super.finish();
    }

    @Override
    public void onBackPressed() {
        VideosLoadingPopupWindow loadingPopup = getLoadingPopup();
        // Back is ignored while the popup shows. getLoadingPopup creates the popup here if none
        // exists yet, and a new popup is not showing, so back then goes ahead.
        if (loadingPopup != null && loadingPopup.isShowing()) {
            return;
        }
        super.onBackPressed();
    }

    private VideosLoadingPopupWindow getLoadingPopup() {
        if (loadingPopup == null) {
            loadingPopup = new VideosLoadingPopupWindow(this);
            loadingPopup.addWindowCallback(this);
        }
        return loadingPopup;
    }

    public void showLoading(Bundle bundle) {
        getLoadingPopup().show(bundle);
    }

    public void hideLoading(Bundle bundle) {
        getLoadingPopup().dismiss(bundle);
    }

    @Override
    public void onShowAnimatorStarted(Bundle extras) {

    }

    @Override
    public void onShowAnimatorCompleted(Bundle extras) {

    }

    @Override
    public void onHideAnimatorStarted(Bundle extras) {

    }

    @Override
    public void onHideAnimatorCompleted(Bundle extras) {

    }

    protected boolean isEventBusEnabled() {
        return false;
    }

    public BaseActivityVideos getActivity() {
        return this;
    }

    public Context getContext() {
        return this;
    }
}
