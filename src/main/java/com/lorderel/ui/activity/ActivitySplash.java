/*
 * Runs the launch screen. It drops starts it should not handle, records whether the start came
 * from a browser link or a notification, resets stored counters when the stored version string
 * differs, starts ad loading on a background thread, and asks for runtime permissions. Both
 * permission callbacks check the same five permissions. When those are held, AppManager starts and
 * the SplashView plays, and its finish callback calls launchMain(). Otherwise a dialog either
 * closes the screen or opens system settings, and returning from settings asks again.
 */
package com.lorderel.ui.activity;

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

import com.app.videos.AppContext;
import com.app.videos.R;
import com.app.videos.StorageConfig;
import com.app.videos.ServiceLocator;
import com.app.videos.AdService;
import com.app.videos.PreferenceHelper;
import com.app.videos.AdLoader;
import com.app.videos.BaseObserver2;
import com.a.videos.manager.AppManager;
import com.lorderel.ui.MainActivity;
import com.app.videos.util.NetworkUtil;
import com.app.videos.util.ToastUtil;
import com.a.videos.widget.SplashView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.yf.soybean.StartupHelper;

import java.util.List;

public class ActivitySplash extends Activity {

    /**
     * Boolean extra read by readRestartFlag(). When it is true and there is no browser or
     * notification source, launchMain() finishes without starting MainActivity.
     */
    public static final String RESTART_EXTRA = "IS_RESTART";
    /**
     * Extra key under which launchMain() forwards the browser link's par query value to
     * MainActivity.
     */
    public static final String BROWSER_PAR_EXTRA = "browser_par";


    /**
     * 是否是重启
     */
    private boolean isRestart = false;
    /**
     * Cleared in onCreate() and onActivityResult() and set in onStop(). When it is true,
     * onResume() calls launchMain() at once instead of waiting for the splash callback.
     */
    private boolean pendingLaunch = false;
    /**
     * At most one of these is set per start, with the browser taking precedence, and launchMain()
     * checks them in the same order.
     */
    private boolean fromBrowser;
    private boolean fromNotification;
    /**
     * Captured in onCreate() so they can be forwarded to MainActivity after the splash ends.
     */
    private String browserPar;
    private String notificationId;
    private String notificationIndex;

    private SplashView splashView;
    /**
     * Kept so that showPermissionDialog() can tell whether a dialog is already on screen.
     */
    AlertDialog permissionDialog;


    /**
     * Passing 0, 0 after finish() suppresses the closing transition. Every exit through
     * launchMain() uses this.
     */
    public void finishWithoutAnimation() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    public void startActivityWithoutAnimation(Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        PushAgent.getInstance(this).onAppStart();
        AppContext.getInstance().launched = false;
        pendingLaunch = false;
        super.onCreate(savedInstanceState);
        // A start that is not the task root and has no restart, browser or notification request is
        // closed at once. Because of short-circuit evaluation, readRestartFlag(), and so
        // isRestart, is only evaluated when the activity is not the task root.
        if (!isTaskRoot() && !readRestartFlag() && !hasBrowserIntent() && !hasNotificationIntent()) {
            finish();
            return;
        }
        if (hasBrowserIntent()) {
            fromBrowser = true;
            Uri data = getIntent().getData();
            browserPar = data.getQueryParameter("par");
        } else if (hasNotificationIntent()) {
            fromNotification = true;
            notificationId = getIntent().getStringExtra("id");
            notificationIndex = getIntent().getStringExtra("index");
        }
        initVersionSettings();
        AppContext.getInstance().init();
        StartupHelper.getInstance().register(this);
        StartupHelper.getInstance().attach(this);
        setContentView(R.layout.activity_loading);
        splashView = findViewById(R.id.splash_ad);
        splashView.setSplashCallback(new SplashCallback());
        ServiceLocator.get(AdService.class).showSplash(this);
        // Ad loading runs on a plain background thread while permissions are requested.
        startInitTask();
        // The splash ad does not start here. It starts only from a permission callback once the
        // required permissions are held.
        requestPermissions();
        PreferenceHelper.put("sp_key_main_ad_is_start", true);
    }

    private void startInitTask() {
        // A new unmanaged thread starts on each create that gets this far, and no reference to it
        // is kept.
        new Thread(() -> AdLoader.load(NetworkUtil.getInstance(), new BaseObserver2())).start();
    }

    private void startSplashAd() {
        splashView.start(isRestart);
    }

    private void launchMain() {
        // Forces the window out of full-screen before handing off.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        // For example, a browser start with par=abc opens MainActivity with browser_par set to
        // abc, while a restart with neither source only finishes this activity.
        if (fromBrowser) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra(BROWSER_PAR_EXTRA, browserPar);
            startActivityWithoutAnimation(intent);
        } else if (fromNotification) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("is_notification", true);
            intent.putExtra("id", notificationId);
            intent.putExtra("index", notificationIndex);
            startActivityWithoutAnimation(intent);
        } else if (!isRestart) {
            startActivityWithoutAnimation(new Intent(this, MainActivity.class));
        }
        // Finishing in every branch keeps the splash out of the back stack.
        finishWithoutAnimation();
    }

    private boolean hasBrowserIntent() {
        // A VIEW intent counts only when its data carries a par query parameter.
        return getIntent() != null && Intent.ACTION_VIEW.equals(getIntent().getAction()) && getIntent().getData().getQueryParameter("par") != null;
    }

    private boolean hasNotificationIntent() {
        // Only the presence of the is_notification extra is checked, not its value.
        return getIntent() != null && getIntent().hasExtra("is_notification");
    }
    /**
     * 判断activity是否是重启的
     */
    private boolean readRestartFlag() {
        Intent intent = getIntent();
        if (getIntent() == null) {
            return false;
        }
        // Storing the result in isRestart as a side effect lets launchMain() and startSplashAd()
        // read it later.
        isRestart = intent.getBooleanExtra(RESTART_EXTRA, false);
        return isRestart;
    }

    private void initVersionSettings() {
        String oldVersion = PreferenceHelper.getString("sp_key_last_vs", "");
        // Any stored value other than the version string here, including the empty default on
        // first run, rewrites the stored version and resets each counter below to 1. A matching
        // value skips the block.
        if ("".equals(oldVersion) || !oldVersion.equals("1.3.1.0")) {
            PreferenceHelper.put("sp_key_last_vs", "1.3.1.0");
            PreferenceHelper.put("sp_key_like_show_used", 1);
            PreferenceHelper.put("sp_key_like_click_used", 1);
            PreferenceHelper.put("sp_key_search_show_used", 1);
            PreferenceHelper.put("sp_key_search_click_used", 1);
            PreferenceHelper.put("sp_key_video_play_start_used", 1);
            PreferenceHelper.put("sp_key_video_play_ok_used", 1);
            PreferenceHelper.put("sp_key_video_play_error_used", 1);
            PreferenceHelper.put("sp_key_video_down_start", 1);
            PreferenceHelper.put("sp_key_video_down_ok", 1);
            PreferenceHelper.put("sp_key_video_down_error", 1);
            PreferenceHelper.put("sp_key_home_load_data_user", 1);
            PreferenceHelper.put("sp_key_video_details_load_data_user", 1);
            PreferenceHelper.put("sp_key_ad_end_play_user", 1);
            PreferenceHelper.put("sp_key_search_load_data_user", 1);

        }
    }

    /**
     * The only listener on the splash view. When the splash finishes, it hands off through
     * launchMain().
     */
    private class SplashCallback implements SplashView.SplashListener {

        @Override
        public void onSplashFinished() {
            launchMain();
        }
    }


    private void requestPermissions() {
        // Request code 500 ties this request to the @PermissionYes(500) and @PermissionNo(500)
        // methods, which AndPermission finds on this activity through callback(this).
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
    private void getPermissionYes(List<String> grantedPermissions) {
        // Rather than trusting the granted list, this checks five permissions directly. Coarse
        // location is not among them, so denying only that still lets the splash start.
        if (AndPermission.hasPermission(this, Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)) {
            AppManager.getInstance().start();
            startSplashAd();
        } else {
            showPermissionDialog();
        }
    }

    @PermissionNo(500)
    private void getPermissionNo(List<String> deniedPermissions) {
        // This is the same check as in getPermissionYes(), so a partial denial that leaves these
        // five granted still proceeds.
        if (AndPermission.hasPermission(this, Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)) {
            AppManager.getInstance().start();
            startSplashAd();
        } else {
            showPermissionDialog();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        StorageConfig.debugEnabled = true;
        MobclickAgent.onResume(this);
        // Resuming after any stop skips the rest of the splash and goes straight to the main
        // screen.
        if (pendingLaunch) {
            launchMain();
        }
    }


    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Any trip away from the splash, such as an ad, marks the launch as pending for the next
        // onResume(). A return from the settings screen clears it again in onActivityResult().
        pendingLaunch = true;
    }

    /**
     * Left empty so the back key cannot leave the splash before it hands off.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 30 is the request code used by openAppSettings(). Coming back from the settings screen
        // clears the pending launch and asks for the permissions again.
        if (requestCode == 30) {
            pendingLaunch = false;
            requestPermissions();
        }
    }


    private void showPermissionDialog() {
        // A new dialog is built only when none exists or the last one is no longer showing, so
        // repeated denials do not stack dialogs.
        if (permissionDialog == null || !permissionDialog.isShowing()) {
            // Not cancelable, so the user must choose between closing the screen and opening
            // settings.
            permissionDialog = new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog)
                    .setTitle(" 请允许打开您的权限")
                    .setMessage(" 为保证您能看到精彩内容，请允许打开全部权限，我们会保证您的数据安全")
                    .setCancelable(false)
                    .setNegativeButton("关闭APP", (dialog, which) -> finish())
                    .setPositiveButton("打开全部权限", (dialog, which) -> openAppSettings())
                    .show();
        }
    }

    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        // Without a matching activity, startActivityForResult would throw
        // ActivityNotFoundException, so a toast is shown instead.
        if (canHandleIntent(this, intent)) {
            startActivityForResult(intent, 30);
        } else {
            ToastUtil.show("请去设置开启权限");
        }
    }

    private static boolean canHandleIntent(Context context, Intent intent) {
        if (intent == null) {
            return false;
        }
        PackageManager manager = context.getPackageManager();
        List<ResolveInfo> activities = manager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        // MATCH_DEFAULT_ONLY limits the query to activities that take default-category implicit
        // intents, which is the set startActivity resolves.
        return activities.size() > 0;
    }


    @Override
    protected void onDestroy() {
        // splashView is null when onCreate() returned early for a non-root start, so the check
        // skips releasing a view that was never looked up.
        if (splashView != null) {
            splashView.release();
        }
        super.onDestroy();
    }
}
