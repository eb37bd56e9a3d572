package com.lorderel.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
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

import com.app.videos.AppConfigHolder;
import com.app.videos.AppContext;
import com.app.videos.AdLoader;
import com.app.videos.BaseObserver2;
import com.app.videos.ErrorReporter;
import com.app.videos.ImageCacheStore;
import com.app.videos.PreferenceChain;
import com.app.videos.PreferenceHelper;
import com.app.videos.R;
import com.app.videos.StorageConfig;
import com.a.videos.bean.LikeResult;
import com.a.videos.bean.config.VideosApplicationConfig;
import com.a.videos.bean.config.VideosNavigationConfig;
import com.a.videos.bean.config.VideosNavigationHost;
import com.a.videos.bean.config.VideosParamConfig;
import com.a.videos.bean.config.VideosVersionConfig;
import com.a.videos.bean.event.HomepageFragmentVisibilityEvent;
import com.a.videos.bean.event.MainCurrentEvent;
import com.a.videos.bean.event.PursueDataUpdateEvent;
import com.a.videos.broadcast.NetworkChangeReceiver;
import com.a.videos.db.help.DownLoadHelp;
import com.a.videos.download.m3u8downloader.server.M3u8ServerController;
import com.lorderel.dialog.VideosApplicationExitWarningDialog;
import com.lorderel.dialog.VideosApplicationInsertAdvertisementDialog;
import com.lorderel.dialog.VideosApplicationUpdateDialog;
import com.lorderel.dialog.VideosRecommendPopupWindow;
import com.a.videos.manager.ActivityNavigator;
import com.a.videos.manager.ApkDownloader;
import com.a.videos.manager.AppManager;
import com.a.videos.manager.DownloadManager2;
import com.a.videos.manager.GuessLikeStatistics;
import com.a.videos.manager.LoginManager;
import com.a.videos.statistics.PrivateAdvertisementStatisticsManager;
import com.app.videos.util.AppInstallChecker;
import com.app.videos.util.CacheKeyUtils;
import com.app.videos.util.NetworkUtil;
import com.app.videos.util.ShareHelper;
import com.app.videos.util.StringUtils;
import com.lorderel.ui.fragment.VideosFragmentHomepage00;
import com.lorderel.ui.fragment.VideosFragmentHomepage01;
import com.lorderel.ui.fragment.VideosFragmentHomepage02;
import com.lorderel.ui.fragment.VideosFragmentHomepage03;
import com.lorderel.ui.fragment.VideosFragmentHomepage04;
import com.lorderel.ui.fragment.VideosFragmentHomepageBase;
import com.a.videos.widget.advertisment.MainPriAdvertisementFloatView;
import com.qy.encrypt.RandomGetter;
import com.qy.encrypt.UrlEncrypt;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements VideosApplicationInsertAdvertisementDialog.PopupGate {

    @BindView(R.id.popup_ad_float_view) protected MainPriAdvertisementFloatView mAdvertisementFloatView;
    @BindView(R.id.nav_tab_icon_01) protected ImageView mNavigationTabIcon00;
    @BindView(R.id.nav_tab_icon_02) protected ImageView mNavigationTabIcon01;
    @BindView(R.id.nav_tab_icon_03) protected ImageView mNavigationTabIcon02;
    @BindView(R.id.nav_tab_icon_04) protected ImageView mNavigationTabIcon03;
    @BindView(R.id.nav_tab_icon_05) protected ImageView mNavigationTabIcon04;

    @BindView(R.id.nav_tab_dot_01) protected ImageView mNavigationTabDot01;   // 第一个位置未使用
    @BindView(R.id.nav_tab_dot_02) protected ImageView mNavigationTabDot02;
    @BindView(R.id.nav_tab_dot_03) protected ImageView mNavigationTabDot03;
    @BindView(R.id.nav_tab_dot_04) protected ImageView mNavigationTabDot04;

    @BindView(R.id.nav_tab_layout_01) protected FrameLayout mNavigationTabLayout00;
    @BindView(R.id.nav_tab_layout_02) protected FrameLayout mNavigationTabLayout01;
    @BindView(R.id.nav_tab_layout_03) protected FrameLayout mNavigationTabLayout02;
    @BindView(R.id.nav_tab_layout_04) protected FrameLayout mNavigationTabLayout03;
    @BindView(R.id.nav_tab_layout_05) protected FrameLayout mNavigationTabLayout04;

    @BindView(R.id.main_screen_layout) protected LinearLayout screenLayout;

    private VideosFragmentHomepageBase currentHomepage;
    private VideosFragmentHomepageBase homepage00Fragment;
    private VideosFragmentHomepageBase homepage01Fragment;
    private VideosFragmentHomepageBase homepage02Fragment;
    private VideosFragmentHomepageBase homepage03Fragment;
    private VideosFragmentHomepageBase homepage04Fragment;

    private IntentFilter connectivityFilter;
    private NetworkChangeReceiver networkReceiver;

    private VideosApplicationInsertAdvertisementDialog insertAdDialog;
    private VideosApplicationExitWarningDialog exitWarningDialog;
    private VideosApplicationUpdateDialog updateDialog;
    private VideosRecommendPopupWindow recommendPopup;
    private UpdateCheckHandler updateHandler;

    private boolean backPressConsumed = false;

    @SuppressLint("HandlerLeak")
    private Handler mainHandler = new MainHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PrivateAdvertisementStatisticsManager.getInstance()
                .startReportTimer();

        // [友盟]开启
        MobclickAgent.onEvent(this, "actual_start");

        if (connectivityFilter == null) {
            connectivityFilter = new IntentFilter();
            connectivityFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        }

        if (NetworkUtil.isConnected(this)) {
            NetworkChangeReceiver.networkType = 821;
        } else {
            NetworkChangeReceiver.networkType = 769;
        }

        // 注册一个监听连接状态的BroadcastReceiver（对应一个广播接收者）
        if (networkReceiver == null) {
            networkReceiver = new NetworkChangeReceiver();
            registerReceiver(networkReceiver, connectivityFilter);
        }

        // 从浏览器中被启动
        String browserParams = getIntent().getStringExtra("browser_par");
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
        M3u8ServerController.stop();
        M3u8ServerController.start(AppContext.getContext());

        PreferenceChain.of(AppContext.getContext())
                .key(StorageConfig.videoCacheDir)
                .set(false);

        // 处理旧版本发布新版本时的额外逻辑
        String lastAppVersion = PreferenceHelper.get(
                "sp_ket_last_app_version",
                "def");
        if ("def".equals(lastAppVersion)) {
            PreferenceHelper.put(
                    "sp_ket_last_app_version",
                    AppInstallChecker.getVersionName(MainActivity.this));

            lastAppVersion = AppInstallChecker.getVersionName(MainActivity.this);
        }
        if (!lastAppVersion.equals(AppInstallChecker.getVersionName(MainActivity.this))) {
            AppManager.getInstance().onVersionChanged(lastAppVersion);
        }

        PreferenceHelper.put("sp_key_is_play_video_spread_ist_tail", true);

        // [动态权限]存储权限申请
        screenLayout.getViewTreeObserver().addOnGlobalLayoutListener(new PermissionLayoutListener());
        // 默认选中索引 0 的 Tab
        selectNavigationTab(0);
    }

    @Override
    public void onDestroy() {
        PrivateAdvertisementStatisticsManager.getInstance()
                .destroyReportTimer();

        if (updateHandler != null) {
            updateHandler.removeCallbacksAndMessages(null);
        }

        if (networkReceiver != null)
            unregisterReceiver(networkReceiver);

        if (exitWarningDialog != null) {
            exitWarningDialog.destroyAds();
            exitWarningDialog = null;
        }

        if (insertAdDialog != null) {
            insertAdDialog.destroyAds();
            insertAdDialog = null;
        }

        mainHandler.removeCallbacksAndMessages(null);
        M3u8ServerController.stop();
        PreferenceHelper.put("sp_key_is_play_video_spread_ist_tail", true);
        super.onDestroy();
    }

    @Override
    protected void initViews() {
        setupNavigationTabs();
        DownLoadHelp.HELP.pauseToWait();
        PreferenceHelper.put("video_first_running", true);
    }

    private void setupNavigationTabs() {
        VideosApplicationConfig applicationConfig = AppConfigHolder.getInstance().getApplicationConfig();
        VideosNavigationConfig navigationConfig = null;
        VideosNavigationHost navigationHost00 = null;
        VideosNavigationHost navigationHost01 = null;
        VideosNavigationHost navigationHost02 = null;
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
            boolean loggedIn = LoginManager.getInstance().isLoggedIn();
            boolean hasData = DownloadManager2.getInstance().hasData();
            mNavigationTabDot02.setVisibility(
                    (loggedIn && hasData) ? View.VISIBLE : View.GONE);
        }
        if (navigationHost01 != null) {
            applyNavigationHost(navigationHost01, mNavigationTabIcon00, mNavigationTabLayout00);
            if (1 == navigationHost01.getIsShowBubbleInt()) {
                mAdvertisementFloatView.setNavigationHost(navigationHost01);
            }
        } else {
            mNavigationTabLayout00.setVisibility(View.GONE);
        }
        if (navigationHost02 != null) {
            applyNavigationHost(navigationHost02, mNavigationTabIcon03, mNavigationTabLayout03);
            mNavigationTabDot03.setVisibility(View.GONE);
        }
    }

    private void applyNavigationHost(VideosNavigationHost host, ImageView imageView, FrameLayout containerView) {
        if (host == null || imageView == null || containerView == null) {
            return;
        }
        String iconUrlf = host.getIconUrlf();
        String iconUrlt = host.getIconUrlt();
        containerView.setTag(host);

        if (iconUrlf != null && iconUrlt != null) {

            Drawable defaultDrawable = Drawable.createFromPath(
                    ImageCacheStore.getCachePath(CacheKeyUtils.toCacheKey(iconUrlf), ""));
            Drawable selectedDrawable = Drawable.createFromPath(
                    ImageCacheStore.getCachePath(CacheKeyUtils.toCacheKey(iconUrlt), ""));

            if (defaultDrawable != null && selectedDrawable != null) {

                StateListDrawable stateListDrawable = new StateListDrawable();
                stateListDrawable.addState(new int[]{-android.R.attr.state_selected}, defaultDrawable);
                stateListDrawable.addState(new int[]{android.R.attr.state_selected}, selectedDrawable);

                imageView.setImageDrawable(stateListDrawable);
                containerView.setVisibility(View.VISIBLE);
                return;
            }
        }

        // 缓存图标不可用时，按类型切换默认图标的 level
        int iconType = host.getTypeInt();
        if (0 <= iconType && 6 >= iconType) {
            imageView.getDrawable().setLevel(iconType);
            containerView.setVisibility(View.VISIBLE);
        } else {
            containerView.setVisibility(View.GONE);
        }
    }

    public void loadGuessYouLike() {
        final int sum = PreferenceHelper.get("sp_key_guess_you_like_load_sum", 0);

        if (sum > 1 && sum < 5) {
            PreferenceHelper.put("sp_key_guess_you_like_load_sum", sum + 1);
        } else if (sum <= 1) {
            PreferenceHelper.put("sp_key_guess_you_like_load_sum", sum + 1);
            AdLoader.requestGuessLike(MainActivity.this, new GuessLikeSubscriber());
        }
    }

    private class GuessLikeSubscriber extends BaseObserver2 {

        @Override
        public void onNext(Object response) {
            onLikeResult((LikeResult) response);
        }

        public void onLikeResult(LikeResult result) {
            onGuessYouLikeLoaded(result);
        }
    }

    private void onGuessYouLikeLoaded(LikeResult result) {
        if (isFinishing()) {
            return;
        }
        PreferenceHelper.put("sp_key_guess_you_like_pop_first_open", false);
        showGuessYouLikeDialog(result);
    }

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
    public boolean canShowPopups() {
        if (isFinishing() || isDestroyed()) {
            return false;
        } else if (!(getCurrentHomepage() instanceof VideosFragmentHomepage01) || ((VideosFragmentHomepage01) getCurrentHomepage()).isDataVisible()) {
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
    private void showOldVersionTip(VideosApplicationConfig config) {

        if (config == null) {
            return;
        }

        VideosParamConfig paramConfig = config.getParamConfig();
        if (paramConfig == null || 1 != paramConfig.getOldToNewStatusInt() || StringUtils.isEmpty(paramConfig.getOldToNewUrl())) {
            return;
        }

        ApkDownloader.getInstance().downloadFile(self(),
                "当前版本过低，请点击安装新版本",
                paramConfig.getOldToNewUrl());
    }

    private boolean handleVersionUpdate(VideosApplicationConfig config) {
        if (config == null) {
            return false;
        }

        VideosVersionConfig versionConfig = config.getVersionConfig();
        if (versionConfig == null || 2 == versionConfig.getModeInt()) {
            return false;
        }
        // 比对版本号
        int serverVersion = versionConfig.getCodeInt();
        int currentVersion = AppInstallChecker.getVersionCode(MainActivity.this);
        if (serverVersion <= currentVersion) {
            return false;
        }
        File apkInstallFile = new File(StorageConfig.cacheDir, "video-install.apk");
        if (apkInstallFile.exists()) {
            final String md5000 = CacheKeyUtils.fileMd5(apkInstallFile);
            final String md5002 = versionConfig.getMd5();
            // 检测完整性 出现错误 直接删除
            if (!md5000.equals(md5002) || !AppInstallChecker.isApkValid(apkInstallFile.getAbsolutePath())) {
                try {
                    apkInstallFile.delete();
                } catch (Exception ex) {
                    ErrorReporter.report(ex);
                }
            }
        }

        VideosApplicationExitWarningDialog dialog00 = peekExitWarningDialog();
        if (dialog00 != null && 311L != dialog00.getState()) {
            Bundle bundle = new Bundle();
            bundle.putString("action", "azj.show.update.dialog");
            bundle.putSerializable("data", versionConfig);
            dialog00.dismiss(bundle);
            return true;
        }

        VideosApplicationInsertAdvertisementDialog dialog01 = peekInsertAdDialog();
        if (dialog01 != null && 311L != dialog01.getState()) {
            Bundle bundle = new Bundle();
            bundle.putString("action", "azj.show.update.dialog");
            bundle.putSerializable("data", versionConfig);
            dialog01.dismiss(bundle);
            return true;
        }

        VideosRecommendPopupWindow dialog02 = peekRecommendPopup();
        if (dialog02 != null && 311L != dialog02.getState()) {
            Bundle bundle = new Bundle();
            bundle.putString("action", "azj.show.update.dialog");
            bundle.putSerializable("data", versionConfig);
            dialog02.dismiss(bundle);
            return true;
        }

        getUpdateDialog().setVersionConfig(versionConfig);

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

            VideosApplicationConfig applicationConfig = AppConfigHolder.getInstance()
                    .getApplicationConfig();

            // 如果有权限，比对旧版本，发布新版本，用于通知指导
            showOldVersionTip(applicationConfig);
            // 如果有权限，检测更新
            if (!handleVersionUpdate(applicationConfig)) {
                loadGuessYouLike();
            }
        }
    }

    @Override
    public void onBackPressed() {
        VideosApplicationInsertAdvertisementDialog insertAdDialog = peekInsertAdDialog();
        if (insertAdDialog != null && insertAdDialog.isShowing()) {
            insertAdDialog.close();
            return;
        }

        VideosRecommendPopupWindow videosRecommendPopupWindow = peekRecommendPopup();
        if (videosRecommendPopupWindow != null && videosRecommendPopupWindow.isShowing()) {
            videosRecommendPopupWindow.close();
            return;
        }

        VideosApplicationUpdateDialog updateDialog = peekUpdateDialog();
        if (updateDialog != null && updateDialog.isShowing()) {
            updateDialog.close();
            return;
        }

        VideosFragmentHomepageBase homepage = getCurrentHomepage();
        if (homepage != null && homepage.onBackPressed())
            return;

        if (backPressConsumed)
            return;
        if (isPopupShowing()) {
            dismissPopup();
            return;
        }
        VideosApplicationExitWarningDialog exitDlg = getExitWarningDialog();
        if (exitDlg != null && !exitDlg.isShowing()) {
            Bundle bundle = new Bundle();
            bundle.putString("action", "azj.application.exit.warning.dialog");
            exitDlg.show(bundle);
        }
    }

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

    public void selectNavigationTab(int index) {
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
                ShareHelper.getInstance().showPopup(MainActivity.this, 23);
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
        dismissPopup();
    }

    @Override
    public void onPause() {
        super.onPause();
        getUpdateHandler().cancelUpdateCheck();
    }

    public int getSelectedTabIndex() {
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

    private void showGuessYouLikeDialog(LikeResult result) {

        if (result == null || result.getVideos() == null || result.getVideos().size() <= 0) {
            return;
        }

        getRecommendPopup().setVideos(result.getVideos());
        GuessLikeStatistics.getInstance().recordPopupShown();
        MobclickAgent.onEvent(this, "gus_pop_show_num");
        Bundle bundle = new Bundle();
        bundle.putString("action", "azj.guess.dialog");
        getRecommendPopup().show(bundle);
    }

    @OnClick({R.id.nav_tab_layout_02, R.id.nav_tab_layout_03, R.id.nav_tab_layout_04, R.id.nav_tab_layout_05, R.id.nav_tab_layout_01})
    public void onMainNavigationTabClicked(View target) {

        // 底部任何一个 tab 被点击的同时，刷新首页
        if (homepage01Fragment instanceof VideosFragmentHomepage01) {
            ((VideosFragmentHomepage01) homepage01Fragment).refreshData();
        }

        VideosFragmentHomepageBase targetPage = null;

        if (target == mNavigationTabLayout00 && target.getTag() instanceof VideosNavigationHost) {
            VideosNavigationHost urlHost00 = (VideosNavigationHost) target.getTag();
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
                ActivityNavigator.startPage(activity, urlHost00.getUrl(), visualModel);

                return;
            } else if (urlHost00 == null) {
                return;
            }
            targetPage = getHomepage02(null);
        } else if (target == mNavigationTabLayout00) {
            return;
        }

        if (target == mNavigationTabLayout02 && target.getTag() instanceof VideosNavigationHost) {
            VideosNavigationHost urlHost01 = (VideosNavigationHost) target.getTag();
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
                ActivityNavigator.startPage(activity, urlHost01.getUrl(), visualModel);
                return;
            } else if (urlHost01 == null) {
                return;
            }
            targetPage = getHomepage02(urlHost01);
        } else if (target == mNavigationTabLayout02) {
            targetPage = getHomepage02(null);
        }

        if (target == mNavigationTabLayout03 && target.getTag() instanceof VideosNavigationHost) {
            VideosNavigationHost urlHost02 = (VideosNavigationHost) target.getTag();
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
                ActivityNavigator.startPage(activity, urlHost02.getUrl(), visualModel);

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

        VideosFragmentHomepageBase currentHomepage = getCurrentHomepage();
        if (currentHomepage != null && currentHomepage == targetPage) {
            currentHomepage.onPageSelected();
            return;
        }
        // 切换次 Fragment
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        if (currentHomepage != null) {
            transaction.hide(currentHomepage);
            currentHomepage.setUserVisibleHint(false);
            currentHomepage.onInvisible();
            dispatchVisibilityHidden(currentHomepage);
        }
        // 显示目标 Fragment
        if (targetPage.isAdded() && targetPage.isHidden()) {
            transaction.show(targetPage);
            targetPage.onVisible();
            dispatchVisibilityShown(targetPage);
        } else {
            if (!targetPage.isAdded()) {
                transaction.add(R.id.fragment_container, targetPage);
                targetPage.onVisible();
                dispatchVisibilityShown(targetPage);
            }
        }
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

    private void dispatchVisibilityShown(VideosFragmentHomepageBase targetPage) {
        HomepageFragmentVisibilityEvent event = new HomepageFragmentVisibilityEvent();
        event.setTargetVisibility(true);
        if (targetPage instanceof VideosFragmentHomepage00) {
            event.setTargetPosition(0);
        }
        if (targetPage instanceof VideosFragmentHomepage01) {
            event.setTargetPosition(1);
        }
        if (targetPage instanceof VideosFragmentHomepage02) {
            event.setTargetPosition(2);
        }
        if (targetPage instanceof VideosFragmentHomepage03) {
            event.setTargetPosition(3);
        }
        if (targetPage instanceof VideosFragmentHomepage04) {
            event.setTargetPosition(4);
        }
        EventBus.getDefault().post(event);
    }

    private void dispatchVisibilityHidden(VideosFragmentHomepageBase targetPage) {
        HomepageFragmentVisibilityEvent event = new HomepageFragmentVisibilityEvent();
        event.setTargetVisibility(false);
        if (targetPage instanceof VideosFragmentHomepage00) {
            event.setTargetPosition(0);
        }
        if (targetPage instanceof VideosFragmentHomepage01) {
            event.setTargetPosition(1);
        }
        if (targetPage instanceof VideosFragmentHomepage02) {
            event.setTargetPosition(2);
        }
        if (targetPage instanceof VideosFragmentHomepage03) {
            event.setTargetPosition(3);
        }
        if (targetPage instanceof VideosFragmentHomepage04) {
            event.setTargetPosition(4);
        }
        EventBus.getDefault().post(event);
    }

    private void setCurrentHomepage(VideosFragmentHomepageBase targetPage) {
        currentHomepage = targetPage;
    }

    private VideosFragmentHomepageBase getCurrentHomepage() {
        return currentHomepage;
    }

    private VideosFragmentHomepageBase getHomepage01() {
        if (homepage01Fragment == null) {
            homepage01Fragment = VideosFragmentHomepage01.newInstance(null);
        }
        return homepage01Fragment;
    }

    private VideosFragmentHomepageBase getHomepage02(VideosNavigationHost host) {
        if (homepage02Fragment == null) {
            Bundle bd = new Bundle();
            bd.putSerializable("navigationHost", host);

            homepage02Fragment = VideosFragmentHomepage02.newInstance(bd);
        }
        return homepage02Fragment;
    }

    private VideosFragmentHomepageBase getHomepage00(VideosNavigationHost host) {
        if (homepage00Fragment == null) {
            Bundle bd = new Bundle();
            bd.putSerializable("navigationHost", host);

            homepage00Fragment = VideosFragmentHomepage00.newInstance(bd);
        }
        return homepage00Fragment;
    }

    private VideosFragmentHomepageBase getHomepage03(VideosNavigationHost host) {
        if (homepage03Fragment == null) {
            Bundle bd = new Bundle();
            bd.putSerializable("navigationHost", host);

            homepage03Fragment = VideosFragmentHomepage03.newInstance(bd);
        }
        return homepage03Fragment;
    }

    private VideosFragmentHomepageBase getHomepage04() {
        if (homepage04Fragment == null) {
            homepage04Fragment = VideosFragmentHomepage04.newInstance(null);
        }
        return homepage04Fragment;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setCurrent(MainCurrentEvent event) {
        selectNavigationTab(event.getPosition());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCatchTvListUpdated(PursueDataUpdateEvent event) {
        mNavigationTabDot02.setVisibility((LoginManager.getInstance().isLoggedIn()
                && DownloadManager2.getInstance().hasData()) ? View.VISIBLE : View.GONE);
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

    private VideosApplicationExitWarningDialog getExitWarningDialog() {
        if (exitWarningDialog == null) {
            exitWarningDialog = new VideosApplicationExitWarningDialog(this);
            exitWarningDialog.addWindowCallback(this);
        }
        return exitWarningDialog;
    }

    private VideosApplicationExitWarningDialog peekExitWarningDialog() {
        return exitWarningDialog;
    }

    private VideosApplicationInsertAdvertisementDialog getInsertAdDialog() {
        if (insertAdDialog == null) {
            insertAdDialog = new VideosApplicationInsertAdvertisementDialog(this);
            insertAdDialog.addWindowCallback(this);
        }
        return insertAdDialog;
    }

    private VideosApplicationInsertAdvertisementDialog peekInsertAdDialog() {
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

    private VideosApplicationUpdateDialog getUpdateDialog() {
        if (updateDialog == null) {
            updateDialog = new VideosApplicationUpdateDialog(this);
            updateDialog.addWindowCallback(this);
        }
        return updateDialog;
    }

    private VideosApplicationUpdateDialog peekUpdateDialog() {
        return updateDialog;
    }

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
            exitApplication();
        } else if (bundle != null && "azj.install.update".equals(bundle.getString("action", null))) {

            String installPath = bundle.getString("path", null);

            if (installPath != null && installPath.trim().length() > 0) {
                AppInstallChecker.installApk(MainActivity.this, installPath);
            }
        } else if (bundle != null && "azj.show.update.dialog".equals(bundle.getString("action", null))) {

            VideosApplicationExitWarningDialog dialog00 = peekExitWarningDialog();
            if (dialog00 != null && 311L != dialog00.getState()) {
                dialog00.dismiss(bundle);
                return;
            }

            VideosApplicationInsertAdvertisementDialog dialog01 = peekInsertAdDialog();
            if (dialog01 != null && 311L != dialog01.getState()) {
                dialog01.dismiss(bundle);
                return;
            }

            VideosRecommendPopupWindow dialog02 = peekRecommendPopup();
            if (dialog02 != null && 311L != dialog02.getState()) {
                dialog02.dismiss(bundle);
                return;
            }

            Serializable serializable = bundle.getSerializable("data");
            if (serializable instanceof VideosVersionConfig) {
                VideosVersionConfig configure = (VideosVersionConfig) serializable;
                getUpdateDialog().setVersionConfig(configure);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean isEventBusEnabled() {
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
            messageHandled = true;
            final boolean checkUpdateValue = PreferenceHelper
                    .get("SP_KEY_IS_EXAMINE",
                            false);
            //上架审核检测
            if (checkUpdateValue) {
                return;
            }

            if (canShowPopups()) {
                getInsertAdDialog().setPopupGate(MainActivity.this);
            }
        }

        /*
         * 消息尚未处理时，五秒后发送一次检测消息
         */
        public void scheduleUpdateCheck() {
            removeMessages(MSG_CHECK_UPDATE);
            if (!messageHandled) {
                sendEmptyMessageDelayed(MSG_CHECK_UPDATE, 5 * 1000);
            }
        }

        /*
         * 取消检测
         */
        public void cancelUpdateCheck() {
            removeCallbacksAndMessages(null);
        }
    }

    private class PermissionLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        @Override
        public void onGlobalLayout() {

            screenLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);

            if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(MainActivity.this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 10001);
            } else {
                VideosApplicationConfig applicationConfig = AppConfigHolder.getInstance()
                        .getApplicationConfig();

                // 如果有权限，比对旧版本，发布新版本，用于通知指导
                showOldVersionTip(applicationConfig);
                // 如果有权限，检测更新
                if (!handleVersionUpdate(applicationConfig)) {
                    loadGuessYouLike();
                }
            }
        }
    }
}
