/*
 * Runs the app's launch screen, choosing where to go next. onCreate keeps going only when the
 * activity is the task root or the intent carries a restart flag, a browser VIEW link with a par
 * query parameter, or a notification extra. It then records the link or notification data, resets
 * per-version counters, starts background lookups and asks for permissions. Once the required
 * permissions are held, statistics start and the SplashView shows its advertisement. Dismissal or
 * error of that advertisement calls goMainActivity, which passes the recorded data on to
 * MainActivity and finishes. If permissions are missing, a dialog offers the settings screen or
 * closing the app.
 */
package com.yr.zjdq.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.WindowManager;

import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.yanzhenjie.permission.AndPermission;
import com.yf.soybean.StartupHelper;
import com.yr.zjdq.AppConfig;
import com.yr.zjdq.AppContext;
import com.yr.zjdq.R;
import com.yr.zjdq.engines.ConfigEngine;
import com.yr.zjdq.engines.EngineFactory;
import com.yr.zjdq.engines.HomeEngine;
import com.yr.zjdq.manager.StatisticsManager;
import com.yr.zjdq.preferences.AZJConfigPreferencesHelper;
import com.yr.zjdq.retrofit.AZJAPIManager;
import com.yr.zjdq.rxjava.BaseObserver;
import com.yr.zjdq.ui.MainActivity;
import com.yr.zjdq.util.NetworkUtil;
import com.yr.zjdq.util.ToastUtil;
import com.yr.zjdq.widget.SplashView;

import java.util.List;

public class ActivitySplash extends Activity {
    public static final String IS_RESTART = "IS_RESTART";

    public static final String BROWSER_PAR = "browser_par";

    /**
     * Read from the intent only when the activity is not the task root, because of
     * short-circuiting in onCreate; otherwise it stays false.
     */
    private boolean isRestart = false;

    private ConfigEngine mConfigEngine;

    private SplashView mSplashView;

    private String mBrowserPar;

    private boolean isJumpBrowser;

    private boolean isNotification;

    private String id;

    private String index;

    /**
     * Set in onStop, cleared in onCreate and on return from the settings screen; onResume reads
     * it.
     */
    private boolean mForceGoMain = false;

    /**
     * Kept so showPermission can tell whether a dialog is already on screen and not stack a second
     * one.
     */
    AlertDialog dialog;

    private void postAdvertisement() {
        mSplashView.postAdvertisement(isRestart);
    }

    /**
     * Go main.
     */
    private void goMainActivity() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        // Browser data wins over notification data, matching the else-if order in onCreate.
        if (isJumpBrowser) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra(BROWSER_PAR, mBrowserPar);
            startActivityDefault(intent);
        } else if (isNotification) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("is_notification", true);
            intent.putExtra("id", id);
            intent.putExtra("index", index);
            startActivityDefault(intent);
        } else {
            // With the restart flag and neither link nor notification, no activity is started; the
            // splash only finishes.
            if (!isRestart)
                startActivityDefault(new Intent(this, MainActivity.class));
        }
        finishDefault();
    }

    /**
     * Calling overridePendingTransition(0, 0) straight after finish suppresses the exit animation.
     */
    public void finishDefault() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Same zero-animation pattern as finishDefault, applied to starting an activity.
     */
    public void startActivityDefault(Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        PushAgent.getInstance(ActivitySplash.this).onAppStart();
        AppContext.getInstance().isClear = false;
        mForceGoMain = false;
        super.onCreate(savedInstanceState);
        // Because of short-circuiting, judgeIsRestart runs only when isTaskRoot() is false.
        // Example: a second launch while the app already has a task, with no extras, is not the
        // root, has no restart, link or notification, so the activity finishes at once.
        if (!isTaskRoot() && !judgeIsRestart()&&!judgeIsBrowser()&&!judgeIsNotification()) {
            finish();
            return;
        }
        if (judgeIsBrowser()) {
            isJumpBrowser = true;
            // getData() is non-null here because judgeIsBrowser already read par from it; for a
            // link ending in ?par=abc this stores "abc".
            mBrowserPar = getIntent().getData().getQueryParameter("par");
        } else if (judgeIsNotification()) {
            isNotification = true;
            id = getIntent().getStringExtra("id");
            index = getIntent().getStringExtra("index");
        }

        if (mConfigEngine == null) {
            mConfigEngine = EngineFactory.createEngine(ConfigEngine.class);
        }
        clearData();
        AppContext.getInstance().initConfig();
        StartupHelper.getInstance().register(this);
        StartupHelper.getInstance().attach(this);

        setContentView(R.layout.activity_loading);
        // The callback is set before requestPermission, so an advertisement started from a
        // permission result always reaches goMainActivity.
        mSplashView = (SplashView) findViewById(R.id.splash_ad);
        mSplashView.setSplashCallback(new SplashCallback());

        EngineFactory.createEngine(HomeEngine.class).fetchCity(ActivitySplash.this);
        refreshIPInfo();
        requestPermission();

        AZJConfigPreferencesHelper.putBooleanSync("sp_key_main_ad_is_start",true);

    }

    private void refreshIPInfo() {
        // A new thread keeps NetworkUtil.getNetIp() off the main thread; the result goes to a
        // plain BaseObserver.
        new Thread(() -> AZJAPIManager.getIpInfo(NetworkUtil.getNetIp(), new BaseObserver<>())).start();
    }


    /**
     * Is (true) / Not (false).
     *
     * @return true,判断是否为从外部打开
     */
    private boolean judgeIsBrowser() {
        // True only for the VIEW action with a data URI that has a par query parameter.
        return getIntent() != null && "android.intent.action.VIEW".equals(getIntent().getAction()) && getIntent().getData().getQueryParameter("par") != null;
    }

    private boolean judgeIsNotification() {
        return getIntent() != null && getIntent().hasExtra("is_notification");
    }

    /**
     * Returns false for a null intent; otherwise it also stores the flag in isRestart as a side
     * effect.
     */
    private boolean judgeIsRestart() {
        Intent intent = getIntent();
        if (getIntent() == null) {
            return false;
        }
        isRestart = intent.getBooleanExtra(IS_RESTART, false);
        return isRestart;
    }

    private void clearData() {
        String last_vs = AZJConfigPreferencesHelper.getStringSync("sp_key_last_vs", "");
        String this_vs = "1.0.0.0";
        if (!"".equals(last_vs) && last_vs.equals(this_vs)) {

        } else {
            AZJConfigPreferencesHelper.putStringSync("sp_key_last_vs", this_vs);

            AZJConfigPreferencesHelper.putIntSync("sp_key_like_show_used", 1);
            AZJConfigPreferencesHelper.putIntSync("sp_key_like_click_used", 1);
            AZJConfigPreferencesHelper.putIntSync("sp_key_search_show_used", 1);
            AZJConfigPreferencesHelper.putIntSync("sp_key_search_click_used", 1);
            AZJConfigPreferencesHelper.putIntSync("sp_key_video_play_start_used", 1);
            AZJConfigPreferencesHelper.putIntSync("sp_key_video_play_ok_used", 1);
            AZJConfigPreferencesHelper.putIntSync("sp_key_video_play_error_used", 1);
            AZJConfigPreferencesHelper.putIntSync("sp_key_video_down_start", 1);
            AZJConfigPreferencesHelper.putIntSync("sp_key_video_down_ok", 1);
            AZJConfigPreferencesHelper.putIntSync("sp_key_video_down_error", 1);
            AZJConfigPreferencesHelper.putIntSync("sp_key_home_load_data_user", 1);
            AZJConfigPreferencesHelper.putIntSync("sp_key_video_details_load_data_user", 1);
            AZJConfigPreferencesHelper.putIntSync("sp_key_ad_end_play_user", 1);
            AZJConfigPreferencesHelper.putIntSync("sp_key_search_load_data_user", 1);
        }
    }


    private void requestPermission() {
        // Request code 500 links this request to the @PermissionYes(500) and @PermissionNo(500)
        // methods, which callback(this) lets the library find on this instance.
        AndPermission.with(this)
                .requestCode(500)
                .permission(Manifest.permission.ACCESS_WIFI_STATE,
                        Manifest.permission.ACCESS_NETWORK_STATE,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .callback(this)
                .start();
    }

    @PermissionYes(500)
    private void getPermissionYes(List<String> grantPermissions) {
        // Only five permissions are required here; coarse location is requested but not checked.
        // So a user who grants everything except location still gets statistics and the
        // advertisement.
        if (AndPermission.hasPermission(this, Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)) {
            StatisticsManager.getInstance().onCreate(this);
            StatisticsManager.getInstance().uploadStart();

            postAdvertisement();
        } else {
            showPermission();
        }
    }

    @PermissionNo(500)
    private void getPermissionNo(List<String> deniedPermissions) {
        // Same check as the granted callback, because a denial of only the location permission
        // still arrives here while the required five are held.
        if (AndPermission.hasPermission(this, Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)) {
            StatisticsManager.getInstance().onCreate(this);
            StatisticsManager.getInstance().uploadStart();

            postAdvertisement();
        } else {
            showPermission();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppConfig.isOpenTaobaoTips = true;
        MobclickAgent.onResume(this);


        // True only after onStop, so returning to the splash skips straight to the main screen.
        if (mForceGoMain) {
            goMainActivity();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatisticsManager.getInstance().onPause(this);
        MobclickAgent.onPause(this);

    }

    @Override
    protected void onStop() {
        super.onStop();

        // Once the splash has been stopped, for example while an advertisement's page is open, the
        // next onResume skips the advertisement and goes straight to the main screen. A return
        // from the settings screen clears this again in onActivityResult.
        mForceGoMain = true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 30 is the settings screen opened by startAppSetting. The forced jump to main is
        // cleared and permissions are asked for again on return, which either starts the
        // advertisement or shows the dialog again.
        if (requestCode == 30) {
            mForceGoMain = false;
            requestPermission();
        }
    }

    private void showPermission() {
        // Avoids opening a second dialog while the first one is still showing.
        if (dialog == null || !dialog.isShowing()) {
            // The dialog can't be cancelled, so the user must choose: the negative button finishes
            // the activity and the positive one opens app settings.
            dialog = new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog)
                    .setTitle(" 请允许打开您的权限")
                    .setMessage(" 为保证您能看到精彩内容，请允许打开全部权限，我们会保证您的数据安全")
                    .setCancelable(false)
                    .setNegativeButton("关闭APP", (dialogInterface, i) -> finish())
                    .setPositiveButton("打开全部权限", (dialogInterface, i) -> startAppSetting()).show();
        }
    }

    private void startAppSetting() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI points the details screen at this app.
        intent.setData(Uri.fromParts("package", getPackageName(), null));

        // If no activity can handle the settings intent, a toast is shown instead and no result
        // for code 30 will arrive.
        if (isIntentAvailable(this, intent)) {
            startActivityForResult(intent, 30);
        } else {
            ToastUtil.showToast("请去设置开启权限");
        }
    }

    /**
     * Returns false for a null intent, and true when at least one activity matches with
     * MATCH_DEFAULT_ONLY.
     */
    private static boolean isIntentAvailable(Context context, Intent intent) {
        boolean result = false;
        if (intent == null) return result;
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        if (list.size() > 0) {
            result = true;
        }
        return result;
    }

    @Override
    protected void onDestroy() {
        // mSplashView is null when onCreate finished early before setContentView, hence the check.
        if (mSplashView != null) {
            mSplashView.stopCountDown();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while the splash screen is shown.
    }

    /**
     * Both outcomes lead to the same place, so a failed advertisement never leaves the user on the
     * splash.
     */
    private class SplashCallback implements SplashView.SplashCallback {
        @Override
        public void onAdvertisementDismissed() {
            goMainActivity();
        }

        @Override
        public void onAdvertisementError() {
            goMainActivity();
        }
    }
}
