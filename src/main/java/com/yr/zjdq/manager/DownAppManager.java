/*
 * Starts app downloads through the system DownloadManager and opens the package installer when
 * they finish. One eagerly built instance holds the last activity, the DownloadManager from the
 * latest enqueue and the list of queued download ids. Every enqueue adds its id and registers the
 * completion receiver, which checks each tracked id and launches installation for the successful
 * ones. downloadApp(BaseActivity, ...) instead asks the server about a package and, for type 1
 * results, opens a web page; downloadApp(Context, ...) asks the user first when not on Wi-Fi.
 */
package com.yr.zjdq.manager;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.js.movie.u1d4eu2c8;
import com.yr.zjdq.AppConfig;
import com.yr.zjdq.AppContext;
import com.yr.zjdq.R;
import com.yr.zjdq.bean.DownLoadAppResult;
import com.yr.zjdq.download.AZJDownloadManager;
import com.yr.zjdq.retrofit.AZJAPIManager;
import com.yr.zjdq.rxjava.BaseObserver;
import com.yr.zjdq.ui.BaseActivity;
import com.yr.zjdq.util.DeviceUtils;
import com.yr.zjdq.util.NetworkUtil;
import com.yr.zjdq.util.StringUtils;
import com.yr.zjdq.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DownAppManager {

    /**
     * Created at class load, so getInstance never returns null and the state below is shared by
     * all callers.
     */
    private static DownAppManager mDownAppManager = new DownAppManager();
    /**
     * Bound to the main looper; downloadApp posts its work here so the popup check and the request
     * start on the main thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Replaced on each downloadApp(BaseActivity, ...) call; the popup helpers and the result
     * handler skip their work while it is null.
     */
    private BaseActivity mActivity;
    /**
     * Assigned when a request is enqueued and read again by checkStatus and installAPKLow, so
     * those depend on an earlier enqueue having set it.
     */
    private DownloadManager downloadManager;

    private DownAppManager() {

    }

    public static DownAppManager getInstance() {
        return mDownAppManager;
    }

    /**
     * Maps an app download URL to the index passed with the request that fetched it.
     */
    Map<String, Integer> mIdMap = new HashMap<>();
    /**
     * Ids of queued downloads not yet seen as successful; 0 is stored when no DownloadManager
     * service was available.
     */
    ArrayList<Long> downloadIds = new ArrayList<>();

    public interface DownListener {
        void onSuccess(int code);

        void onFailure(int errorCode);
    }

    /**
     * Returns -1 at once for an empty package name and 1 otherwise; the 1 only means the work was
     * posted, since the lookup runs later and reports nothing back to the caller.
     */
    public int downloadApp(BaseActivity activity, String packageName, int index) {
        mActivity = activity;
        if (TextUtils.isEmpty(packageName)) {
            return -1;
        }
        mHandler.post(() -> {
            // A popup already showing means a lookup is in progress, so a repeated call is
            // ignored; otherwise the parsing popup is shown before the request.
            if (showAndHintPop()) {
                return;
            }
            AZJAPIManager.getDownloadAppInfo(packageName, new BaseObserver<DownLoadAppResult>() {
                @Override
                public void onNext(DownLoadAppResult s) {
                    // Records the caller's index under the app URL from the response before
                    // handling the result.
                    mIdMap.put(s.getAppall().getAppurl(), index);
                    dismissPop();
                    downloadApp(s);
                }

                @Override
                public void onError(Throwable e) {
                    dismissPop();
                    u1d4eu2c8.ʼ(e);
                }
            });
        });
        return 1;
    }

    /**
     * Returns true when the loading popup is already up; with no activity it shows nothing and
     * returns false.
     */
    private boolean showAndHintPop() {
        if (mActivity != null) {
            if (mActivity.isLoadingPopShowing()) {
                return true;
            }
            mActivity.showLoadingPop(mActivity.getString(R.string.parsing));
        }
        return false;
    }

    void dismissPop() {
        if (mActivity != null) {
            mActivity.dismissLoadingPop();
        }
    }

    /**
     * Only type 1 results act here: a non-blank htmlurl opens in a web activity started from the
     * application context, and other types do nothing.
     */
    void downloadApp(DownLoadAppResult app) {
        if (mActivity == null || app == null) {
            return;
        }
        // 类型 1 跳转网页
        if (1 == app.getType()) {
            String url = app.getHtmlurl();
            if (url != null && url.trim().length() > 0) {
                UIManager.startWebActivityOutside(AppContext.getInstance(), url, 1);
            }
        }
    }

    /**
     * Toasts and returns without enqueuing when the tracked downloader already reports this URL;
     * enqueue exceptions are caught here and do not reach the caller.
     */
    private void confirmDownloadApp(DownLoadAppResult.AppallResult result, int day) {
        if (result == null || StringUtils.isEmpty(result.getAppurl())) {
            return;
        }
        if (AZJDownloadManager.getInstance().isDownloading(result.getAppurl())) {
            ToastUtil.showToast("「" + result.getAppname() + "」正在下载中,记得安装哦");
            return;
        }
        ToastUtil.showToast("「" + result.getAppname() + "」开始下载了,记得安装哦");
        try {
            downloadAPK(result.getAppurl(), result);

        } catch (Exception e) {
            u1d4eu2c8.ʼ(e);
        }
    }

    /**
     * @param url       apk下载链接
     * @param appResult 接口获取的appResult
     * @throws Exception
     */
    public void downloadAPK(String url, DownLoadAppResult.AppallResult appResult) throws Exception {
        // An empty URL or a null appResult returns without enqueuing anything.
        if (!TextUtils.isEmpty(url)) {

            if (appResult != null) {

                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));

                request.setAllowedOverRoaming(false);

                //在通知栏中显示，默认就是显示的
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
                request.setTitle(appResult.getAppname() == null ? "游戏" : appResult.getAppname());
                request.setDescription(appResult.getAppcontent() == null ? "快来玩吧" : appResult.getAppcontent());
                request.setVisibleInDownloadsUi(true);

                // Roaming downloads are disallowed, and the app name is used as the file name as
                // is, with fallback text only for the title and description.
                request.setDestinationInExternalPublicDir(AppConfig.DEFAULT_CACHE_PATH, appResult.getAppname());

                // The service is fetched again on each request and kept in the field for the later
                // status check; when it is missing, id 0 is recorded and nothing is queued.
                downloadManager = (DownloadManager) AppContext.getInstance().getSystemService(Context.DOWNLOAD_SERVICE);

                //将下载请求加入下载队列
                long downId = downloadManager != null ? downloadManager.enqueue(request) : 0;
                // The same receiver instance is registered again on every enqueue and serves all
                // tracked ids.
                downloadIds.add(downId);
                //注册广播接收者，监听下载状态
                AppContext.getInstance().registerReceiver(receiver,
                        new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
            }
        }
    }

    /**
     * Any completion broadcast rechecks every tracked id instead of reading the id from the
     * intent, so one event can start installs for several finished downloads.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            for (int i = 0; i < downloadIds.size(); i++) {
                checkStatus(context, downloadIds.get(i));
            }
        }
    };

    /**
     * @param context    context
     * @param downApkId APK下载ID
     */
    void checkStatus(Context context, long downApkId) {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downApkId);
        // A cursor with no row, as for an unknown id, leaves the id tracked and does nothing.
        Cursor c = downloadManager.query(query);
        if (c.moveToFirst()) {
            int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            switch (status) {
                // Paused, pending and running all fall through to the same no-op, keeping the id
                // tracked for a later broadcast.
                case DownloadManager.STATUS_PAUSED:

                case DownloadManager.STATUS_PENDING:
                case DownloadManager.STATUS_RUNNING:
                    //正在下载，不做任何事情
                    break;
                case DownloadManager.STATUS_SUCCESSFUL:
                    //完成
                    if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {

                        installAPKLow(context, downApkId);
                    } else {
                        promptInstall(Uri.parse("file://" + c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME))), context);
                    }
                    if (downloadIds != null) {
                        // The long boxes to Long, so ArrayList.remove(Object) removes by value
                        // rather than by index.
                        downloadIds.remove(downApkId);
                    }
                    break;
                // Failed downloads stay in the list and nothing is shown.
                case DownloadManager.STATUS_FAILED:

                    break;
            }
        }
    }


    private void installAPKLow(Context context, long downloadIds) {
        // Null when the system has no file for this id, in which case no installer starts.
        Uri apkUri = downloadManager.getUriForDownloadedFile(downloadIds);
        if (apkUri == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        //7.0及以上和7.0以下的intent设置，要注意
        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        // NEW_TASK is required because the context here is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Read permission on the URI is granted only above API 23, the same branch in which
        // checkStatus supplies a content URI.
        if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        context.startActivity(intent);
    }

    private void promptInstall(Uri uri, Context context) {
        Intent promptInstall = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive");
        promptInstall.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(promptInstall);
    }

    /**
     * Returns on an empty URL or when the tracked downloader already reports this URL; otherwise
     * it enqueues directly on Wi-Fi or asks first on any other network.
     */
    public void downloadApp(Context context, String appName, String urlString) {
        if (StringUtils.isEmpty(urlString)) {
            return;
        }
        if (AZJDownloadManager.getInstance().isDownloading(urlString)) {
            ToastUtil.showToast("「" + appName + "」正在下载中,记得安装哦");
            return;
        }
        ToastUtil.showToast("「" + appName + "」开始下载了,记得安装哦");
        try {
            if (!NetworkUtil.isNetworkUnderWifi(context)) {
                // Non-cancelable, so the user must pick a button: wifi_text dismisses and
                // enqueues, set_text only dismisses.
                AlertDialog dialog = new AlertDialog.Builder(context, R.style.Theme_AppCompat_Light_Dialog_Alert).setCancelable(false).create();
                dialog.show();
                View view = LayoutInflater.from(context).inflate(R.layout.net_toast_layout, null);
                TextView wifiText = (TextView) view.findViewById(R.id.wifi_text);
                TextView netToastText = (TextView) view.findViewById(R.id.net_toast_text);
                TextView setText = (TextView) view.findViewById(R.id.set_text);

                wifiText.setText("土豪忽略");
                setText.setText("有wifi再下载");
                netToastText.setText("温馨提示:" + appName + "准备下载,请确认当前网络环境,以免流量超额");
                wifiText.findViewById(R.id.wifi_text).setOnClickListener(v -> {
                    dialog.dismiss();
                    downloadNormalApp(appName, urlString);
                });
                setText.findViewById(R.id.set_text).setOnClickListener(v -> {
                    dialog.dismiss();
                });
                // Set after show(), so the custom view replaces the content the dialog built when
                // shown; the window is then centered, 300 dp wide and wraps its height.
                dialog.getWindow().setContentView(view);
                Window dialogWindow = dialog.getWindow();
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                dialogWindow.setBackgroundDrawableResource(R.drawable.transparent);
                lp.gravity = Gravity.CENTER;
                lp.width = DeviceUtils.dp2px(context, 300);
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                dialog.getWindow().setAttributes(lp);
            } else {
                downloadNormalApp(appName, urlString);
            }

        } catch (Exception e) {
            u1d4eu2c8.ʼ(e);
        }
    }

    public void downloadNormalApp(String appName, String urlString) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(urlString));

        request.setAllowedOverRoaming(false);

        //在通知栏中显示，默认就是显示的
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setTitle(StringUtils.isEmpty(appName) ? "下载" : appName);
        request.setVisibleInDownloadsUi(true);

        request.setDestinationUri(Uri.fromFile(new File(AppConfig.DEFAULT_CACHE_PATH, appName)));

        downloadManager = (DownloadManager) AppContext.getInstance().getSystemService(Context.DOWNLOAD_SERVICE);

        //将下载请求加入下载队列
        long downId = downloadManager != null ? downloadManager.enqueue(request) : 0;
        // As in downloadAPK, the id joins the tracked list and the receiver is registered for
        // completion.
        downloadIds.add(downId);
        //注册广播接收者，监听下载状态
        AppContext.getInstance().registerReceiver(receiver,
                new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

    }
}
