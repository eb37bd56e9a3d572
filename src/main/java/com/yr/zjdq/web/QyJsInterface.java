/*
 * Exposes a bridge that a QYWebView's JavaScript calls to reach native features: device id,
 * toasts, closing the page, app and video downloads, video playback and detail pages, HTTP
 * requests made on the page's behalf, and a signed login-user lookup. JavaScript calls arrive off
 * the main thread, so most UI work is posted through mHandler to the main looper. Results of async
 * work go back to the page as "javascript:" URLs loaded into mQyWebView, naming a callback
 * function that the page supplied. Playback and video-download lookups pass through AZJAPIManager
 * to the private BaseObserver classes, which close the loading pop and start the player, the
 * download screen or the download queue.
 */
package com.yr.zjdq.web;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.js.movie.u1d4eu2c8;
import com.umeng.analytics.MobclickAgent;
import com.yr.zjdq.AppConfig;
import com.yr.zjdq.AppContext;
import com.yr.zjdq.R;
import com.yr.zjdq.UriConfig;
import com.yr.zjdq.bean.DownLoadAppResult;
import com.yr.zjdq.bean.EpisodeInfo;
import com.yr.zjdq.bean.JsRequestInfo;
import com.yr.zjdq.bean.MovieResult;
import com.yr.zjdq.bean.VPlayResult;
import com.yr.zjdq.bean.WebResult;
import com.yr.zjdq.db.bean.DownloadVideoInfo;
import com.yr.zjdq.db.help.DownLoadHelp;
import com.yr.zjdq.download.AZJDownloadManager;
import com.yr.zjdq.download.DownloadError;
import com.yr.zjdq.download.DownloadListener;
import com.yr.zjdq.download.VideoDownLoadManager;
import com.yr.zjdq.engines.VideoEngine;
import com.yr.zjdq.engines.impl.BaseEngineImpl;
import com.yr.zjdq.manager.DownAppManager;
import com.yr.zjdq.manager.UIManager;
import com.yr.zjdq.preferences.AZJConfigPreferencesHelper;
import com.yr.zjdq.retrofit.AZJAPIManager;
import com.yr.zjdq.rxjava.BaseObserver;
import com.yr.zjdq.ui.BaseActivity;
import com.yr.zjdq.ui.VideoDesActivity;
import com.yr.zjdq.util.AppUtils;
import com.yr.zjdq.util.Base64Utils;
import com.yr.zjdq.util.DeviceUtils;
import com.yr.zjdq.util.Logger;
import com.yr.zjdq.util.NetworkUtil;
import com.yr.zjdq.util.StringUtils;
import com.yr.zjdq.util.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.FutureTask;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Holds the activity and web view it serves for its whole life; both are set in the constructors
 * and never replaced.
 */
public class QyJsInterface {
    /**
     * One logger shared by all instances; the bridge methods log their raw arguments with it.
     */
    private static Logger sLogger = new Logger(QyJsInterface.class);
    QYWebView mQyWebView;
    /**
     * Page mode given by the three-argument constructor; the two-argument one leaves it 0, so
     * isShowTitle answers true and isPreload answers false.
     */
    private int mType;
    BaseActivity mActivity;
    /**
     * Bound to the main looper so that code posted from bridge threads or OkHttp threads can touch
     * the web view, the activity and toasts.
     */
    Handler mHandler = new Handler(Looper.getMainLooper());
    private VideoEngine mVideoEngine;


    /**
     * Leaves mType at 0, the default mode.
     */
    public QyJsInterface(BaseActivity activity, QYWebView view) {
        mActivity = activity;
        mQyWebView = view;
    }

    public QyJsInterface(BaseActivity activity, QYWebView view, int type) {
        mQyWebView = view;
        mActivity = activity;
        mType = type;
    }

    @JavascriptInterface
    public String getUniqueDeviceId() {
        // Uses DeviceUtils.getOriginalDeviceId, not the getUniqueDeviceId used by getUser, so the
        // two can answer differently; null when there is no activity.
        return mActivity != null ? DeviceUtils.getOriginalDeviceId(mActivity) : null;
    }

    @JavascriptInterface
    public void message(final String msg) {
        // Only logs the message; nothing is sent back to the page.
        sLogger.infoLog("message :" + msg);

    }

    /**
     * 应用地址请求不成功一律返回-1
     *
     * @param appUrl 应用Android下载地址
     * @return 1 应用地址请求成功
     */
    @JavascriptInterface
    public int downloadApp(final String appUrl) {
        // Empty or null addresses stop here; any other string counts as success once it is handed
        // to DownAppManager, before any download happens.
        if (TextUtils.isEmpty(appUrl)) {
            return -1;
        }
        DownAppManager.getInstance().downloadApp(mActivity, appUrl, 0);
        return 1;
    }

    @JavascriptInterface
    public boolean isShowTitle() {
        // Types 11 and 12 hide the native title; every other type, including the default 0, shows
        // it.
        return mType != 11 && mType != 12;
    }

    @JavascriptInterface
    public boolean isPreload() {
        // Only type 100 counts as a preload page.
        return mType == 100;
    }


    /**
     * Downloads an APK into AppConfig.DEFAULT_CACHE_PATH and installs it when done, first checking
     * that the same address is not already downloading.
     */
    private void confirmDownloadApp(final DownLoadAppResult.AppallResult result) {
        if (result == null || StringUtils.isEmpty(result.getAppurl())) {
            return;
        }
        // Keyed by the app address, so asking twice for the same URL gives the "downloading" toast
        // instead of a second download.
        if (AZJDownloadManager.getInstance().isDownloading(result.getAppurl())) {
            //正在下载中
            ToastUtil.showToast("「" + result.getAppname() + "」" + "正在下载中,记得安装哦");
            return;
        }
        ToastUtil.showToast("「" + result.getAppname() + "」" + "开始下载了,记得安装哦");
        AZJDownloadManager.getInstance().download(mActivity, result.getAppurl(), AppConfig.DEFAULT_CACHE_PATH, null, false, null, mActivity.getString(R.string.app_main_name), new DownloadListener() {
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
            public void onSuccess(String url, String path) {
                // Installs straight from the path the download manager reports.
                AppUtils.installApkFromLocalPath(mActivity, path);

            }

            @Override
            public void onFailure(String url, DownloadError error) {
                // The failure callback is not assumed to run on the main thread, so the stop and
                // the toast are posted to mHandler.
                mHandler.post(() -> {
                    AZJDownloadManager.getInstance().stopLoad(result.getAppurl());
                    // A REPEAT_DOWNLOAD error gets the same "already downloading" text as the
                    // check above; any other error type reports a failure.
                    if (error.getErrorType() == DownloadError.ErrorType.REPEAT_DOWNLOAD) {
                        ToastUtil.showToast("「" + result.getAppname() + "」" + "正在下载中,记得安装哦");
                    } else {
                        ToastUtil.showToast("「" + result.getAppname() + "」" + "正在下载失败了");
                    }
                });
            }

            @Override
            public void onFileExist(String url, File file) {
                // A file that is already on disk is installed at once without downloading again.
                AppUtils.installApkFromLocalPath(mActivity, file.getAbsolutePath());

            }

            @Override
            public void onPause() {

            }
        });
    }

    @JavascriptInterface
    public void close() {
        sLogger.infoLog("close");
        if (mActivity != null) {
            // Ends the hosting activity, which also takes the web page away.
            mActivity.finish();
        }
    }

    @JavascriptInterface
    public void toast(final String msg) {
        sLogger.infoLog("toast :" + msg);
        // Posted because toasts must be shown from the main thread, while this method runs on the
        // bridge thread.
        mHandler.post(() -> ToastUtil.showToast(mActivity, msg));
    }

    @JavascriptInterface
    public void inPage(final String params) {
        sLogger.infoLog("inPage :" + params);
        // Ignores params; it only opens the temporary web activity.
        UIManager.startWebActivityTemp();
    }

    @JavascriptInterface
    public void downloadVideo(final String params) {
        sLogger.infoLog("downloadVideo id:" + params);
        // The analytics event is sent before the id is checked, so empty ids are counted too.
        MobclickAgent.onEvent(mActivity, "video_download");
        mHandler.post(() -> {
            if (StringUtils.isEmpty(params)) {
                ToastUtil.showToast(mActivity, "视频id错误");
                return;
            }
            // If a loading pop is already showing, another lookup is running, so this call is
            // dropped; otherwise the pop is shown and stays until VideoEpisodeSetObserver closes
            // it.
            if (showAndHintPop()) {
                return;
            }
            // The episode list decides the next step: one episode is queued for download, more
            // than one opens the cache screen.
            AZJAPIManager.getVideoEpisodeSet(params, null, new VideoEpisodeSetObserver(params));
        });
    }

    /**
     * Only the app's own pages (hosts under UriConfig.MAIN_DOMAIN) may have the app make requests
     * for them. The page address is read on the main thread, where the web view may be used.
     */
    private boolean isOwnPage() throws Exception {
        // The bridge thread may not touch the web view, so getUrl runs as a FutureTask on the main
        // thread and get() blocks here until it has run.
        FutureTask<String> page = new FutureTask<>(mQyWebView::getUrl);
        mHandler.post(page);
        // String.valueOf turns a null URL into the text "null", which has no authority, so the
        // check fails instead of throwing.
        String host = Uri.parse(String.valueOf(page.get())).getAuthority();
        // The leading dot means a host must be a subdomain: with a MAIN_DOMAIN of "a.b", "m.a.b"
        // passes while "a.b" itself and "xa.b" fail.
        return host != null && host.endsWith("." + UriConfig.MAIN_DOMAIN);
    }

    @JavascriptInterface
    public int request(String params) {
        sLogger.infoLog("request :" + params);
        try {
            if (StringUtils.isEmpty(params) || !isOwnPage()) {
                return -1;
            }
            // The first eight characters go to decodeFromJs as its second argument and the rest as
            // the payload; input shorter than eight characters throws, which the catch below turns
            // into -2.
            String originId = params.substring(0, 8);
            String result = Base64Utils.decodeFromJs(params.substring(8, params.length()), originId);
            if (StringUtils.isEmpty(result)) {
                return -4;
            }
            // The decoded text must be JSON for JsRequestInfo, giving the URL, method, headers,
            // form params, callback name and request id.
            JsRequestInfo info = AppContext.getInstance().getGson().fromJson(result, JsRequestInfo.class);
            if (info == null) {
                return -2;
            }
            if (StringUtils.isEmpty(info.getUrl())) {
                return -3;
            }
            OkHttpClient client = BaseEngineImpl.getClient();
            Request.Builder request;
            String requestUrl = URLDecoder.decode(info.getUrl(), "UTF-8");
            request = new Request.Builder().url(requestUrl);
            Map<String, String> headers = info.getHeaders();
            if (headers != null && headers.size() > 0) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    // header() replaces any earlier value under the same name, so each name keeps
                    // one value.
                    request.header(key, value);
                }
            }
            // Method names are matched without case. Anything other than post or head, including
            // null, is sent as OkHttp's default GET, and so is a post with no params, because
            // post() is only called when params exist.
            if ("post".equalsIgnoreCase(info.getMethod())) {
                Map<String, String> pairs = info.getParams();
                if (pairs != null && pairs.size() > 0) {
                    FormBody.Builder bodyBuilder = new FormBody.Builder();
                    for (Map.Entry<String, String> entry : pairs.entrySet()) {
                        String key = entry.getKey();
                        String value = entry.getValue();
                        // addEncoded sends keys and values as given, so the page must form-encode
                        // them itself.
                        bodyBuilder.addEncoded(key, value);
                    }
                    request.post(bodyBuilder.build());
                }
            } else if ("head".equalsIgnoreCase(info.getMethod())) {
                request.head();
            }
            // enqueue returns at once and the callbacks run on OkHttp's worker threads, which is
            // why every loadUrl below is posted to mHandler.
            client.newCall(request.build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    if (mQyWebView != null) {
                        // A network failure calls back with -1 alone, so the page gets no id to
                        // tell its requests apart.
                        String callback = "javascript:" + info.getCallbackJs() + "(-1)";
                        mHandler.post(() -> mQyWebView.loadUrl(callback));
                    }
                }

                @Override
                public void onResponse(Call call, Response response) {
                    if (mQyWebView != null) {
                        // Starts as the bare -1 callback, so if reading the response throws, the
                        // page still gets an answer.
                        String callback = "javascript:" + info.getCallbackJs() + "(-1)";
                        try {
                            if (response.isSuccessful()) {
                                // The body is Base64-encoded so it can sit inside a single-quoted
                                // JavaScript string in the URL.
                                String body = Base64Utils.getStringBase64(response.body().string());
                                if (!StringUtils.isEmpty(body)) {
                                    // Encoders may wrap lines, and a raw line break would end the
                                    // quoted string in the javascript: URL, so line breaks are
                                    // removed.
                                    body = body.replaceAll("\n", "");
                                }
                                // Headers are sent as the toString of their multimap,
                                // Base64-encoded the same way as the body.
                                String header = Base64Utils.getStringBase64(response.headers().toMultimap().toString());
                                if (!StringUtils.isEmpty(header)) {
                                    header = header.replaceAll("\n", "");
                                }
                                // A success calls back as
                                // callback(id,'bodyBase64','headerBase64'); with id 7 this gives
                                // "javascript:cb(7,'...','...')".
                                callback = "javascript:" + info.getCallbackJs() + "(" + info.getId()
                                        + ",'" + body
                                        + "','" + header + "')";
                            } else {
                                // A non-2xx reply calls back as callback(-1,'message') with the
                                // HTTP reason phrase unencoded.
                                callback = "javascript:" + info.getCallbackJs() + "(-1,'" + response.message() + "')";
                            }
                        } catch (Exception e) {
                            u1d4eu2c8.ʼ(e);
                        }
                        String finalCallback = callback;
                        mHandler.post(() -> mQyWebView.loadUrl(finalCallback));
                    }
                }
            });
        } catch (Exception e) {
            u1d4eu2c8.ʼ(e);
            return -2;
        }
        return 1;
    }

    @JavascriptInterface
    public int requestBase(String params) {
        sLogger.infoLog("request :" + params);
        try {
            if (StringUtils.isEmpty(params) || !isOwnPage()) {
                return -1;
            }
            // Any text that getDecodeBase64 turns into an empty result returns -4 before JSON
            // parsing.
            String result = Base64Utils.getDecodeBase64(params);
            if (StringUtils.isEmpty(result)) {
                return -4;
            }
            JsRequestInfo info = AppContext.getInstance().getGson().fromJson(result, JsRequestInfo.class);
            if (info == null) {
                return -2;
            }
            if (StringUtils.isEmpty(info.getUrl())) {
                return -3;
            }
            OkHttpClient client = BaseEngineImpl.getClient();
            Request.Builder request;
            String requestUrl = URLDecoder.decode(info.getUrl(), "UTF-8");
            request = new Request.Builder().url(requestUrl);
            Map<String, String> headers = info.getHeaders();
            if (headers != null && headers.size() > 0) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    request.header(key, value);
                }
            }
            if ("post".equalsIgnoreCase(info.getMethod())) {
                Map<String, String> pairs = info.getParams();
                if (pairs != null && pairs.size() > 0) {
                    FormBody.Builder bodyBuilder = new FormBody.Builder();
                    for (Map.Entry<String, String> entry : pairs.entrySet()) {
                        String key = entry.getKey();
                        String value = entry.getValue();
                        bodyBuilder.addEncoded(key, value);
                    }
                    request.post(bodyBuilder.build());
                }
            } else if ("head".equalsIgnoreCase(info.getMethod())) {
                request.head();
            }
            client.newCall(request.build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    if (mQyWebView != null) {
                        String callback = "javascript:" + info.getCallbackJs() + "(-1)";
                        mHandler.post(() -> mQyWebView.loadUrl(callback));
                    }
                }

                @Override
                public void onResponse(Call call, Response response) {
                    if (mQyWebView != null) {
                        // Same default as in request: if reading the response throws, the page
                        // gets the bare -1 callback.
                        String callback = "javascript:" + info.getCallbackJs() + "(-1)";
                        try {
                            if (response.isSuccessful()) {
                                String body = Base64Utils.getStringBase64(response.body().string());
                                if (!StringUtils.isEmpty(body)) {
                                    body = body.replaceAll("\n", "");
                                }
                                String header = Base64Utils.getStringBase64(response.headers().toMultimap().toString());
                                if (!StringUtils.isEmpty(header)) {
                                    header = header.replaceAll("\n", "");
                                }
                                callback = "javascript:" + info.getCallbackJs() + "(" + info.getId()
                                        + ",'" + body
                                        + "','" + header + "')";
                            } else {
                                callback = "javascript:" + info.getCallbackJs() + "(-1,'" + response.message() + "')";
                            }
                        } catch (Exception e) {
                            u1d4eu2c8.ʼ(e);
                        }
                        String finalCallback = callback;
                        mHandler.post(() -> mQyWebView.loadUrl(finalCallback));
                    }
                }
            });
        } catch (Exception e) {
            u1d4eu2c8.ʼ(e);
            return -2;
        }
        return 1;
    }

    @JavascriptInterface
    public int openVideoDesPage(final String id, final String index) {
        // Started straight from the bridge thread through the activity, and it always returns 1;
        // compare openDetailPage, which posts to the main thread.
        Intent intent = new Intent(mActivity, VideoDesActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("index", index);
        mActivity.startActivity(intent);
        return 1;
    }

    @JavascriptInterface
    public String getIdAndIndex() {
        // Reads the id and index tags stored on the web view and joins them with "|"; a missing
        // tag gives "null", so "12|null" is possible.
        return (String) mQyWebView.getTag(R.id.web_des_id) + "|" + (String) mQyWebView.getTag(R.id.web_des_index);
    }

    /**
     * 返回-1 JSON为空或者JSON错误 播放不成功
     *
     * @param jsonData 视频的JSON数据
     * @return 1 播放成功
     */
    @JavascriptInterface
    public int openQyVideo(String jsonData) {
        sLogger.infoLog("openQyVideo json:" + jsonData);
        // Returns 1 only if the JSON has status 0 and at least one quality with a URL; empty
        // input, another status, or nothing playable gives -1.
        if (!StringUtils.isEmpty(jsonData)) {
            MovieResult result = AppContext.getInstance().getGson().fromJson(jsonData, MovieResult.class);
            if (result != null && result.getStatus() == 0 && handleResult(result, true)) {
                return 1;
            }
        }
        return -1;
    }

    @JavascriptInterface
    public int playQyLive(String url, String title) {
        sLogger.infoLog("playQyLive url:" + url + " title:" + title);
        // The built result gets a title, a fixed source and type, and the given URL as its HD
        // stream; the player is opened with the id and index read back from that info.
        MovieResult result = new MovieResult();
        MovieResult.MsgInfo info = new MovieResult.MsgInfo();
        info.setTitle(title);
        info.setFrom("直播");
        info.setType("电影");
        MovieResult.MovieInfo movie = new MovieResult.MovieInfo();
        movie.setUrl(url);
        info.setHD(movie);
        result.setMsg(info);
        UIManager.startFullPlayActivity(mActivity, info.getId(), info.getIndex());
        return 1;
    }


    /**
     * 播放失败时调用JS回调
     *
     * @param vid      视频ID
     * @param jumpUrl  跳出的url（只用于日志）
     * @param jsonName JS回调
     * @return 1 已发起请求，-1 页面或Activity为空
     */
    @JavascriptInterface
    public int playQyVideo(String vid, String index, String jumpUrl, String jsonName) {
        sLogger.infoLog("playQyVideo id:" + vid + " index:" + index + " jumpUrl:" + jumpUrl + " jsonName" + jsonName);
        // The jump URL is only logged; both overloads then share handlePlayVideo.
        return handlePlayVideo(vid, index, jsonName);
    }

    @JavascriptInterface
    public int playQyVideo(String vid, String index, String jsonName) {
        sLogger.infoLog("playQyVideo id:" + vid + " index:" + index + " jsonName" + jsonName);
        return handlePlayVideo(vid, index, jsonName);
    }

    private int handlePlayVideo(String vid, String index, String jsonName) {
        // Gives -1 at once without a web view or activity; otherwise 1, meaning only that the
        // lookup was posted.
        if (mQyWebView != null && mActivity != null) {
            String jsonNameParse = null;
            if (!StringUtils.isEmpty(jsonName)) {
                // The video id goes in unquoted, so vid "123" and jsonName "onFail" give
                // "javascript:onFail(123)"; with no jsonName there is no fail callback.
                jsonNameParse = "javascript:" + jsonName + "(" + vid + ")";
            }
            String finalCallJsFail = jsonNameParse;
            mHandler.post(() -> {
                if (showAndHintPop()) {
                    return;
                }
                Map<String, String> map = new HashMap<>();
                // Records the page title and the index so that analytics can tell which episode
                // was opened.
                map.put("video_info", mQyWebView.getTitle() + ":" + index);
                MobclickAgent.onEvent(mActivity, "open_native_video", map);
                // VideoInfoObserver runs the fail callback if the lookup fails or the result has
                // no playable stream.
                AZJAPIManager.getVideoInfo(vid, index, null, new VideoInfoObserver(vid, index, finalCallJsFail));
            });
            return 1;
        }
        return -1;
    }

    /**
     * Closes the loading pop that showAndHintPop opened; every observer calls it when it finishes.
     */
    private void dismissPop() {
        if (mActivity != null) {
            mActivity.dismissLoadingPop();
        }
    }


    /**
     * Answers true when a loading pop is already up, so callers drop the new request; otherwise
     * shows the "parsing" pop and answers false. Without an activity it shows nothing and answers
     * false.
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


    /**
     * Opens the full-screen player when any quality holds a non-empty URL, checking HD, then SD,
     * then SuperHD; the player gets only the id and index from msg, not the stream itself.
     */
    public boolean handleResult(MovieResult result, boolean isQyVideo) {
        // Marks the result before any check, so even a result that cannot play keeps the flag.
        result.setIsIqying(isQyVideo);
        MovieResult.MsgInfo msg = result.getMsg();
        if (msg != null) {
            if (msg.getHD() != null && !StringUtils.isEmpty(msg.getHD().getUrl())) {
                UIManager.startFullPlayActivity(mActivity, msg.getId(), msg.getIndex());
                return true;
            }
            if (msg.getSD() != null && !StringUtils.isEmpty(msg.getSD().getUrl())) {
                UIManager.startFullPlayActivity(mActivity, msg.getId(), msg.getIndex());
                return true;
            }
            if (msg.getSuperHD() != null && !StringUtils.isEmpty(msg.getSuperHD().getUrl())) {
                UIManager.startFullPlayActivity(mActivity, msg.getId(), msg.getIndex());
                return true;
            }

            return false;
        }
        return false;
    }


    /**
     * Handles lookups from the page's playQyVideo calls; mCallbackJs is the ready-made
     * "javascript:" fail URL or null.
     */
    private class VideoInfoObserver extends BaseObserver<MovieResult> {
        private String mCallbackJs;
        private String mIndex;
        private String mId;

        public VideoInfoObserver(String id, String index, String callJs) {
            mCallbackJs = callJs;
            mIndex = index;
            mId = id;
        }

        @Override
        public void onNext(MovieResult result) {
            dismissPop();
            MobclickAgent.onEvent(mActivity, "parser_video_next_success");
            // The callback goes with the result, so it stays available after the player has been
            // opened.
            result.setCallbackJs(mCallbackJs);
            boolean isSucc = handleResult(result, true);
            // The page is told of failure only when the lookup succeeded but found no playable URL
            // and a callback was given.
            if (!isSucc && !StringUtils.isEmpty(mCallbackJs)) {
                mQyWebView.loadUrl(mCallbackJs);
            }
        }

        @Override
        public void onError(Throwable e) {
            dismissPop();
            Map<String, String> map = new HashMap<>();
            map.put("video_info", String.format("%s:%s)", mQyWebView.getTitle(), mIndex));
            MobclickAgent.onEvent(mActivity, "parser_video_error", map);
            // A failed lookup runs the same fail callback as an unplayable result.
            if (!StringUtils.isEmpty(mCallbackJs)) {
                mQyWebView.loadUrl(mCallbackJs);
            }
        }
    }

    /**
     * Handles lookups from playVideo; here failure means a toast instead of a page callback.
     */
    private class H5VideoInfoObserver extends BaseObserver<MovieResult> {
        private String mIndex;
        private String mId;

        public H5VideoInfoObserver(String id, String index) {
            mIndex = index;
            mId = id;
        }

        @Override
        public void onNext(MovieResult result) {
            MobclickAgent.onEvent(mActivity, "parser_video_next_success");
            // The pop is closed after the player starts or the toast shows, the reverse of
            // VideoInfoObserver's order.
            boolean isSucc = handleResult(result, true);
            if (!isSucc) {
                ToastUtil.showToast("视频加载失败，过会再试吧~~");
            }
            dismissPop();
        }

        @Override
        public void onError(Throwable e) {
            Map<String, String> map = new HashMap<>();
            map.put("video_info", mQyWebView.getTitle() + ":" + mIndex);
            MobclickAgent.onEvent(mActivity, "parser_video_error", map);
            ToastUtil.showToast("视频加载失败，过会再试吧~~");
            dismissPop();
        }
    }


    /**
     * Receives the episode list for a video id that the page asked to download.
     */
    private class VideoEpisodeSetObserver extends BaseObserver<VPlayResult> {
        private String mId;

        public VideoEpisodeSetObserver(String id) {
            mId = id;
        }

        @Override
        public void onNext(VPlayResult result) {
            dismissPop();
            List<EpisodeInfo> list = result.getMoves();
            if (list != null && list.size() > 0) {
                int size = list.size();
                // A list of exactly one episode skips the picker; the episode's title is used as
                // the index, and String.valueOf turns a null title into "null".
                if (1 >= size) {
                    EpisodeInfo playListInfo = list.get(0);
                    if (playListInfo == null) {
                        ToastUtil.showToast(mActivity, "获取剧集信息失败");
                        return;
                    }
                    downLoadVideo(String.valueOf(mId), String.valueOf(playListInfo.getTitle()));
                } else {
                    // With several episodes the user picks them on the cache screen, which is
                    // handed the full result.
                    UIManager.startVideoCacheActivity(mActivity, mId, result, null, null);
                }
            } else {
                ToastUtil.showToast(mActivity, "获取剧集信息失败");
            }
        }

        @Override
        public void onError(Throwable e) {
            dismissPop();
            ToastUtil.showToast(mActivity, "获取剧集信息失败");
        }
    }


    /**
     * Skips ids and indices already stored by DownLoadHelp; otherwise it fetches stream URLs, tied
     * to the activity's lifecycle through bindLifecycle.
     */
    private void downLoadVideo(String id, String index) {
        DownloadVideoInfo infoExist = DownLoadHelp.HELP.isExistInfo(id, index);
        if (infoExist != null) {
            ToastUtil.showToast(mActivity, mActivity.getString(R.string.download_url_exist));
            return;
        }
        MobclickAgent.onEvent(AppContext.getInstance(), "download_video_first_num");
        AZJAPIManager.getVideoInfo(id, index, mActivity.bindLifecycle(), new VideoInfoObserverPlus());
    }


    /**
     * Turns a fetched video into a stored download record and starts downloading it at the quality
     * checkQuality picks.
     */
    class VideoInfoObserverPlus extends BaseObserver<MovieResult> {

        private VideoInfoObserverPlus() {
        }

        @Override
        public void onNext(MovieResult result) {
            MovieResult.MsgInfo msg = result.getMsg();
            if (msg == null) {
                ToastUtil.showToast(mActivity, mActivity.getString(R.string.download_url_error_pop));
                return;
            }
            // Null when the result holds none of the three qualities.
            MovieResult.MovieInfo movienInfo = checkQuality(msg);
            if (movienInfo == null) {
                ToastUtil.showToast(mActivity, mActivity.getString(R.string.download_url_error_pop));
                return;
            }
            String downUrl = movienInfo.getUrl();
            if (downUrl != null && downUrl.trim().length() > 0) {
                DownloadVideoInfo parse = DownloadVideoInfo.parse(msg, movienInfo);
                // The record is stored before the download starts, so a later downLoadVideo call
                // for the same id and index sees it as existing.
                DownLoadHelp.HELP.add(parse);
                try {
                    // Read once here; the listener below uses this snapshot, not the live setting.
                    boolean noWifiDown = AZJConfigPreferencesHelper.
                            getBooleanSync("NO_WIFI_DOWN", false);
                    VideoDownLoadManager.getInstance().startDown(parse);
                    VideoDownLoadManager.getInstance().addDownLoadListener(downUrl, new DownloadListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onLoading(String url, long fileSize, long current) {
                            // Every progress report off Wi-Fi pauses the download unless the user
                            // allowed downloads without Wi-Fi.
                            if (!NetworkUtil.isNetworkUnderWifi(mActivity) && !noWifiDown) {
                                VideoDownLoadManager.getInstance().pauseDown(parse);
                            }
                        }

                        @Override
                        public void onSuccess(String s, String s1) {

                        }

                        @Override
                        public void onFailure(String s, DownloadError error) {

                        }

                        @Override
                        public void onFileExist(String s, File file) {

                        }

                        @Override
                        public void onPause() {

                        }

                        @Override
                        public void onPrepare() {

                        }
                    });
                } catch (Exception e) {
                    u1d4eu2c8.ʼ(e);
                    // If anything in the try block throws, the download is started here without
                    // the Wi-Fi listener.
                    VideoDownLoadManager.getInstance().startDown(parse);
                }

                mActivity.dismissLoadingPop();
                ToastUtil.showToast(mActivity, mActivity.getString(R.string.download_more_start_pop));
            } else {
                ToastUtil.showToast(mActivity, mActivity.getString(R.string.download_url_error_pop));
            }
        }

        @Override
        public void onError(Throwable e) {
            mActivity.dismissLoadingPop();
            ToastUtil.showToast(mActivity, mActivity.getString(R.string.download_url_error_pop));
        }
    }


    /**
     * Follows the "quality" preference ("SD", "HD" or "SHD") when it is set and present. Otherwise
     * it falls back to HD, then SuperHD, then SD; for example, a "SD" setting with no SD stream
     * but an HD one gives HD.
     */
    private MovieResult.MovieInfo checkQuality(MovieResult.MsgInfo info) {
        //默认选择用户视频配置
        MovieResult.MovieInfo movienInfo = null;
        String quality = AZJConfigPreferencesHelper.getStringSync("quality", null);
        if (TextUtils.isEmpty(quality)) {
            if (info.getHD() != null) {
                movienInfo = info.getHD();
            } else if (info.getSuperHD() != null) {
                movienInfo = info.getSuperHD();
            } else if (info.getSD() != null) {
                movienInfo = info.getSD();
            }
        } else {
            // Any other stored value matches no case, leaves movienInfo null and so falls through
            // to the automatic choice.
            switch (quality) {
                case "SD":
                    movienInfo = info.getSD();
                    break;
                case "HD":
                    movienInfo = info.getHD();
                    break;
                case "SHD":
                    movienInfo = info.getSuperHD();
                    break;
            }
            if (movienInfo == null) {
                //如果没找到,自动选择
                if (info.getHD() != null) {
                    movienInfo = info.getHD();
                } else if (info.getSuperHD() != null) {
                    movienInfo = info.getSuperHD();
                } else if (info.getSD() != null) {
                    movienInfo = info.getSD();
                }
            }
        }
        return movienInfo;
    }


    @JavascriptInterface
    public void getAppLoginUser(String appId, String timestamp, String keystr, String javascript) {
        // Posted because the reply is sent with loadUrl, which needs the main thread.
        mHandler.post(() -> {
            // The JSON reply is wrapped in single quotes after a leading space, for example
            // "javascript:cb(' {...}')".
            String callback = "javascript:" + javascript + "(' " + getUser(appId, timestamp, keystr) + "')";
            mQyWebView.loadUrl(callback);
        });
    }

    /**
     * Checks in order: configured id, configured secret, that appId matches the id, then the
     * signature; codes 1 to 4 name the first check that failed, and 0 adds the unique device id to
     * the data.
     */
    public String getUser(String appId, String timestamp, String keystr) {
        WebResult result = new WebResult();
        if (TextUtils.isEmpty("YOUR_APP_ID")) {
            result.setCode(1);
            result.setMsg("本地AppID未配置");
        } else if (TextUtils.isEmpty("YOUR_APP_SECRET")) {
            result.setCode(2);
            result.setMsg("本地AppSecret未配置");
        } else if (!appId.equals("YOUR_APP_ID")) {
            result.setCode(3);
            result.setMsg("AppID错误");
        } else if (!validationKey(appId, timestamp, "YOUR_APP_SECRET", keystr)) {
            result.setCode(4);
            result.setMsg("验证错误");
        } else {
            result.setCode(0);
            result.setMsg("返回成功");
            WebResult.DataBean bean = new WebResult.DataBean();
            bean.setDeviceid(DeviceUtils.getUniqueDeviceId(AppContext.getInstance()));
            result.setData(bean);
        }
        return new Gson().toJson(result);
    }

    /**
     * 使用 md5(appId + timestamp + appSecret) 与 keyStr 比较进行验证
     */
    private boolean validationKey(String appId, String timestamp, String appSecret, String keyStr) {
        // The plain concatenation is hashed, so appId "a", timestamp "1" and secret "s" hash
        // "a1s"; the comparison with keyStr is an exact, case-sensitive string match.
        String key = appId + timestamp + appSecret;
        return (Base64Utils.getStringMD5(key)).equals(keyStr);

    }

    @JavascriptInterface
    public void openAliPay() {
        PackageInfo pakageInfo;
        try {
            // Throws NameNotFoundException when the package is not installed; that case is caught
            // below and nothing opens.
            pakageInfo = mActivity.getPackageManager().getPackageInfo("com.eg.android.AlipayGphone", 0);
            Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
            resolveIntent.setPackage(pakageInfo.packageName);
            List<ResolveInfo> apps = mActivity.getPackageManager().queryIntentActivities(resolveIntent, 0);

            // Takes the first launchable activity of that package and starts it in a new task.
            ResolveInfo ri = apps.iterator().next();
            if (ri != null) {
                String packageName = ri.activityInfo.packageName;
                String className = ri.activityInfo.name;
                Intent intent = new Intent(Intent.ACTION_MAIN);
                // NEW_TASK with RESET_TASK_IF_NEEDED brings up the other app's own task and does
                // not stack it on this activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                ComponentName cn = new ComponentName(packageName, className);
                intent.setComponent(cn);
                mActivity.startActivity(intent);
            }
        } catch (PackageManager.NameNotFoundException exc) {
            u1d4eu2c8.ʼ(exc);
        }
    }

    /**
     * 打开视频详情页面，
     *
     * @param id      影片ID
     * @param reserve 作为 index 传给详情页
     */
    @JavascriptInterface
    public void openDetailPage(final String id, final String reserve) {
        mHandler.post(() -> {
            // The application context is used, not the activity, so FLAG_ACTIVITY_NEW_TASK is set
            // below, which a non-activity context needs to start an activity.
            Intent intent = new Intent(AppContext.getInstance(), VideoDesActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("index", reserve);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppContext.getInstance().startActivity(intent);
        });
    }


    @JavascriptInterface
    public void playVideo(final String id, final String index) {
        // Does nothing without a web view or activity, and returns nothing either way.
        if (mQyWebView != null && mActivity != null) {
            mHandler.post(() -> {
                // The same pop guard as the other lookups: while a lookup runs, further calls are
                // dropped.
                if (showAndHintPop()) {
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("video_info", mQyWebView.getTitle() + ":" + index);
                MobclickAgent.onEvent(mActivity, "open_web_video", map);
                // Uses the H5 lookup; failures are shown as a toast, not sent back to the page.
                AZJAPIManager.getH5VideoInfo(id, index, new H5VideoInfoObserver(id, index));
            });
        }
    }

}
