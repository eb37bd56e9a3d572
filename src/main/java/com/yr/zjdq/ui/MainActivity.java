/*
 * Runs the app's main screen: a bottom bar of five tabs, each backed by a homepage fragment that
 * is created once and then hidden or shown, never replaced. On creation it registers a
 * connectivity receiver, forwards a browser or notification launch to the video detail screen,
 * restarts the local M3u8 server and records version changes. After the first layout pass it asks
 * for storage permission; once granted, it runs the old-version tip, then the update check, then
 * the guess-you-like popup. After each resume a handler waits five seconds before loading an
 * insert advertisement, and only when no other popup is active. Every popup reports its hide
 * animation back here with an action string in a Bundle, and onHideAnimatorCompleted uses that
 * string to exit, install or chain to the update dialog.
 */
package com.yr.zjdq.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.js.movie.u1d4eu2c8;
import com.yr.zjdq.AppConfig;
import com.yr.zjdq.AppContext;
import com.yr.zjdq.R;
import com.yr.zjdq.advertisement.AZJApplicationConfigHelper;
import com.yr.zjdq.bean.LikeResult;
import com.yr.zjdq.bean.config.AZJApplicationConfig;
import com.yr.zjdq.bean.config.AZJNavigationConfig;
import com.yr.zjdq.bean.config.AZJNavigationHost;
import com.yr.zjdq.bean.config.AZJParamConfig;
import com.yr.zjdq.bean.config.AZJVersionConfig;
import com.yr.zjdq.broadcast.NetworkChangeReceiver;
import com.yr.zjdq.db.help.DownLoadHelp;
import com.yr.zjdq.dialog.AZJApplicationExitWarningDialog;
import com.yr.zjdq.dialog.AZJInsertAdvertisementDialog;
import com.yr.zjdq.dialog.AZJUpdateDialog;
import com.yr.zjdq.dialog.VideosRecommendPopupWindow;
import com.yr.zjdq.download.m3u8downloader.server.M3u8Server;
import com.yr.zjdq.manager.DownAppManager;
import com.yr.zjdq.manager.PursueManager;
import com.yr.zjdq.manager.StatisticsManager;
import com.yr.zjdq.manager.UIManager;
import com.yr.zjdq.manager.UserManager;
import com.yr.zjdq.preferences.AZJConfigPreferencesHelper;
import com.yr.zjdq.retrofit.AZJAPIManager;
import com.yr.zjdq.rxjava.BaseObserver;
import com.yr.zjdq.ui.fragment.AZJFragmentHomepage00;
import com.yr.zjdq.ui.fragment.AZJFragmentHomepage01;
import com.yr.zjdq.ui.fragment.AZJFragmentHomepage02;
import com.yr.zjdq.ui.fragment.AZJFragmentHomepage03;
import com.yr.zjdq.ui.fragment.AZJFragmentHomepage04;
import com.yr.zjdq.ui.fragment.AZJFragmentHomepageBase;
import com.yr.zjdq.ui.fragment.TeleplayTrackerFragment;
import com.yr.zjdq.util.AppUtils;
import com.yr.zjdq.util.Base64Utils;
import com.yr.zjdq.util.NetworkUtil;
import com.yr.zjdq.util.ShareUtil;
import com.yr.zjdq.util.StringUtils;
import com.qy.encrypt.RandomGetter;
import com.qy.encrypt.UrlEncrypt;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the insert-advertisement dialog's Observer. Each lazily built popup registers this
 * activity through addWindowCallback, so all of them report show and hide completion to the two
 * callbacks below.
 */
public class MainActivity extends BaseActivity implements AZJInsertAdvertisementDialog.Observer {

    /**
     * Field suffixes run one below the view ids: mNavigationTabIcon00 is nav_tab_icon_01, and so
     * on up to 04 and 05.
     */
    @BindView(R.id.nav_tab_icon_01) protected ImageView mNavigationTabIcon00;
    @BindView(R.id.nav_tab_icon_02) protected ImageView mNavigationTabIcon01;
    @BindView(R.id.nav_tab_icon_03) protected ImageView mNavigationTabIcon02;
    @BindView(R.id.nav_tab_icon_04) protected ImageView mNavigationTabIcon03;
    @BindView(R.id.nav_tab_icon_05) protected ImageView mNavigationTabIcon04;

    @BindView(R.id.nav_tab_dot_01) protected ImageView mNavigationTabDot01;   // 第一个位置未使用
    /**
     * Shows the pursue-update dot only when the user is logged in and PursueManager reports a
     * notification. The dot is forced hidden once a second navigation host takes over this tab.
     */
    @BindView(R.id.nav_tab_dot_02) protected ImageView mNavigationTabDot02;
    @BindView(R.id.nav_tab_dot_03) protected ImageView mNavigationTabDot03;
    @BindView(R.id.nav_tab_dot_04) protected ImageView mNavigationTabDot04;

    /**
     * Public tab indexes used by setCurrent, getHomepageFragment and getMainCurrentPage map to
     * these layouts as 0 to Layout01, 1 to Layout02, 2 to Layout00, 3 to Layout03 and 4 to
     * Layout04.
     */
    @BindView(R.id.nav_tab_layout_01) protected FrameLayout mNavigationTabLayout00;
    @BindView(R.id.nav_tab_layout_02) protected FrameLayout mNavigationTabLayout01;
    @BindView(R.id.nav_tab_layout_03) protected FrameLayout mNavigationTabLayout02;
    @BindView(R.id.nav_tab_layout_04) protected FrameLayout mNavigationTabLayout03;
    @BindView(R.id.nav_tab_layout_05) protected FrameLayout mNavigationTabLayout04;

    @BindView(R.id.main_screen_layout) protected LinearLayout screenLayout;

    /**
     * The fragment currently shown. onMainNavigationTabClicked compares it by identity with the
     * target page, so tapping the active tab scrolls that page to the top instead of switching.
     */
    private AZJFragmentHomepageBase currentHomepage;
    /**
     * Each homepage fragment is built on first use by its getter and then kept for the activity's
     * lifetime. A navigation host passed to a later call is ignored.
     */
    private AZJFragmentHomepageBase homepage00Fragment;
    private AZJFragmentHomepageBase homepage01Fragment;
    private AZJFragmentHomepageBase homepage02Fragment;
    private AZJFragmentHomepageBase homepage03Fragment;
    private AZJFragmentHomepageBase homepage04Fragment;

    /**
     * Created and registered only in onCreate, and unregistered in onDestroy under the same null
     * guard.
     */
    private IntentFilter connectivityFilter;
    private NetworkChangeReceiver networkReceiver;

    /**
     * Popups are built lazily by the get methods. The peek methods return the field without
     * creating anything, so state checks never build a dialog as a side effect.
     */
    private AZJInsertAdvertisementDialog insertAdDialog;
    private AZJApplicationExitWarningDialog exitWarningDialog;
    private AZJUpdateDialog updateDialog;
    private VideosRecommendPopupWindow recommendPopup;
    private UpdateCheckHandler updateHandler;

    /**
     * When true, a back press that gets past the popups and the current fragment is swallowed
     * before the loading popup or the exit dialog is considered.
     */
    private boolean backPressConsumed = false;

    /**
     * Pending messages on this handler are cleared in onDestroy.
     */
    @SuppressLint("HandlerLeak")
    private Handler mainHandler = new MainHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // [友盟]开启
        MobclickAgent.onEvent(this, "actual_start");

        // The filter holds only the connectivity-change action, so the receiver hears nothing
        // else.
        if (connectivityFilter == null) {
            connectivityFilter = new IntentFilter();
            connectivityFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        }

        // Seeds the receiver's static network state with one of two fixed codes before
        // registration, so a value already exists when the first broadcast arrives.
        if (NetworkUtil.isNetworkConnected(this)) {
            NetworkChangeReceiver.currentNet = 821;
        } else {
            NetworkChangeReceiver.currentNet = 769;
        }

        // 注册一个监听连接状态的BroadcastReceiver（对应一个广播接收者）
        if (networkReceiver == null) {
            networkReceiver = new NetworkChangeReceiver();
            registerReceiver(networkReceiver, connectivityFilter);
        }

        // 从浏览器中被启动
        String browserParams = getIntent().getStringExtra("browser_par");
        // A browser launch passes an encrypted query. decryptParams turns it into key/value pairs,
        // and the id and index entries go to VideoDesActivity, which opens on top of this screen.
        if (browserParams != null) {
            Map<String, String> stringStringMap = decryptParams(browserParams);
            Intent intent = new Intent(this, VideoDesActivity.class);
            intent.putExtra("id", stringStringMap.get("id"));
            intent.putExtra("index", stringStringMap.get("index"));
            startActivity(intent);
        }
        // 从通知点击事件中来的新的Task
        if (getIntent().hasExtra("is_notification")) {
            Intent intent = new Intent(this, VideoDesActivity.class);
            intent.putExtra("id", getIntent().getStringExtra("id"));
            intent.putExtra("index", getIntent().getStringExtra("index"));
            startActivity(intent);
        }

        // 尝试开启后台服务
        M3u8Server.stop();
        M3u8Server.start(AppContext.getInstance());

        // 处理旧版本发布新版本时的额外逻辑
        String lastAppVersion = AZJConfigPreferencesHelper.getStringSync(
                "sp_ket_last_app_version",
                "def");
        // On first run the stored version is missing, so the current version name is saved and
        // used for the comparison, and nothing is uploaded. Example: stored "1.2" with current
        // "1.3" reports "1.2" through uploadUpApp.
        if ("def".equals(lastAppVersion)) {
            AZJConfigPreferencesHelper.putStringSync(
                    "sp_ket_last_app_version",
                    AppUtils.getVersionName(MainActivity.this));

            lastAppVersion = AppUtils.getVersionName(MainActivity.this);
        }
        if (!lastAppVersion.equals(AppUtils.getVersionName(MainActivity.this))) {
            StatisticsManager.getInstance().uploadUpApp(lastAppVersion);
        }

        // onDestroy sets the same flag to true again.
        AZJConfigPreferencesHelper.putBooleanSync("sp_key_is_play_video_spread_ist_tail", true);

        // [动态权限]存储权限申请
        screenLayout.getViewTreeObserver().addOnGlobalLayoutListener(new PermissionLayoutListener());
        // 默认选中索引 0 的 Tab
        setCurrent(0);
    }

    @Override
    public void onDestroy() {
        if (updateHandler != null) {
            updateHandler.removeCallbacksAndMessages(null);
        }

        // Matches the single registration in onCreate.
        if (networkReceiver != null)
            unregisterReceiver(networkReceiver);

        if (exitWarningDialog != null) {
            exitWarningDialog = null;
        }

        if (insertAdDialog != null) {
            insertAdDialog = null;
        }

        // Drops any message still queued on mainHandler so it cannot run after destruction.
        mainHandler.removeCallbacksAndMessages(null);
        M3u8Server.stop();
        AZJConfigPreferencesHelper.putBooleanSync("sp_key_is_play_video_spread_ist_tail", true);
        super.onDestroy();
    }

    @Override
    protected void initView() {
        setupNavigationTabs();
        DownLoadHelp.HELP.pauseToWait();
        AZJConfigPreferencesHelper.putBooleanSync("video_first_running", true);
    }

    /**
     * Reads the server config through a null-safe chain. The second host goes to Layout02, the
     * third to Layout00 and the fourth to Layout03. With no config, Layout00 is hidden and
     * Layout03 keeps its default look.
     */
    private void setupNavigationTabs() {
        AZJApplicationConfig applicationConfig = AZJApplicationConfigHelper.getInstance().getApplicationConfig();
        AZJNavigationConfig navigationConfig = null;
        AZJNavigationHost navigationHost00 = null;
        AZJNavigationHost navigationHost01 = null;
        AZJNavigationHost navigationHost02 = null;
        if (applicationConfig != null) {
            navigationConfig = applicationConfig.getNavigationConfig();
        }
        if (navigationConfig != null) {
            navigationHost00 = navigationConfig.getSecond();
            navigationHost01 = navigationConfig.getThird();
            navigationHost02 = navigationConfig.getFourth();
        }
        if (navigationHost00 != null) {
            applyNavigationHost(navigationHost00, mNavigationTabIcon02, mNavigationTabLayout02);
            mNavigationTabDot02.setVisibility(View.GONE);
        } else {
            // Without a host for this tab, the dot follows the same login and pursue-notification
            // rule used by onCatchTvListUpdated.
            boolean loggedIn = UserManager.getInstance().isLoggedIn();
            boolean hasData = PursueManager.getInstance().hasNotify();
            mNavigationTabDot02.setVisibility(
                    (loggedIn && hasData) ? View.VISIBLE : View.GONE);
        }
        if (navigationHost01 != null) {
            applyNavigationHost(navigationHost01, mNavigationTabIcon00, mNavigationTabLayout00);
        } else {
            mNavigationTabLayout00.setVisibility(View.GONE);
        }
        if (navigationHost02 != null) {
            applyNavigationHost(navigationHost02, mNavigationTabIcon03, mNavigationTabLayout03);
            mNavigationTabDot03.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the host as the layout's tag, which onMainNavigationTabClicked reads back to decide
     * between a web page and a fragment. A null argument leaves the tab untouched.
     */
    private void applyNavigationHost(AZJNavigationHost host, ImageView imageView, FrameLayout containerView) {
        if (host == null || imageView == null || containerView == null) {
            return;
        }
        containerView.setTag(host);

        // 按类型切换默认图标的 level
        int iconType = host.getTypeInt();
        // Types 0 to 6 pick that level of the icon drawable. Example: type 3 sets level 3 and
        // shows the tab, while -1 or 7 hide the whole tab even though the tag is already set.
        if (0 <= iconType && 6 >= iconType) {
            imageView.getDrawable().setLevel(iconType);
            containerView.setVisibility(View.VISIBLE);
        } else {
            containerView.setVisibility(View.GONE);
        }
    }

    /**
     * Uses a persisted counter so the recommendation request runs only on the first two calls.
     * Stored 0 becomes 1 and requests, 1 becomes 2 and requests, 2 to 4 only increment, and 5 or
     * more changes nothing.
     */
    public void initGuessYouLikeInfo() {
        final int sum = AZJConfigPreferencesHelper.getIntSync("sp_key_guess_you_like_load_sum", 0);

        if (sum > 1 && sum < 5) {
            AZJConfigPreferencesHelper.putIntSync("sp_key_guess_you_like_load_sum", sum + 1);
        } else if (sum <= 1) {
            AZJConfigPreferencesHelper.putIntSync("sp_key_guess_you_like_load_sum", sum + 1);
            AZJAPIManager.getGuessRecommendList(new GuessLikeSubscriber());
        }
    }

    /**
     * Forwards each LikeResult from the BaseObserver stream to the activity.
     */
    private class GuessLikeSubscriber extends BaseObserver<LikeResult> {

        @Override
        public void onNext(LikeResult response) {
            onLikeResult(response);
        }

        public void onLikeResult(LikeResult result) {
            onGuessYouLikeLoaded(result);
        }
    }

    /**
     * The response can arrive after the user has left, so a finishing activity shows nothing. The
     * first-open flag is cleared before the popup is attempted.
     */
    private void onGuessYouLikeLoaded(LikeResult result) {
        if (isFinishing()) {
            return;
        }
        AZJConfigPreferencesHelper.putBooleanSync("sp_key_guess_you_like_pop_first_open", false);
        showGuessYouLikeDialog(result);
    }

    /**
     * Builds the key from RandomGetter's 64 bytes, decrypts the whole string, then splits on "&"
     * and "=". Example: decrypted "id=12&index=3" yields id to 12 and index to 3. A repeated key
     * keeps its last value.
     */
    private Map<String, String> decryptParams(String url) {
        HashMap<String, String> hashMap = new HashMap<>();
        RandomGetter rocket = new RandomGetter();
        String s = new String(rocket.get64Bytes1());
        String id = new UrlEncrypt(s.toCharArray()).decrypt(url);
        String[] split = id.split("&");
        for (String s2 : split) {
            String[] split1 = s2.split("=");
            hashMap.put(split1[0], split1[1]);
        }
        return hashMap;
    }

    @Override
    public boolean shouldShowInsertAdvertisement() {
        if (isFinishing() || isDestroyed()) {
            return false;
        } else if (!(getCurrentHomepage() instanceof AZJFragmentHomepage01)) {
            return false;
        } else if (!(peekUpdateDialog() == null || 311L == peekUpdateDialog().getState())) {
            return false;
        } else if (!(peekRecommendPopup() == null || 311L == peekRecommendPopup().getState())) {
            return false;
        } else if (!(peekExitWarningDialog() == null || 311L == peekExitWarningDialog().getState())) {
            return false;
        }
        return true;
    }

    /**
     * 比对旧版本，发布新版本，用于通知指导旧版本使用方
     */
    private void showOldVersionTip(AZJApplicationConfig config) {

        // Acts only when the param config has old-to-new status 1 and a non-empty URL. In that
        // case DownAppManager is handed the prompt text and that URL.
        if (config == null) {
            return;
        }

        AZJParamConfig paramConfig = config.getParamConfig();
        if (paramConfig == null || 1 != paramConfig.getOldToNewStatusInt() || StringUtils.isEmpty(paramConfig.getOldToNewUrl())) {
            return;
        }

        DownAppManager.getInstance().downloadApp(this,
                "当前版本过低，请点击安装新版本",
                paramConfig.getOldToNewUrl());
    }

    /**
     * Returns true when a newer version was found and handed to a dialog, which tells callers to
     * skip the guess-you-like popup. Mode 2 or a missing config returns false.
     */
    private boolean handleVersionUpdate(AZJApplicationConfig config) {
        if (config == null) {
            return false;
        }

        AZJVersionConfig versionConfig = config.getVertionConfig();
        if (versionConfig == null || 2 == versionConfig.getModeInt()) {
            return false;
        }
        // 比对版本号
        int serverVersion = versionConfig.getCodeInt();
        int currentVersion = AppUtils.getVersionCode(MainActivity.this);
        // Example: server code 120 against installed 118 continues. An equal or lower server code
        // returns false.
        if (serverVersion <= currentVersion) {
            return false;
        }
        File apkInstallFile = new File(AppConfig.DEFAULT_UPDATE_APK_PATH, "video-install.apk");
        // A previously downloaded APK is kept only if its MD5 matches the config and its package
        // name passes AppUtils' check. Otherwise it is deleted, so a bad file is never offered for
        // install.
        if (apkInstallFile.exists()) {
            final String md5000 = Base64Utils.getFileMD5(apkInstallFile);
            final String md5002 = versionConfig.getMd5();
            // 检测完整性 出现错误 直接删除
            if (!md5000.equals(md5002) || !AppUtils.isTurePackageName(apkInstallFile.getAbsolutePath())) {
                try {
                    apkInstallFile.delete();
                } catch (Exception ex) {
                    u1d4eu2c8.ʼ(ex);
                }
            }
        }

        // An active exit or insert-ad dialog is dismissed with a show-update action carrying the
        // config. onHideAnimatorCompleted then opens the update dialog after that dialog's hide
        // animation, so the two never overlap.
        AZJApplicationExitWarningDialog dialog00 = peekExitWarningDialog();
        if (dialog00 != null && 311L != dialog00.getState()) {
            Bundle bundle = new Bundle();
            bundle.putString("action", "azj.show.update.dialog");
            bundle.putSerializable("data", versionConfig);
            dialog00.dismiss(bundle);
            return true;
        }

        AZJInsertAdvertisementDialog dialog01 = peekInsertAdDialog();
        if (dialog01 != null && 311L != dialog01.getState()) {
            Bundle bundle = new Bundle();
            bundle.putString("action", "azj.show.update.dialog");
            bundle.putSerializable("data", versionConfig);
            dialog01.dismiss(bundle);
            return true;
        }

        // With no competing dialog active, the version config goes straight to the update dialog.
        getUpdateDialog().setVersionInfo(versionConfig);

        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != 10001 || grantResults.length <= 0)
            return;
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            AZJApplicationConfig applicationConfig = AZJApplicationConfigHelper.getInstance()
                    .getApplicationConfig();

            // 如果有权限，比对旧版本，发布新版本，用于通知指导
            showOldVersionTip(applicationConfig);
            // 如果有权限，检测更新
            if (!handleVersionUpdate(applicationConfig)) {
                initGuessYouLikeInfo();
            }
        }
    }

    @Override
    public void onBackPressed() {
        AZJInsertAdvertisementDialog insertAdDialog = peekInsertAdDialog();
        if (insertAdDialog != null && insertAdDialog.isShowing()) {
            insertAdDialog.close();
            return;
        }

        VideosRecommendPopupWindow videosRecommendPopupWindow = peekRecommendPopup();
        if (videosRecommendPopupWindow != null && videosRecommendPopupWindow.isShowing()) {
            videosRecommendPopupWindow.close();
            return;
        }

        AZJUpdateDialog updateDialog = peekUpdateDialog();
        if (updateDialog != null && updateDialog.isShowing()) {
            updateDialog.close();
            return;
        }

        AZJFragmentHomepageBase homepage = getCurrentHomepage();
        if (homepage != null && homepage.onBackPressed())
            return;

        if (backPressConsumed)
            return;
        if (isLoadingPopShowing()) {
            dismissLoadingPop();
            return;
        }
        AZJApplicationExitWarningDialog exitDlg = getExitWarningDialog();
        // An exit dialog that is already showing is not shown again.
        if (exitDlg != null && !exitDlg.isShowing()) {
            Bundle bundle = new Bundle();
            bundle.putString("action", "azj.application.exit.warning.dialog");
            exitDlg.show(bundle);
        }
    }

    /**
     * Returns the cached fragment for a public tab index, or null for an unknown index or a page
     * never opened.
     */
    public Fragment getHomepageFragment(int index) {
        if (index == 0)
            return homepage01Fragment;
        if (index == 1)
            return homepage02Fragment;
        if (index == 2)
            return homepage00Fragment;
        if (index == 3)
            return homepage03Fragment;
        if (index == 4)
            return homepage04Fragment;
        return null;
    }

    /**
     * Routes through the click handler, so selection state, fragment switching and dot updates
     * stay in one place. Indexes outside 0 to 4 do nothing.
     */
    public void setCurrent(int index) {
        // 根据Tab索引切换selected状态
        if (index == 0) {
            onMainNavigationTabClicked(mNavigationTabLayout01);
        }
        if (index == 1) {
            onMainNavigationTabClicked(mNavigationTabLayout02);
        }
        if (index == 2) {
            onMainNavigationTabClicked(mNavigationTabLayout00);
        }
        if (index == 3) {
            onMainNavigationTabClicked(mNavigationTabLayout03);
        }
        if (index == 4) {
            onMainNavigationTabClicked(mNavigationTabLayout04);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (171 == resultCode) {
            screenLayout.postDelayed(() -> {
                ShareUtil.getInstance().share(MainActivity.this, 23);
            }, 600);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        getUpdateHandler().cancelUpdateCheck();
    }

    @Override
    public void onResume() {
        super.onResume();
        getUpdateHandler().scheduleUpdateCheck();
        dismissLoadingPop();
    }

    @Override
    public void onPause() {
        super.onPause();
        getUpdateHandler().cancelUpdateCheck();
    }

    /**
     * Reverses the index mapping by testing which layout is selected, checking Layout00 first.
     * Returns -1 when no tab is selected.
     */
    public int getMainCurrentPage() {
        if (mNavigationTabLayout00.isSelected()) {
            return 2;
        } else {
            if (mNavigationTabLayout01.isSelected()) {
                return 0;
            } else {
                if (mNavigationTabLayout02.isSelected()) {
                    return 1;
                } else {
                    if (mNavigationTabLayout03.isSelected()) {
                        return 3;
                    } else {
                        if (mNavigationTabLayout04.isSelected()) {
                            return 4;
                        }
                    }
                }
            }
        }
        return -1;
    }

    /**
     * A null or empty video list shows nothing and records no event. Otherwise the list is set
     * before show, so the popup opens with the new data.
     */
    private void showGuessYouLikeDialog(LikeResult result) {

        if (result == null || result.getVideos() == null || result.getVideos().size() <= 0) {
            return;
        }

        getRecommendPopup().setVideos(result.getVideos());
        MobclickAgent.onEvent(this, "gus_pop_show_num");
        Bundle bundle = new Bundle();
        bundle.putString("action", "azj.guess.dialog");
        getRecommendPopup().show(bundle);
    }

    @OnClick({R.id.nav_tab_layout_02, R.id.nav_tab_layout_03, R.id.nav_tab_layout_04, R.id.nav_tab_layout_05, R.id.nav_tab_layout_01})
    public void onMainNavigationTabClicked(View target) {

        AZJFragmentHomepageBase targetPage = null;

        // Layout00 does nothing without a navigation host tag. With a host that does not open an
        // activity, it shows the same homepage02 fragment as Layout02.
        if (target == mNavigationTabLayout00 && target.getTag() instanceof AZJNavigationHost) {
            AZJNavigationHost urlHost00 = (AZJNavigationHost) target.getTag();
            if (urlHost00 != null && 1 == urlHost00.getIsActivityOpenInt()) {
                // 打开链接
                int visualModel = 11;
                if (1 == urlHost00.getIsFullScreenInt()) {
                    if (1 != urlHost00.getIsShowTitleInt()) {
                        visualModel = 12;
                    } else {
                        visualModel = 13;
                    }
                } else {
                    if (1 == urlHost00.getIsShowTitleInt()) {
                        visualModel = 1;
                    }
                }
                UIManager.startWebActivity(mActivity, urlHost00.getUrl(), visualModel);

                return;
            } else if (urlHost00 == null) {
                return;
            }
            targetPage = getHomepage02(null);
        } else if (target == mNavigationTabLayout00) {
            return;
        }

        // The host only reaches AZJFragmentHomepage02 if this call is the one that creates it. If
        // Layout00 opened that fragment first with a null host, this host is ignored.
        if (target == mNavigationTabLayout02 && target.getTag() instanceof AZJNavigationHost) {
            AZJNavigationHost urlHost01 = (AZJNavigationHost) target.getTag();
            if (urlHost01 != null && 1 == urlHost01.getIsActivityOpenInt()) {
                int visualModel = 11;
                if (1 == urlHost01.getIsFullScreenInt()) {
                    if (1 != urlHost01.getIsShowTitleInt()) {
                        visualModel = 12;
                    } else {
                        visualModel = 13;
                    }
                } else {
                    if (1 == urlHost01.getIsShowTitleInt()) {
                        visualModel = 1;
                    }
                }
                UIManager.startWebActivity(mActivity, urlHost01.getUrl(), visualModel);
                return;
            } else if (urlHost01 == null) {
                return;
            }
            targetPage = getHomepage02(urlHost01);
        } else if (target == mNavigationTabLayout02) {
            targetPage = getHomepage02(null);
        }

        // Same rule for Layout03: the first call to getHomepage03 fixes the host the fragment
        // receives.
        if (target == mNavigationTabLayout03 && target.getTag() instanceof AZJNavigationHost) {
            AZJNavigationHost urlHost02 = (AZJNavigationHost) target.getTag();
            if (urlHost02 != null && 1 == urlHost02.getIsActivityOpenInt()) {
                // 打开链接
                int visualModel = 11;
                if (1 == urlHost02.getIsFullScreenInt()) {
                    if (1 != urlHost02.getIsShowTitleInt()) {
                        visualModel = 12;
                    } else {
                        visualModel = 13;
                    }
                } else {
                    if (1 == urlHost02.getIsShowTitleInt()) {
                        visualModel = 1;
                    }
                }
                UIManager.startWebActivity(mActivity, urlHost02.getUrl(), visualModel);

                return;
            } else if (urlHost02 == null) {
                return;
            }
            targetPage = getHomepage03(urlHost02);
        } else if (target == mNavigationTabLayout03) {
            targetPage = getHomepage03(null);
        }

        if (target == mNavigationTabLayout01) {
            targetPage = getHomepage01();
        }

        if (target == mNavigationTabLayout04) {
            targetPage = getHomepage04();
        }

        // 如果目标 fragment 为 null，则不做切换
        if (targetPage == null) {
            return;
        }

        // Tapping the page already shown scrolls it to the top and leaves the selection as it is.
        AZJFragmentHomepageBase currentHomepage = getCurrentHomepage();
        if (currentHomepage != null && currentHomepage == targetPage) {
            currentHomepage.scroll2Top();
            return;
        }
        // 切换次 Fragment
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // The outgoing page is hidden rather than removed, so its views stay alive. It is told
        // through both the visibility hint and onFragmentHide.
        if (currentHomepage != null) {
            transaction.hide(currentHomepage);
            currentHomepage.setUserVisibleHint(false);
            currentHomepage.onFragmentHide();
        }
        // 显示目标 Fragment
        if (targetPage.isAdded() && targetPage.isHidden()) {
            transaction.show(targetPage);
            targetPage.onFragmentShow();
        } else {
            if (!targetPage.isAdded()) {
                transaction.add(R.id.fragment_container, targetPage);
                targetPage.onFragmentShow();
            }
        }
        // commitNow applies the change before returning, so isAdded and isHidden are already
        // current on the next tap.
        transaction.commitNow();
        // 将 Fragment 设置为用户可见
        targetPage.setUserVisibleHint(true);
        setCurrentHomepage(targetPage);
        // 切换 Tab 索引（选择状态）
        mNavigationTabLayout00.setSelected(false);
        mNavigationTabLayout01.setSelected(target == mNavigationTabLayout01);
        mNavigationTabLayout02.setSelected(target == mNavigationTabLayout02);
        mNavigationTabLayout03.setSelected(target == mNavigationTabLayout03);
        mNavigationTabLayout04.setSelected(target == mNavigationTabLayout04);
        // 隐藏 Tab 右上角的点
        if (target == mNavigationTabLayout02) {
            mNavigationTabDot02.setVisibility(View.GONE);
        }
    }

    private void setCurrentHomepage(AZJFragmentHomepageBase targetPage) {
        currentHomepage = targetPage;
    }

    private AZJFragmentHomepageBase getCurrentHomepage() {
        return currentHomepage;
    }

    private AZJFragmentHomepageBase getHomepage01() {
        if (homepage01Fragment == null) {
            homepage01Fragment = AZJFragmentHomepage01.newInstance(null);
        }
        return homepage01Fragment;
    }

    /**
     * The host is written into the creation Bundle only when the fragment does not exist yet.
     */
    private AZJFragmentHomepageBase getHomepage02(AZJNavigationHost host) {
        if (homepage02Fragment == null) {
            Bundle bd = new Bundle();
            bd.putSerializable("navigationHost", host);

            homepage02Fragment = AZJFragmentHomepage02.newInstance(bd);
        }
        return homepage02Fragment;
    }

    private AZJFragmentHomepageBase getHomepage00(AZJNavigationHost host) {
        if (homepage00Fragment == null) {
            Bundle bd = new Bundle();
            bd.putSerializable("navigationHost", host);

            homepage00Fragment = AZJFragmentHomepage00.newInstance(bd);
        }
        return homepage00Fragment;
    }

    private AZJFragmentHomepageBase getHomepage03(AZJNavigationHost host) {
        if (homepage03Fragment == null) {
            Bundle bd = new Bundle();
            bd.putSerializable("navigationHost", host);

            homepage03Fragment = AZJFragmentHomepage03.newInstance(bd);
        }
        return homepage03Fragment;
    }

    private AZJFragmentHomepageBase getHomepage04() {
        if (homepage04Fragment == null) {
            homepage04Fragment = AZJFragmentHomepage04.newInstance(null);
        }
        return homepage04Fragment;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCatchTvListUpdated(TeleplayTrackerFragment.PursueDataUpdateEvent event) {
        mNavigationTabDot02.setVisibility((UserManager.getInstance().isLoggedIn()
                && PursueManager.getInstance().hasNotify()) ? View.VISIBLE : View.GONE);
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
     * Each get method builds its popup on first use and registers this activity as its window
     * callback, so hide completions reach onHideAnimatorCompleted.
     */
    private AZJApplicationExitWarningDialog getExitWarningDialog() {
        if (exitWarningDialog == null) {
            exitWarningDialog = new AZJApplicationExitWarningDialog(this);
            exitWarningDialog.addWindowCallback(this);
        }
        return exitWarningDialog;
    }

    private AZJApplicationExitWarningDialog peekExitWarningDialog() {
        return exitWarningDialog;
    }

    private AZJInsertAdvertisementDialog getInsertAdDialog() {
        if (insertAdDialog == null) {
            insertAdDialog = new AZJInsertAdvertisementDialog(this);
            insertAdDialog.addWindowCallback(this);
        }
        return insertAdDialog;
    }

    private AZJInsertAdvertisementDialog peekInsertAdDialog() {
        return insertAdDialog;
    }

    private VideosRecommendPopupWindow getRecommendPopup() {
        if (recommendPopup == null) {
            recommendPopup = new VideosRecommendPopupWindow(this);
            recommendPopup.addWindowCallback(this);
        }
        return recommendPopup;
    }

    private VideosRecommendPopupWindow peekRecommendPopup() {
        return recommendPopup;
    }

    private AZJUpdateDialog getUpdateDialog() {
        if (updateDialog == null) {
            updateDialog = new AZJUpdateDialog(this);
            updateDialog.addWindowCallback(this);
        }
        return updateDialog;
    }

    private AZJUpdateDialog peekUpdateDialog() {
        return updateDialog;
    }

    /**
     * Created lazily from onResume, onPause or onStop. All three run on the main thread, so the
     * handler is bound to the main looper.
     */
    public UpdateCheckHandler getUpdateHandler() {

        if (updateHandler == null) {
            updateHandler = new UpdateCheckHandler();
        }
        return updateHandler;
    }

    @Override
    public void onShowAnimatorCompleted(Bundle bundle) {
    }

    @Override
    public void onHideAnimatorCompleted(Bundle bundle) {

        if (bundle != null && "azj.application.exit.warning.dialog.l".equals(bundle.getString("action", null))) {
            return;
        } else if (bundle != null && "azj.application.exit.warning.dialog.r".equals(bundle.getString("action", null))) {
            finish();
        } else if (bundle != null && "azj.install.update".equals(bundle.getString("action", null))) {

            String installPath = bundle.getString("path", null);

            if (installPath != null && installPath.trim().length() > 0) {
                AppUtils.installApkFromLocalPath(MainActivity.this, installPath);
            }
        } else if (bundle != null && "azj.show.update.dialog".equals(bundle.getString("action", null))) {

            // If another popup is still active, it is dismissed with the same Bundle. Its hide
            // callback lands back here, and the update dialog opens only once nothing competes.
            AZJApplicationExitWarningDialog dialog00 = peekExitWarningDialog();
            if (dialog00 != null && 311L != dialog00.getState()) {
                dialog00.dismiss(bundle);
                return;
            }

            AZJInsertAdvertisementDialog dialog01 = peekInsertAdDialog();
            if (dialog01 != null && 311L != dialog01.getState()) {
                dialog01.dismiss(bundle);
                return;
            }

            Serializable serializable = bundle.getSerializable("data");
            if (serializable instanceof AZJVersionConfig) {
                AZJVersionConfig configure = (AZJVersionConfig) serializable;
                getUpdateDialog().setVersionInfo(configure);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean shouldBindEvent() {
        return true;
    }


    @SuppressLint("HandlerLeak")
    private class UpdateCheckHandler extends Handler {

        public static final int MSG_CHECK_UPDATE = 0x014C;

        /**
         * 消息被处理结果
         */
        private boolean messageHandled = false;

        @Override
        public void handleMessage(Message msg) {
            // The message counts as handled even when a check skips the load, so later resumes
            // schedule nothing more for this handler.
            messageHandled = true;
            final boolean checkUpdateValue = AZJConfigPreferencesHelper
                    .getBooleanSync("SP_KEY_IS_EXAMINE",
                            false);
            //上架审核检测
            if (checkUpdateValue) {
                return;
            }

            if (shouldShowInsertAdvertisement()) {
                getInsertAdDialog().loadInsertAdvertisement(MainActivity.this);
            }
        }

        /*
         * 消息尚未处理时，五秒后发送一次检测消息
         */
        public void scheduleUpdateCheck() {
            // Removing the message first keeps repeated resumes from queueing duplicates. Example:
            // resume, pause after 3 s, resume again, and the fresh message waits a full 5 s.
            removeMessages(MSG_CHECK_UPDATE);
            if (!messageHandled) {
                sendEmptyMessageDelayed(MSG_CHECK_UPDATE, 5 * 1000);
            }
        }

        /*
         * 取消检测
         */
        public void cancelUpdateCheck() {
            // Clears every message, not only the check, so onDestroy and onPause leave nothing
            // queued.
            removeCallbacksAndMessages(null);
        }
    }

    /**
     * Deferred permission step; see the comment at onCreate.
     */
    private class PermissionLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        @Override
        public void onGlobalLayout() {

            screenLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);

            // Without permission it asks with request code 10001, and onRequestPermissionsResult
            // continues from there. With permission already granted it runs the old-version tip,
            // then the update check, and falls back to the recommendation popup when no update is
            // taken.
            if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(MainActivity.this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 10001);
            } else {
                AZJApplicationConfig applicationConfig = AZJApplicationConfigHelper.getInstance()
                        .getApplicationConfig();

                // 如果有权限，比对旧版本，发布新版本，用于通知指导
                showOldVersionTip(applicationConfig);
                // 如果有权限，检测更新
                if (!handleVersionUpdate(applicationConfig)) {
                    initGuessYouLikeInfo();
                }
            }
        }
    }
}
