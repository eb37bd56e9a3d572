/*
 * Collects app-level helpers built on PackageManager, intents and the process list: this app's
 * version, package name, channel, manifest metadata and signature, checks for installed packages,
 * and opening links or ad targets. Ad clicks flow from handleAdClick either to chooseBrowserOpen,
 * which picks the first installed browser from a fixed list and starts it, or to a download whose
 * completion hands the file to installApkFromLocalPath. Most lookups catch errors and return a
 * fallback such as 1, null or false instead of throwing.
 */
package com.yr.zjdq.util;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.js.movie.u1d4eu2c8;
import com.meituan.android.walle.WalleChannelReader;
import com.yr.zjdq.AppConfig;
import com.yr.zjdq.AppContext;
import com.yr.zjdq.R;
import com.yr.zjdq.download.AZJDownloadManager;
import com.yr.zjdq.download.DownloadError;
import com.yr.zjdq.download.DownloadListener;
import com.yr.zjdq.preferences.AZJConfigPreferencesHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 应用相关的工具类
 */

public class AppUtils {

    /**
     * Reads the versionCode of this app's own package. A null context, a null PackageInfo, an
     * unknown package or any other Throwable caught by the outer try all give 1.
     */
    public static int getVersionCode(Context context) {
        if (context == null) {
            return 1;
        }
        try {
            try {
                PackageInfo pi = context.getPackageManager().getPackageInfo(
                        getPackageName(context), 0);
                if (pi == null) {
                    return 1;
                }
                return pi.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                u1d4eu2c8.ʼ(e);
                return 1;
            }
        } catch (Throwable e) {
        }
        return 1;
    }

    /**
     * Same lookup as getVersionCode but returns versionName, with null as the fallback in every
     * failing case.
     */
    public static String getVersionName(Context context) {
        if (context == null) {
            return null;
        }
        try {
            try {
                PackageInfo pi = context.getPackageManager().getPackageInfo(
                        getPackageName(context), 0);
                if (pi == null) {
                    return null;
                }
                return pi.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                u1d4eu2c8.ʼ(e);
                return null;
            }
        } catch (Throwable e) {
        }
        return null;
    }

    /**
     * Without a context it falls back to the fixed id com.yr.zjdq, the same id isTurePackageName
     * compares against.
     */
    public static String getPackageName(Context context) {
        if (context == null) {
            return "com.yr.zjdq";
        }
        return context.getPackageName();
    }

    /**
     * 安装本地的apk
     *
     * @param context   -
     * @param localPath apk所在的路径
     */
    public static void installApkFromLocalPath(Context context, String localPath) {
        // Returns silently when the path is empty or is not an existing regular file; any failure
        // while building or starting the intent is only logged.
        try {
            if (StringUtils.isEmpty(localPath)) {
                return;
            }
            File app = new File(localPath);
            if (!app.isFile()) {
                return;
            }

            Intent intent = new Intent(Intent.ACTION_VIEW);
            // NEW_TASK is needed because callers such as the download listener pass the
            // application context rather than an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            Uri uri = null;
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(context, "com.yr.zjdq.provider", app);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(new File(localPath));
            }

            // This APK MIME type routes the intent to the system package installer.
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            context.startActivity(intent);
        } catch (Exception e) {
            u1d4eu2c8.ʼ(e);
        }
    }

    /**
     * 获取当前进程id
     *
     * @return
     */
    public static int getAppProcessId() {
        return android.os.Process.myPid();
    }

    /**
     * 根据进程id获取当前应用的进程名称
     *
     * @param context -
     * @param pid     进程id
     * @return
     */
    public static String getAppProcessName(Context context, int pid) {
        // Scans the running app processes for an entry whose pid matches and returns its name;
        // null when the service is unavailable or no entry matches.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return null;
        }
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcessInfo : runningAppProcesses) {
            try {
                if (appProcessInfo.pid == pid) {
                    return appProcessInfo.processName;
                }
            } catch (Exception e) {
                u1d4eu2c8.ʼ(e);
            }
        }
        return null;
    }

    /**
     * 获取友盟上配置的渠道标识
     *
     * @param context 上下文
     * @return 渠道标识
     */
    public static String getUmengChannelName(Context context) {
        if (context == null) {
            return null;
        }
        // Walle reads the channel written into the APK; a build without one yields the fixed label
        // 开发渠道 rather than null.
        String channelName = WalleChannelReader.getChannel(context);
        if (TextUtils.isEmpty(channelName)) {
            return "开发渠道";
        } else {
            return channelName;
        }
    }

    /**
     * 获取启动时传递的boolean值类型的参数
     *
     * @param context -
     * @param key     key值
     * @return 返回key值对应的值，默认false
     */
    public static boolean getBooleanMetaData(Context context, String key) {
        // Reads a boolean from the application's manifest meta-data; a null context, empty key,
        // missing package manager, absent bundle or unknown package all give false.
        if (context == null || StringUtils.isEmpty(key)) {
            return false;
        }
        try {
            PackageManager pm = context.getPackageManager();
            if (pm == null) {
                return false;
            }
            ApplicationInfo ai = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (ai == null || ai.metaData == null) {
                return false;
            }
            return ai.metaData.getBoolean(key, false);
        } catch (PackageManager.NameNotFoundException e) {
            u1d4eu2c8.ʼ(e);
        }
        return false;
    }

    /**
     * 判断某个应用是否安装
     *
     * @param packageName :包名
     * @return
     */
    public static boolean isAppInstalled(String packageName) {
        // Looks the package up through the application context from AppContext; an unknown package
        // is logged and reported as not installed.
        PackageInfo packageInfo = null;
        try {
            packageInfo = AppContext.getInstance().getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            u1d4eu2c8.ʼ(e);
        }
        if (packageInfo == null) {
            return false;
        } else {

            return true;
        }
    }

    /**
     * 广告点击
     * @param url
     */
    public static void handleAdClick(String url,String apkUrl) {
        // An empty apkUrl means the ad is a web link opened in a browser; otherwise the APK is
        // downloaded and installed, and url is not used.
        if(StringUtils.isEmpty(apkUrl)){
            chooseBrowserOpen(url);
        }else{
            //下载apk
            startDownloadApk(apkUrl);
        }
    }

    private static void startDownloadApk(String url) {
        ToastUtil.showToast("为您开始下载");
        // Downloads into AppConfig.DEFAULT_CACHE_PATH with the application context; only
        // completion is acted on, so progress, pause and failure callbacks are empty and a failed
        // download ends without further notice.
        AZJDownloadManager.getInstance().download(AppContext.getInstance(), url,
                AppConfig.DEFAULT_CACHE_PATH, null, false, null,
                AppContext.getInstance().getString(R.string.app_main_name), new DownloadListener() {
                    @Override
                    public void onPrepare() {

                    }

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onLoading(String url, long total, long current) {

                    }

                    @Override
                    public void onFailure(String url, DownloadError error) {

                    }

                    @Override
                    public void onSuccess(String url, String filePath) {
                        // A finished download goes straight to the system installer.
                        installApkFromLocalPath(AppContext.getInstance(), filePath);
                    }

                    /**
                     * 文件已经存在
                     *
                     * @param file
                     */
                    @Override
                    public void onFileExist(String url, File file) {
                        // When the file is already on disk, that existing copy is installed as
                        // well.
                        installApkFromLocalPath(AppContext.getInstance(), file.getAbsolutePath());
                    }

                    @Override
                    public void onPause() {

                    }
                });
    }

    /**
     * 选择浏览器打开
     */
    public static void chooseBrowserOpen(String url) {
        if (StringUtils.isEmpty(url)) {
            return;
        }
        try {
            // Checks browsers in fixed priority (UC, QQ, Opera, Chrome, the Google browser, then
            // the stock browser) and opens the first installed one by explicit component. With
            // none installed, or if the explicit start throws because that browser lacks the named
            // activity, the generic doDefault path is used.
            if (AppUtils.isAppInstalled("com.uc.browser")) {
                showUCBrowser(url);
            } else if (AppUtils.isAppInstalled("com.tencent.mtt")) {
                showQQBrowser(url);
            } else if (AppUtils.isAppInstalled("com.opera.mini.android")) {
                showOperaBrowser(url);
            }else if (AppUtils.isAppInstalled("com.android.chrome")) {
                showChrome1Browser(url);
            }else if (AppUtils.isAppInstalled("com.google.android.browser")) {
                showChrome2Browser(url);
            }  else if (AppUtils.isAppInstalled("com.android.browser")) {
                showDefaultBrowser(url);
            } else {
                doDefault(url);
            }
        } catch (Exception e) {
            u1d4eu2c8.ʼ(e);
            // doDefault has no handler of its own, so an exception thrown here propagates to the
            // caller.
            doDefault(url);
        }
    }

    public static void doDefault(String linkUrl) {
        // Lets the system resolve ACTION_VIEW for the url, so the default handler or a chooser
        // opens it; NEW_TASK is required since the application context starts it.
        Intent ie = new Intent(Intent.ACTION_VIEW, Uri.parse(linkUrl));
        ie.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getInstance().startActivity(ie);
    }

    /**
     * 打开uc
     *
     * @param url :url
     */
    public static void showUCBrowser(String url) {
        // Targets a fixed activity class inside UC; if that class is absent, startActivity throws
        // and chooseBrowserOpen catches it.
        Intent intent = new Intent();
        intent.setClassName("com.uc.browser", "com.uc.browser.ActivityUpdate");
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse(url));
        AppContext.getInstance().startActivity(intent);
    }

    /**
     * 打开chrome
     *
     * @param url :url
     */
    public static void showChrome1Browser(String url) {
        // Same explicit-component pattern as showUCBrowser, aimed at Chrome's main activity.
        Intent intent = new Intent();
        intent.setClassName("com.android.chrome", "com.google.android.apps.chrome.Main");
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse(url));
        AppContext.getInstance().startActivity(intent);
    }

    /**
     * 打开chrome
     *
     * @param url :url
     */
    public static void showChrome2Browser(String url) {
        Intent intent = new Intent();
        intent.setClassName("com.google.android.browser", "com.google.android.browser.BrowserActivity");
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse(url));
        AppContext.getInstance().startActivity(intent);
    }


    /**
     * 打开qq 浏览器
     *
     * @param url :url
     */
    public static void showQQBrowser(String url) {

        // Same pattern, pointed at QQ Browser's main activity.
        Intent intent = new Intent();
        intent.setClassName("com.tencent.mtt", "com.tencent.mtt.MainActivity");
        intent.setAction(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setData(Uri.parse(url));
        AppContext.getInstance().startActivity(intent);
    }

    /**
     * 打开opera 浏览器
     *
     * @param url :url
     */
    public static void showOperaBrowser(String url) {

        Intent intent = new Intent();
        intent.setClassName("com.opera.mini.android", "com.opera.mini.android.Browser");
        intent.setAction(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setData(Uri.parse(url));
        AppContext.getInstance().startActivity(intent);
    }

    /**
     * 打开默认浏览器
     *
     * @param url :url
     */
    public static void showDefaultBrowser(String url) {
        Intent intent = new Intent();
        intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
        intent.setAction(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setData(Uri.parse(url));
        AppContext.getInstance().startActivity(intent);
    }

    /**
     * check 应用是否安装
     *
     * @param context     :context
     * @param packageName :包名
     * @return
     */
    public static boolean checkPackage(Context context, String packageName) {
        // Unlike isAppInstalled, queries with GET_UNINSTALLED_PACKAGES, so a package that was
        // removed but kept its data still counts as present.
        if (packageName == null || "".equals(packageName))
            return false;
        try {
            context.getPackageManager().getApplicationInfo(packageName,
                    PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 获取已经安装的第三方应用程序的名字
     *
     * @param includeSysApps 是否包含系统应用
     * @return
     */
    public static List<String> getMobileInstalApplicationlName(Context context, boolean includeSysApps) {
        // Returns display labels, not package names, so two apps with the same label appear twice.
        // System apps are skipped by the FLAG_SYSTEM bit unless includeSysApps is true; a null
        // context or any exception gives null.
        if (context == null) {
            return null;
        }
        List<String> myAppList = new ArrayList<String>();
        List<PackageInfo> packageInfoList;
        try {
            PackageManager pm = context.getPackageManager();
            packageInfoList = pm.getInstalledPackages(PackageManager.GET_UNINSTALLED_PACKAGES);
            String appName = null;
            for (PackageInfo pi : packageInfoList) {
                //过滤系统应用程序
                if (!includeSysApps && ((pi.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) > 0)) {
                    continue;
                }
                appName = pi.applicationInfo.loadLabel(pm).toString();
                myAppList.add(appName);
            }
            return myAppList;
        } catch (Exception e) {
            u1d4eu2c8.ʼ(e);
        }
        return null;
    }

    /**
     * 获取 apk PackageName
     */
    public static String getPackageName(Context context, String filePath) {
        // Parses the APK file at filePath without installing it; returns null when the file cannot
        // be read as a package.
        PackageManager pm = context.getPackageManager();
        PackageInfo pInfo = pm.getPackageArchiveInfo(
                filePath, PackageManager.GET_ACTIVITIES);
        String packageName = null;
        if (pInfo != null) {
            packageName = pInfo.packageName;
        }
        return packageName;
    }

    /**
     * 验证apk包名是否一致
     *
     * @param path
     * @return
     */
    public static boolean isTurePackageName(String path) {
        // The check is on by default; when the preference turns it off, any file passes.
        boolean isCheckPackageName = AZJConfigPreferencesHelper.getBooleanSync("sp_key_is_app_package_name_check",true);
        if(!isCheckPackageName){
            return true;
        }
        String packageName = getPackageName(AppContext.getInstance(),path);
        // Only an APK whose own package id equals this app's fixed id passes, so an unreadable
        // file, which yields a null name, fails.
        if("com.yr.zjdq".equals(packageName)){
            //包名一致
            return true;
        }
        return false;
    }

    /**
     * 获取签名
     * @param context
     * @return
     */
    public static String getSignature(Context context) {
        try {
            // Only the first signer's certificate is returned, as the hex string from
            // toCharsString; an unknown package is logged and gives null.
            @SuppressLint("PackageManagerGetSignatures") PackageInfo pis = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = pis.signatures;
            return signatures[0].toCharsString();
        } catch (PackageManager.NameNotFoundException e) {
            u1d4eu2c8.ʼ(e);
        }
        return null;
    }
}
