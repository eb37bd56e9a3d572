/*
 * Base activity whose onCreate sets up shared plumbing in a fixed order: the push hook, context
 * fields, the initBefore hook, optional EventBus registration, the content view from getLayoutId,
 * view binding, and then initView. Subclasses supply the layout and initView and may opt into the
 * event bus. Calls to startActivity and finish through this class play slide animations unless a
 * NoAnimation variant is used. One reusable loading popup is managed here, and it appears only
 * after the window has had focus.
 */
package com.yr.zjdq.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.yr.zjdq.R;
import com.yr.zjdq.widget.pop.MessagePopupWindow;
import com.yr.zjdq.util.RxLifecycleUtils;
import com.coder.mario.android.lib.base.dialog.BasePopupWindow;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.uber.autodispose.AutoDisposeConverter;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends AppCompatActivity implements BasePopupWindow.PopupWindowCallback {
    protected Context mContext;
    protected LayoutInflater layoutInflater;
    protected BaseActivity mActivity;
    private Unbinder unbinder = null;
    protected MessagePopupWindow popupWindow;
    protected boolean windowFocused;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PushAgent.getInstance(this).onAppStart();

        // mContext holds the application context rather than this activity, so it cannot stand in
        // for an activity where a window token or an activity theme is needed.
        mContext = getApplicationContext();
        mActivity = this;
        layoutInflater = getLayoutInflater();
        // initBefore runs before the layout exists, so bound view fields are still null inside it.
        initBefore();
        // onDestroy checks the same flag to unregister, so shouldBindEvent must return the same
        // value for the whole lifetime.
        if (shouldBindEvent()) {
            EventBus.getDefault().register(this);
        }
        // Binding needs the inflated layout, and initView needs the bound fields, so these three
        // steps must stay in this order.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        initView();
    }

    /**
     * Call before setContentView, for example from initBefore, or requestWindowFeature
     * fails.
     */
    public void setFullScreen() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // API 12 to 18 take the first branch, 19 and later get the immersive flags, and 11 or
        // lower get only the fullscreen window flag.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < 19) {
            View v = getWindow().getDecorView();
            v.setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    /**
     * 隐藏底部导航栏，轻触屏幕边缘时短暂显示
     */
    public void hideBottomUIMenu() {
        // setSystemUiVisibility replaces the earlier flags, so calling this after setFullScreen
        // drops SYSTEM_UI_FLAG_FULLSCREEN and keeps only these two.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // showLoadingPop shows nothing until this has run once. Nothing in this class sets it
        // back to false.
        windowFocused = true;
    }

    public boolean isLoadingPopShowing() {
        return this.popupWindow != null && this.popupWindow.isShowing();
    }

    /**
     * The public finish always uses the slide-out exit animation; finishWithoutAnimation calls
     * super.finish directly to skip it.
     */
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.slide_out_left);
    }

    public void finishWithoutAnimation() {
        super.finish();
    }

    /**
     * Calling super.startActivity bypasses this class's own override below, and the zero resources
     * then suppress the default transition.
     */
    public void startActivityNoAnimation(Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(0, 0);
    }

    public void startActivityForResultNoAnimation(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(0, 0);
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
     * A null message dismisses the popup instead of showing it. A popup that is already showing is
     * dismissed and then shown again on the decor view, so repeated calls update one popup rather
     * than stacking new ones.
     */
    public void showLoadingPop(String message) {
        if (isFinishing()) return;               // 若Activity已destroy，则不能显示或操作Popup
        if (!windowFocused) return;             // 若Activity未能获取焦点，Popup也必须获取不到焦点

        if (message == null) {
            dismissLoadingPop();
            return;
        }

        // The builder's message is used only the first time; later calls change the text through
        // setMessage below, and the same instance is reused for the activity's lifetime.
        if (popupWindow == null) {
            popupWindow = new MessagePopupWindow.MessagePopupWindowBuilder(this)
                    .setOutsideTouchable(false)
                    .setBackgroundColor(Color.parseColor("#CFFFFFFF"))
                    .setTextColor(Color.BLACK)
                    .setMessage(message)
                    .build();
        }

        // 判断内容是否已经改变
        if (!popupWindow.getMessage().equals(message)) {
            popupWindow.setMessage(message);
        }

        // 若当前Popup已显示，则重置它的位置
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }

        Window window = getWindow();
        if (window == null) return;        // 无法取得Window，则无法显示Popup

        View decorView = window.getDecorView();
        if (decorView == null) return;

        popupWindow.show(decorView);
    }

    public void dismissLoadingPop() {
        // This method checks isDestroyed as well, while showLoadingPop checks only isFinishing.
        if (isFinishing() || isDestroyed())
            return;
        if (this.popupWindow != null && this.popupWindow.isShowing()) {
            this.popupWindow.dismiss();
        }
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

    @Override
    public void onResume() {
        super.onResume();
        // The analytics call is paired with the one in onPause below, so each visible period is
        // reported.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // super.onDestroy runs first; bindings and the bus subscription are released after it.
        super.onDestroy();
        // unbinder stays null if onCreate did not reach ButterKnife.bind.
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (shouldBindEvent()) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 返回绑定到当前Activity生命周期的AutoDispose转换器
     */
    public <T> AutoDisposeConverter<T> bindLifecycle() {
        return RxLifecycleUtils.bindLifecycle(this);
    }

    protected abstract void initView();

    protected abstract int getLayoutId();

    protected void initBefore() {
    }

    protected boolean shouldBindEvent() {
        return false;
    }

    public BaseActivity getSelf() {
        return this;
    }
}
