/*
 * Singleton that runs two download paths through the system DownloadManager and shows related UI
 * on the last activity it was given. For ad codes, parseAndDownload posts to the main thread and
 * shows a parsing popup. It then hands the loaded result to DownloadResultObserver, which
 * dismisses the popup and may open an HTML page. The enqueue methods build DownloadManager
 * requests, record ids in downloadIds and extras in pendingExtras. DownloadCompleteReceiver later
 * reads those fields and downloadManager to launch the installer and report ad statistics, so
 * register or an earlier enqueue must set downloadManager before a completion broadcast arrives.
 */
package com.a.videos.manager;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.app.videos.AdLoader;
import com.app.videos.AppContext;
import com.app.videos.ErrorReporter;
import com.app.videos.R;
import com.a.videos.bean.DownLoadAppResult;
import com.a.videos.bean.advertisement.VideosPrivateAdvertisementHost;
import com.a.videos.download.DownloadTaskRegistry;
import com.a.videos.statistics.PrivateAdvertisementStatisticsManager;
import com.lorderel.ui.BaseActivity;
import com.app.videos.util.DensityUtil;
import com.app.videos.util.NetworkUtil;
import com.app.videos.util.StringUtils;
import com.app.videos.util.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ApkDownloader {
    private static ApkDownloader instance = new ApkDownloader();

    private ApkDownloader(){
    }

    public static synchronized ApkDownloader getInstance() {
        if (instance == null) {
            synchronized (ApkDownloader.class) {
                if (instance == null) {
                    instance = new ApkDownloader();
                }
            }
        }
        return instance;
    }

    /**
     * Shared with DownloadCompleteReceiver, which queries it on each completion; set by register
     * and fetched again before every enqueue, so it stays null until one of those has run.
     */
    DownloadManager downloadManager;
    /**
     * Maps an app download URL to the list position it was requested from; filled by
     * DownloadResultObserver when a parse result arrives.
     */
    Map<String, Integer> urlPositions = new HashMap<>();
    /**
     * Ids handed out by DownloadManager for requests made here; the receiver removes an id once
     * its download succeeds. enqueueDownload skips ids already present, enqueueAppDownload adds
     * without checking.
     */
    ArrayList<Long> downloadIds = new ArrayList();
    /**
     * Last activity passed to parseAndDownload; used for the parsing popup, as a guard in
     * openHtmlPage and for the dialog width in downloadFileWithExtras, which therefore relies on
     * parseAndDownload having run first.
     */
    private BaseActivity activity;
    /**
     * Bound to the main looper so the popup check and the ad load start on the UI thread whatever
     * thread calls parseAndDownload.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Registers completeReceiver for completion broadcasts and looks up DownloadManager through
     * the application context, so completions can be queried even before any enqueue has run.
     */
    public void register(Context context) {
        context.registerReceiver(completeReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        downloadManager = (DownloadManager) AppContext.getInstance().getSystemService(Context.DOWNLOAD_SERVICE);
    }

    /***
     * 1:解析显示详情页面
     * -1：下载APK地址为空
     */
    public int parseAndDownload(BaseActivity activity, String adCode, int position) {
        // Stored before the empty-code check, so even a call that returns -1 replaces the
        // remembered activity.
        this.activity = activity;

        if (TextUtils.isEmpty(adCode)) {
            return -1;
        }

        // The load runs later on the main thread, so the 1 returned below only means the request
        // was scheduled, not that parsing succeeded.
        handler.post(() -> {
            // True when a popup is already visible, which skips this load; repeated taps while the
            // parsing popup shows do not start a second request.
            if (checkNotParsing()) {
                return;
            }
            AdLoader.loadAppResult(adCode, new DownloadResultObserver(this, position));
        });

        return 1;
    }

    /**
     * Despite its name, returns true when the activity already shows a popup, telling the caller
     * to abort; otherwise it shows the parsing message and returns false. With no activity it
     * returns false and the load proceeds without any popup.
     */
    private boolean checkNotParsing() {
        if (activity != null) {
            if (activity.isPopupShowing()) {
                return true;
            }
            activity.showPopupMessage(activity.getString(R.string.parsing));
        }
        return false;
    }

    /**
     * Called by DownloadResultObserver on both success and error, so the popup shown by
     * checkNotParsing is closed either way.
     */
    final void dismissParsing() {
        if (activity != null) {
            activity.dismissPopup();
        }
    }

    /**
     * Opens a web page only for type 1 results with a non-blank htmlurl; any other type, a null
     * result or a missing activity ends with nothing shown. The page starts from the application
     * context; the activity only gates the call.
     */
    void openHtmlPage(DownLoadAppResult result) {
        //1 显示html
        if (activity == null || result == null) return;
        if (result.getType() == 1) {
            String url = result.getHtmlurl();
            if (url == null || url.trim().length() <= 0) {
                return;
            }
            ActivityNavigator.startWebActivity(
                    AppContext.getInstance(),
                    url,
                    1);
        }
    }

    /**
     * Shows one of two toasts depending on whether DownloadTaskRegistry already tracks the URL,
     * and enqueues only when it does not; enqueue failures go to ErrorReporter instead of reaching
     * the caller.
     */
    public void downloadApp(DownLoadAppResult.AppallResult data, int adPosition) {
        if (data == null || StringUtils.isEmpty(data.getAppurl())) {
            return;
        }

        if (DownloadTaskRegistry.getInstance().isDownloading(data.getAppurl())) {
            ToastUtil.show("「" + data.getAppname() + "」正在下载中,记得安装哦");
        } else {
            ToastUtil.show("「" + data.getAppname() + "」开始下载了,记得安装哦");
            try {
                enqueueAppDownload(data.getAppurl(), data);
            } catch (Exception e) {
                ErrorReporter.report(e);
            }
        }
    }

    /**
     * Plain app download with no network prompt, retry or extras: titles fall back to fixed texts
     * when name or content is null, the file is named by the app name alone, and the receiver is
     * registered on the application context after each enqueue.
     */
    private void enqueueAppDownload(String url, DownLoadAppResult.AppallResult result) throws Exception {
        if (!TextUtils.isEmpty(url) && result != null) {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setAllowedOverRoaming(false);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
            request.setTitle((result != null ? result.getAppname() : null) == null ? "游戏" : result.getAppname());
            request.setDescription((result != null ? result.getAppcontent() : null) == null ? "快来玩吧" : result.getAppcontent());
            request.setVisibleInDownloadsUi(true);
            request.setDestinationInExternalPublicDir("ZhuiJuDaQuan/apk", result.getAppname());
            downloadManager = (DownloadManager) AppContext.getInstance().getSystemService(Context.DOWNLOAD_SERVICE);
            // With no DownloadManager the id 0 is recorded instead of a real download id.
            long downloadId = downloadManager != null ? downloadManager.enqueue(request) : 0;
            downloadIds.add(downloadId);
            AppContext.getInstance().registerReceiver(completeReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        }
    }

    /**
     * Extras bundles keyed by download id, created lazily by getPendingExtras; enqueueDownload
     * writes entries and the receiver removes each one when its download succeeds. Every access
     * goes through the getter because the field starts null.
     */
    private Map<Long, Bundle> pendingExtras;

    final Map<Long, Bundle> getPendingExtras() {
        if (pendingExtras == null) {
            pendingExtras = new HashMap<Long, Bundle>();
        }
        return pendingExtras;
    }

    /**
     * Reads the host under "advertisementHost" and the operate type under "resourceId"; a missing
     * int reads as 0, so a report is sent only when a positive type and a
     * VideosPrivateAdvertisementHost are both present, always with the fixed last argument 8.
     */
    void reportAdStatistics(Bundle extras) {
        if (extras == null) {
            return;
        }

        Serializable advertisementHost = extras.getSerializable("advertisementHost");
        int operateType = extras.getInt("resourceId");

        if (operateType > 0 && advertisementHost instanceof VideosPrivateAdvertisementHost) {
            VideosPrivateAdvertisementHost videosPrivateAdvertisementHost =
                    (VideosPrivateAdvertisementHost) advertisementHost;

            PrivateAdvertisementStatisticsManager.getInstance().statisticsOperate(videosPrivateAdvertisementHost, operateType, 8);
        }
    }

    /**
     * Used by the receiver above Android M: asks DownloadManager for a content URI of the finished
     * file and starts a package-archive viewer, launching nothing on a null URI.
     * FLAG_ACTIVITY_NEW_TASK is needed because the context here can be a receiver's rather than an
     * activity's.
     */
    void openDownloadedApk(Context context, long downloadId) {
        Uri downloadedFileUri = downloadManager.getUriForDownloadedFile(downloadId);
        if (downloadedFileUri != null) {
            Intent openDownloadFileIntent = new Intent(Intent.ACTION_VIEW);
            openDownloadFileIntent.setDataAndType(downloadedFileUri, "application/vnd.android.package-archive");
            openDownloadFileIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The read grant lets the installer open the content URI, which belongs to the
            // download provider rather than to the installer.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                openDownloadFileIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            context.startActivity(openDownloadFileIntent);
        }
    }

    void installFromUri(Uri uri,Context context){
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * One receiver instance for this singleton, registered by register and by enqueueAppDownload;
     * it calls back into the package-private members here.
     */
    private BroadcastReceiver completeReceiver = new DownloadCompleteReceiver(this);

    /**
     * Same as downloadFileWithExtras with no extras, so no ad statistics are reported on
     * completion.
     */
    public void downloadFile(Context context, String videoName, String downloadUrl) {
        downloadFileWithExtras(context, videoName, downloadUrl, null);
    }

    /**
     * Skips blank URLs and URLs DownloadTaskRegistry already downloads. It then enqueues at once
     * on Wi-Fi, or first asks through a custom dialog; any exception while building the dialog or
     * enqueueing is reported and swallowed.
     */
    public void downloadFileWithExtras(Context context, String videoName, String downloadUrl, Bundle extras) {
        if (StringUtils.isEmpty(downloadUrl)) {
            return;
        }

        if (DownloadTaskRegistry.getInstance().isDownloading(downloadUrl)) {
            ToastUtil.show("「" + videoName + "」正在下载中,记得安装哦");
            return;
        } else {
            // This toast appears before the network check, so it is also shown when the user then
            // chooses to wait for Wi-Fi.
            ToastUtil.show("「" + videoName + "」开始下载了,记得安装哦");
        }

        try {
            if (!NetworkUtil.isWifiConnected(context)) {
                // Not cancelable, so the user must pick one of the two buttons.
                final AlertDialog dialog = new AlertDialog.Builder(context, android.support.v7.appcompat.R.style.Theme_AppCompat_Light_Dialog_Alert).setCancelable(false).create();
                // Shown before the custom view is set on the window, so that view replaces the
                // alert content the dialog creates during show().
                dialog.show();

                View customizedThemeView = LayoutInflater.from(context).inflate(R.layout.net_toast_layout, null);

                TextView ignoreTextView = customizedThemeView.findViewById(R.id.wifi_text);
                TextView messageTextView = customizedThemeView.findViewById(R.id.net_toast_text);
                TextView confirmTextView = customizedThemeView.findViewById(R.id.set_text);
                ignoreTextView.setText("土豪忽略");
                confirmTextView.setText("有wifi再下载");
                messageTextView.setText("温馨提示:" + videoName + "准备下载,请确认当前网络环境,以免流量超额");

                // findViewById on a view whose own id matches returns that view, so the listener
                // lands on ignoreTextView; only this button leads to a download over the current
                // network.
                ignoreTextView.findViewById(R.id.wifi_text).setOnClickListener(v -> {
                    dialog.dismiss();
                    enqueueDownload(videoName, downloadUrl, extras);
                });

                // Waiting for Wi-Fi just closes the dialog; nothing is queued or remembered for
                // later.
                confirmTextView.findViewById(R.id.set_text).setOnClickListener(v -> {
                    dialog.dismiss();
                });

                dialog.getWindow().setContentView(customizedThemeView);

                Window dialogWindow = dialog.getWindow();
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                dialogWindow.setBackgroundDrawableResource(R.drawable.videos_res_drawable_transparent);
                lp.gravity = Gravity.CENTER;
                // 300 dp converted with the activity stored by parseAndDownload rather than the
                // context passed in.
                lp.width = DensityUtil.dp2px(activity, 300.0F);
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

                dialog.getWindow().setAttributes(lp);
            } else {
                enqueueDownload(videoName, downloadUrl, extras);
            }
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }

    /**
     * Builds an APK request and enqueues it, then checks up to three times that the new id has a
     * row that is not yet successful, enqueueing again when it does not. The file is named
     * <videoName>.apk, or <current milliseconds>.apk when the name is null or blank; for example
     * "Demo" gives Demo.apk.
     */
    private void enqueueDownload(String videoName, String downloadUrl, Bundle extras) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setTitle(StringUtils.isEmpty(videoName) ? "下载" : videoName);
        request.setVisibleInDownloadsUi(true);
        request.setAllowedOverRoaming(false);
        request.setMimeType("application/vnd.android.package-archive");
        String fileName = videoName != null && videoName.trim().length() > 0 ? String.format("%s.apk",
                videoName) : String.format("%s.apk", System.currentTimeMillis());

        // setDestinationInExternalPublicDir throws when the public directory can't be used; the
        // failure is then reported and nothing is enqueued.
        try {
            request.setDestinationInExternalPublicDir("ZhuiJuDaQuan/apk", fileName);
        } catch (Exception e) {
            ErrorReporter.report(e);
            return;
        }
        downloadManager = (DownloadManager) AppContext.getInstance().getSystemService(Context.DOWNLOAD_SERVICE);
        long downloadId = downloadManager != null ? downloadManager.enqueue(request) : 0;

        DownloadManager.Query q = new DownloadManager.Query(); //创建一个查询对象
        // Example: if the first id has no row, it is removed and a second request is enqueued; if
        // the next query finds that id pending, extras are stored under it and the loop stops.
        // After three misses the last enqueued id is kept.
        for (int i = 0; i < 3; i++) {
            q.setFilterById(downloadId);//设置查询参数
            Cursor c = downloadManager.query(q);
            if (c.moveToFirst()){
                int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                // 8 is DownloadManager.STATUS_SUCCESSFUL; any other status means the fresh request
                // is live, so it is accepted.
                if (8 != status) {
                    if (extras != null) {
                        getPendingExtras().put(downloadId, extras);
                    }
                    break;
                }
            }
            //查不到或已完成的任务删除后重新下载
            downloadManager.remove(downloadId);
            downloadId = downloadManager != null ? downloadManager.enqueue(request) : 0;
        }

        // Records the final id once; extras are stored here too, so they are kept when the loop
        // ends without reaching the break.
        if (downloadIds != null && !downloadIds.contains(downloadId)) {
            downloadIds.add(downloadId);
            if (extras != null) {
                getPendingExtras().put(downloadId, extras);
            }
        }
    }

    /**
     * Callbacks carrying the list position at a download's start and finish.
     */
    public interface ApkDownloadCallback {
        void onStarted(int position);

        void onFinished(int position);
    }
}
