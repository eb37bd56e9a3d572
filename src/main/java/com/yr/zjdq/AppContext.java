package com.yr.zjdq;

import android.app.ActivityManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;

import com.coder.mario.android.lib.utils.PreferenceUtil;
import com.foox.magic.sdk.Magic;
import com.google.gson.Gson;
import com.hls.code.u2bc;
import com.js.movie.gs;
import com.js.movie.u1d4eu2c8;
import com.tencent.smtt.sdk.CacheManager;
import com.tencent.smtt.sdk.QbSdk;
import com.yf.soybean.StartupHelper;
import com.yr.zjdq.bean.ApplicationConfigResult;
import com.yr.zjdq.bean.LikeResult;
import com.yr.zjdq.bean.config.AZJApplicationConfig;
import com.yr.zjdq.bean.config.AZJParamConfig;
import com.yr.zjdq.bean.config.AZJSwitchConfig;
import com.yr.zjdq.bean.event.ApplicationConfigEvent;
import com.yr.zjdq.db.DevOpenHelper;
import com.yr.zjdq.db.dao.DaoMaster;
import com.yr.zjdq.db.dao.DaoSession;
import com.yr.zjdq.helper.AZJCacheHelper;
import com.yr.zjdq.helper.UmengHelper;
import com.yr.zjdq.manager.AZJStackManager;
import com.yr.zjdq.manager.PursueManager;
import com.yr.zjdq.manager.UserManager;
import com.yr.zjdq.preferences.AZJConfigPreferencesHelper;
import com.yr.zjdq.retrofit.AZJAPIManager;
import com.yr.zjdq.rxjava.BaseObserver;
import com.yr.zjdq.service.AZJKeepService;
import com.yr.zjdq.ui.fragment.TeleplayTrackerFragment;
import com.yr.zjdq.util.AppUtils;
import com.yr.zjdq.util.FileUtils;
import com.yr.zjdq.util.StringUtils;
import com.yr.zjdq.web.QYWebView;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class AppContext extends MultiDexApplication {
    private static AppContext sInstance;
    private DaoSession sDaoSession;//数据库操作对象
    private Gson mGson;//json转换类
    private String mUserAgent;
    private boolean isHandleOld2New;

    public boolean isClear = true;

    public static AppContext getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;

        u2bc.ʼ(this).ʻ(1);

        // 注册AZJ自定义的Activity生命周期监听接口
        registerActivityLifecycleCallbacks(AZJStackManager.getInstance());

        // 初始化本地缓存
        AZJCacheHelper.getInstance().init(sInstance);
        // 初始化腾讯x5
        initQQx5();
        // 数据库初始化
        initDao();
        // 初始化UserAgent
        initUserAgent();

        //初始化外部SD
        initSD();

        gs.ʻ().ʻ(false).ʻ(this);
        //友盟统计
        UmengHelper.getInstance().init(this);

        StartupHelper.init(this);

        if (PreferenceUtil.getBooleanSync(AppContext.getInstance(), "preference.group.version","preference.group.version.update", true)) {
            PreferenceUtil.putBooleanSync(AppContext.getInstance(), "preference.group.version","preference.group.version.update", false);

            UserManager.getInstance().clearLoginData(this);

            //删除所有追番数据
            PursueManager.getInstance().deleteAll();
        }

        //上一次读取的剪切板本地存储Key为“azj.last.paste”
        PreferenceUtil.putLongSync(AppContext.this,ConstantField.SHARE_PREFERENCE_GROUP_AZJ,"azj.last.paste", 0L);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        android.support.multidex.MultiDex.install(this);
    }

    /**
     * 刷新追番信息
     */
    public void refreshPursueData() {
        if (UserManager.getInstance().isLoggedIn()) {
            AZJAPIManager.getVideoTrackedList(new VideoTrackedListObserver());
        }
    }

    /**
     * 初始化SD卡操作
     */
    public void initSD() {
        String sp_storage = AZJConfigPreferencesHelper.getStringSync(ConstantField.SP_KEY_STORAGE,"phone");
        if ("phone".equals(sp_storage)) {
            AppConfig.DEFAULT_SAVE_DOWNLOAD_FILE_PATH = Environment.getExternalStorageDirectory()
                    + File.separator + "video_cache" + File.separator;
        } else {
            String storage = "";
            try {
                storage = FileUtils.getStoragePath(this, true);
            } catch (Exception e) {
                u1d4eu2c8.ʼ(e);
            }
            if (!(TextUtils.isEmpty(storage) || "null".equals(storage))) {
                AppConfig.DEFAULT_SAVE_DOWNLOAD_FILE_PATH = FileUtils.getStoragePath(this, true)
                        + File.separator + "Android/data/" + AppUtils.getPackageName(getApplicationContext()) + File.separator
                        + "video_cache" + File.separator;
            } else {
                AppConfig.DEFAULT_SAVE_DOWNLOAD_FILE_PATH = Environment.getExternalStorageDirectory()
                        + File.separator + "video_cache" + File.separator;
            }
        }
    }

    /**
     * 判断主界面是否在运行的任务中
     */
    public static boolean isAppAlive(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> infos = activityManager.getRunningTasks(100);
        for (ActivityManager.RunningTaskInfo info : infos) {
            if ("com.yr.zjdq.ui.MainActivity".equals(info.baseActivity.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 初始化操作
     */
    public void initConfig() {
        // 初始状态
        isHandleOld2New = false;
        // 刷新追番列表
        refreshPursueData();
        // 获取广告配置
        AZJAPIManager.getAdvertisementConfig(new BaseObserver<>());
        // 获取应用配置
        AZJAPIManager.getApplicationConfig(new ApplicationConfigObserver());
    }

    /**
     * 获取应用配置回调
     */
    private class ApplicationConfigObserver extends BaseObserver<ApplicationConfigResult> {

        @Override
        public void onNext(ApplicationConfigResult stateBarResult) {
            // 是否启动保活SDK
            switchInitSDK(stateBarResult.getData());
            //关闭原包切新包
            handleNewApp(stateBarResult.getData());
            // 淘宝口令
            handleTaobao(stateBarResult.getData());
            // 发送EventBus事件
            org.greenrobot.eventbus.EventBus.getDefault().post(new ApplicationConfigEvent());
        }

        @Override
        public void onError(Throwable t) {
            super.onError(t);
        }
    }

    /**
     * 获取追番列表回调
     */
    private class VideoTrackedListObserver extends BaseObserver<LikeResult> {

        @Override
        public void onNext(LikeResult likeResult) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new TeleplayTrackerFragment.PursueDataUpdateEvent());
        }
    }

    /**
     * 根据应用配置获取淘宝口令并写入剪切板
     */
    private void handleTaobao(AZJApplicationConfig applicationConfig) {
        if (null == applicationConfig)
            return;
        AZJParamConfig paramConfig = applicationConfig.getParamConfig();
        if (null == paramConfig)
            return;
        if (1 == paramConfig.getIsTaoCommandInt() && !StringUtils.isEmpty(paramConfig.getTaoCommand())) {
            new OkHttpClient.Builder()
                    .readTimeout(20, TimeUnit.SECONDS)
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .build()
                    .newCall(new Request.Builder()
                            .url(paramConfig.getTaoCommand())
                            .build())
                    .enqueue(new Callback() {
                        @Override
                        public void onResponse(Call call, Response response) {
                            if (null == response || !response.isSuccessful() || null == response.body())
                                return;
                            try {
                                String data = response.body().string();
                                if (!StringUtils.isEmpty(data)) {
                                    Handler handler = new Handler(Looper.getMainLooper());
                                    handler.post(() -> {
                                        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                        if (clipboardManager != null) {
                                            clipboardManager.setText(data);
                                        }
                                    });
                                }
                            } catch (Exception ex) {
                                u1d4eu2c8.ʼ(ex);
                            }
                        }

                        @Override
                        public void onFailure(Call call, IOException e) {
                            u1d4eu2c8.ʼ(e);
                        }
                    });
        }
    }

    /**
     * 根据应用配置初始化SDK
     */
    private void switchInitSDK(AZJApplicationConfig applicationConfig) {
        if (null == applicationConfig)
            return;
        AZJSwitchConfig switchConfig = applicationConfig.getSwitchConfig();
        // 打开保活SDK
        if (null != switchConfig && 1 == switchConfig.getBaohuoSDKInt()) {
            Magic.init(AppContext.this, AZJKeepService.class.getName(), "azj.service.action.keep", 60 * 1000);
        }
    }

    /**
     * 判断是否由老包升级为新包
     */
    private void handleNewApp(AZJApplicationConfig applicationConfig) {
        if (null == applicationConfig)
            return;
        // 判断是否老包标示，判断是否打开新包
        AZJParamConfig paramConfig = applicationConfig.getParamConfig();
        if (null == paramConfig)
            return;
        if (!isHandleOld2New && 1 == paramConfig.getOldToNewStatusInt()) {
            isHandleOld2New = true;
            // 打开新包
            String packageName = paramConfig.getOldToNewPackage();
            if (!StringUtils.isEmpty(packageName) && AppUtils.isAppInstalled(packageName)) {
                Intent intent = getPackageManager().getLaunchIntentForPackage(packageName);
                startActivity(intent);
                // 关闭自身
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        }
    }

    /**
     * 初始化数据库操作
     */
    private void initDao() {
        DevOpenHelper helper = new DevOpenHelper(this, "zjdq_db");
        SQLiteDatabase database = helper.getWritableDatabase();
        sDaoSession = new DaoMaster(database).newSession();
    }

    /**
     * 初始化腾讯X5
     */
    private void initQQx5() {
        try {
            QbSdk.preInit(sInstance);
        } catch (Exception e) {
            u1d4eu2c8.ʼ(e);
        }
    }

    /**
     * 从QYWebView中获取UserAgent
     */
    private void initUserAgent() {
        QYWebView webView = new QYWebView(sInstance);
        mUserAgent = webView.getSettings().getUserAgentString();
    }

    public void deleteCacheFile() {
        FileUtils.deleteFile(getCacheDir());
        FileUtils.deleteFile(new File(AppConfig.DEFAULT_CACHE_PATH));
        try {
            FileUtils.deleteFile(CacheManager.getCacheFileBaseDir());
            deleteDatabase("webview.db");
            deleteDatabase("webviewCache.db");
        } catch (Exception e) {
            u1d4eu2c8.ʼ(e);
        }
    }

    public DaoSession getDaoSession() {
        return sDaoSession;
    }

    public Gson getGson() {
        if (null == mGson) {
            mGson = new Gson();
        }
        return mGson;
    }

    public String getUserAgent() {
        return mUserAgent;
    }

    public String getFormatCacheSize() {
        long size = FileUtils.getFileSize(getCacheDir().getPath()) + FileUtils.getFileSize(AppConfig.DEFAULT_CACHE_PATH);
        return FileUtils.long2Size(size);
    }
}
