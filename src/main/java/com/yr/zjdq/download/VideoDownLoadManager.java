/*
 * Keeps one ordered queue of video downloads and runs at most MAX_DOWN_COUNT of them at a time,
 * leaving the rest waiting. Callers add, start and pause entries, and most of those changes end in
 * startQueueDown, which walks the queue, starts the entries at the lowest indexes and puts the
 * others into the waiting state, writing each state change to the database through DownLoadHelp.
 * Entries flagged HLS go to M3U8Downloader and other files go to AZJDownloadManager; their
 * callbacks report progress, success and failure back here. Most failures first try another
 * channel, then a one-time alternative address, before giving up. UI listeners are kept per file
 * URL and are dropped when a task is stopped, set waiting or succeeds.
 */
package com.yr.zjdq.download;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.js.movie.u1d4eu2c8;
import com.js.movie.u1d4eu2ce;
import com.umeng.analytics.MobclickAgent;
import com.yr.zjdq.AppConfig;
import com.yr.zjdq.AppContext;
import com.yr.zjdq.R;
import com.yr.zjdq.bean.DownResult;
import com.yr.zjdq.bean.MovieResult;
import com.yr.zjdq.bean.event.DownEvent;
import com.yr.zjdq.db.bean.DownloadVideoInfo;
import com.yr.zjdq.db.help.DownLoadHelp;
import com.yr.zjdq.download.m3u8downloader.M3U8Downloader;
import com.yr.zjdq.download.m3u8downloader.OnDownloadListener;
import com.yr.zjdq.download.m3u8downloader.bean.M3U8;
import com.yr.zjdq.download.m3u8downloader.server.M3u8Server;
import com.yr.zjdq.download.m3u8downloader.utils.MUtils;
import com.yr.zjdq.engines.EngineFactory;
import com.yr.zjdq.engines.VideoEngine;
import com.yr.zjdq.manager.StatisticsManager;
import com.yr.zjdq.manager.StatisticsProManager;
import com.yr.zjdq.preferences.AZJConfigPreferencesHelper;
import com.yr.zjdq.retrofit.AZJAPIManager;
import com.yr.zjdq.rxjava.BaseObserver;
import com.yr.zjdq.util.Logger;
import com.yr.zjdq.util.NetworkUtil;
import com.yr.zjdq.util.StringUtils;
import com.yr.zjdq.util.ToastUtil;
import com.yr.zjdq.util.VideoUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeoutException;

import org.greenrobot.eventbus.EventBus;

/**
 * 视频下载控制类
 */

public class VideoDownLoadManager {
    private static Logger sLogger = new Logger(VideoDownLoadManager.class);
    /**
     * Bound to the main looper so that listener callbacks from download threads can be posted to
     * the UI thread.
     */
    private Handler mHandler;
    private static VideoDownLoadManager sInstance;
    /**
     * Concurrency limit: queue entries at an index below this value are downloaded and the rest
     * wait. The constructor reads it from preferences with a default of 1, and
     * modifyMaxDowningCount replaces it.
     */
    private static int MAX_DOWN_COUNT = 3;
    /**
     * UI listeners keyed by file URL, with at most one per URL. Stop, wait and success paths
     * remove the entry, so a screen must register again after a task pauses.
     */
    private ConcurrentHashMap<String, DownloadListener> mConcurrentHashMap;
    /**
     * Download order. An entry's position decides whether startQueueDown runs it or sets it
     * waiting, and both running and waiting tasks stay in this list until they are paused,
     * finished or failed.
     */
    private List<DownloadVideoInfo> downQueueList;

    /**
     * 添加视频进入等待下载线程池。按添加的时间，决定下载序列
     */
    public void addDownVideoInfo(final DownloadVideoInfo info) {
        // Null input is ignored, so nothing is written to the database.
        if (info == null) return;
        // An entry in state 6 is saved as it is, but it is only queued after the server lookup
        // returns a filled-in entry in MovieResultObserver1.onNext.
        if (6 == info.getDownloadState()) {
            DownLoadHelp.HELP.add(info);
            AZJAPIManager.getDownloadVideoInfo(info.getVideoId(), info.getEpisode(), new MovieResultObserver1());
        } else {
            // The entry is saved before it is queued, because download() and the callbacks update
            // its row by file URL.
            DownLoadHelp.HELP.add(info);
            addQueue(info);
            startQueueDown();
        }
    }

    /**
     * Handles the lookup for a single entry that is still in state 6. onNext saves and queues the
     * returned entry, adds a pause-on-mobile-data listener only if the URL has none yet, and asks
     * list screens to refresh. onError and onComplete both run startQueueDown, so the queue
     * advances whether the lookup worked or not.
     */
    class MovieResultObserver1 extends BaseObserver<DownloadVideoInfo> {
        private MovieResultObserver1() {
        }

        @Override
        public void onNext(DownloadVideoInfo downloadVideoInfo) {
            DownLoadHelp.HELP.add(downloadVideoInfo);
            addQueue(downloadVideoInfo);
            // The setting is read once here. The listener below keeps this value, so a later
            // change of the setting does not reach it.
            final boolean mg = AZJConfigPreferencesHelper.getBooleanSync("NO_WIFI_DOWN", false);
            // The ISNull variant keeps a listener that a screen already registered for this URL
            // instead of replacing it.
            VideoDownLoadManager.getInstance().addDownLoadListenerISNull(downloadVideoInfo.getFileUrl(), new DownloadListener() {
                @Override
                public void onPrepare() {
                }

                @Override
                public void onStart() {

                }

                @Override
                public void onLoading(String uri, long current, long total) {
                    // Pauses the task as soon as progress arrives on a connection that is not
                    // Wi-Fi, unless downloads over mobile data are allowed. pauseDown also removes
                    // this listener, so the check fires at most once per registration.
                    if (!NetworkUtil.isNetworkUnderWifi(AppContext.getInstance()) && !mg) {
                        VideoDownLoadManager.getInstance().pauseDown(downloadVideoInfo);
                    }
                }

                @Override
                public void onSuccess(String uri, String path) {

                }

                @Override
                public void onFailure(String uri, DownloadError downloadError) {

                }

                @Override
                public void onPause() {

                }

                @Override
                public void onFileExist(String path, File file) {

                }
            });

            // isRefresh tells EventBus subscribers to reload their download lists now that the
            // entry exists in the database.
            DownEvent downEvent = new DownEvent();
            downEvent.isRefresh = true;
            EventBus.getDefault().post(downEvent);
        }

        @Override
        public void onError(Throwable e) {
            u1d4eu2c8.ʼ(e);
            startQueueDown();
        }

        @Override
        public void onComplete() {
            startQueueDown();
        }
    }

    /**
     * 添加视频进入等待下载线程池。按添加的时间，决定下载序列
     */
    public void addDownVideoInfo(final List<DownloadVideoInfo> infos) {
        // A null or empty list does nothing, not even the analytics event below.
        if (infos == null || infos.size() <= 0) {
            return;
        }
        VideoEngine engine = EngineFactory.createEngine(VideoEngine.class);
        List observableList = new ArrayList<>();
        MobclickAgent.onEvent(AppContext.getInstance(), "download_video_first_num");
        for (int i = 0; i < infos.size(); i++) {
            DownloadVideoInfo info = infos.get(i);
            // Entries in state 6 are saved now and fetched in bulk. Other entries are only queued:
            // for them, startQueueDown runs either in the else branch below or later, through
            // MovieResultObserver2.onComplete.
            if (info != null && 6 == info.getDownloadState()) {
                observableList.add(engine.fetchDownVideoInfo(info.getVideoId(), info.getEpisode()));
                DownLoadHelp.HELP.add(info);
            } else if (info != null) {
                addQueue(info);
            }
        }
        if (observableList.size() > 0) {
            // The lookups are merged, so MovieResultObserver2 sees every result in one stream and
            // gets a single onComplete after all of them finish. If one lookup errors, the merge
            // ends with onError and onComplete never runs.
            Observable.merge(observableList)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(new MovieResultObserver2());
        } else {
            startQueueDown();
        }
    }

    /**
     * 开启视频下载
     */
    public void startDown(DownloadVideoInfo videoInfo) {
        // Moves the entry to index 0 so that it is inside the first MAX_DOWN_COUNT slots. The
        // entry that drops past the limit is set waiting by startQueueDown.
        putToFirstQueue(videoInfo);
        startQueueDown();
    }

    /**
     * Goes through the same path as adding, so entries already queued are not added twice, and
     * state-6 entries are looked up first.
     */
    public void allStartDown(List<DownloadVideoInfo> infos) {
        addDownVideoInfo(infos);
    }

    /**
     * 暂停视频下载
     */
    public void pauseDown(DownloadVideoInfo videoInfo) {
        // The entry leaves the queue before it is stopped, so the startQueueDown that follows can
        // promote the next waiting entry into the freed slot.
        removeQueue(videoInfo);
        stopDown(videoInfo);
        startQueueDown();
    }

    /**
     * 暂停视频下载
     */
    public void pauseDownUri(DownloadVideoInfo videoInfo) {
        // Matches queue entries by file URL instead of by equality with the given object, for
        // callers that hold another instance describing the same download.
        removeQueue(videoInfo.getFileUrl());
        stopDown(videoInfo);
        startQueueDown();
    }

    /**
     * 暂停视频下载
     */
    public void pauseDown(List<DownloadVideoInfo> infos) {
        // Every entry is stopped before the queue is reconsidered once at the end. This avoids
        // repeated start/wait churn while the list is processed.
        for (DownloadVideoInfo info : infos) {
            removeQueue(info);
            stopDown(info);
        }
        startQueueDown();
    }

    public void allPauseDown() {
        // getQueue returns a CopyOnWriteArrayList, whose iterator works on a snapshot, so removing
        // entries inside the loop is allowed. No startQueueDown follows because the queue ends up
        // empty.
        List<DownloadVideoInfo> downloadVideoInfoList = getQueue();
        for (DownloadVideoInfo info : downloadVideoInfoList) {
            removeQueue(info);
            stopDown(info);
        }
    }

    public void deletDown() {

    }

    public void addDownLoadListener(String tag, DownloadListener l) {
        sLogger.debugLog("addDownLoadListener添加" + tag);
        // Replaces any listener already stored for the tag. A null map or an empty tag leaves the
        // map unchanged.
        if (mConcurrentHashMap == null || TextUtils.isEmpty(tag))
            return;
        mConcurrentHashMap.put(tag, l);
    }

    /**
     * Removes the tag's listener only while it is the given one, so a screen that closes leaves a
     * listener registered after its own in place.
     */
    public void removeDownLoadListener(String tag, DownloadListener l) {
        if (mConcurrentHashMap == null || TextUtils.isEmpty(tag))
            return;
        mConcurrentHashMap.remove(tag, l);
    }

    public void addDownLoadListenerISNull(String tag, DownloadListener l) {
        sLogger.debugLog("addDownLoadListener添加" + tag);
        if (mConcurrentHashMap == null || TextUtils.isEmpty(tag))
            return;
        // Keeps an existing listener, so a listener added by a screen wins over the default one
        // registered after a lookup.
        if (mConcurrentHashMap.containsKey(tag)) return;
        mConcurrentHashMap.put(tag, l);
    }

    /**
     * Counts every queued entry, the waiting ones as well as the running ones, and returns 0 when
     * the queue is empty.
     */
    public int getCountDowningCount() {
        if (getQueue() != null && getQueue().size() > 0) {
            return getQueue().size();
        }
        return 0;
    }

    /**
     * 修改最大下载数
     */
    public void modifyMaxDowningCount(int max) {
        // Applied at once: with a limit lowered from 3 to 1, the next pass sets indexes 1 and 2
        // waiting and keeps only index 0 running.
        MAX_DOWN_COUNT = max;
        startQueueDown();
    }

    // 获取下载队列
    private List<DownloadVideoInfo> getQueue() {
        // The constructor already creates the list, so this only covers a null field.
        if (downQueueList == null) {
            downQueueList = new CopyOnWriteArrayList<>();
        }
        return downQueueList;
    }

    // 添加下载队列
    private void addQueue(DownloadVideoInfo videoInfo) {
        if (videoInfo == null) return;
        // The contains check keeps duplicates out of the queue, as decided by the entry's equals.
        // Without it the same download would take two slots.
        if (downQueueList != null && !downQueueList.contains(videoInfo)) {
            downQueueList.add(videoInfo);
        }
    }

    // 删除下载队列
    private void removeQueue(DownloadVideoInfo videoInfo) {
        if (videoInfo == null) return;
        // Unlike removeQueue(String), this matches by object equality.
        if (downQueueList.contains(videoInfo)) {
            downQueueList.remove(videoInfo);
        }
    }

    // 删除下载队列
    private void removeQueue(String uril) {
        if (TextUtils.isEmpty(uril)) return;
        for (int i = 0; i < downQueueList.size(); i++) {
            if (uril.equals(downQueueList.get(i).getFileUrl())) {
                downQueueList.remove(downQueueList.get(i));
            }
        }
    }

    // 将信息放入最先下载队列
    private void putToFirstQueue(DownloadVideoInfo videoInfo) {
        if (videoInfo == null) return;
        removeQueue(videoInfo);
        // Inserted at the front after the removal, so an entry already in the queue is moved
        // rather than duplicated. For example, with a limit of 1 and queue [A, B], starting B
        // gives [B, A], so B runs and A waits.
        downQueueList.add(0, videoInfo);
    }

    private void startQueueDown() {
        List<DownloadVideoInfo> downloadVideoInfoList = getQueue();
        if (downloadVideoInfoList != null && downloadVideoInfoList.size() > 0) {
            // Walks from the back, so entries past the limit are stopped before the front ones are
            // started. With 5 entries and a limit of 3, indexes 4 and 3 are set waiting, then 2, 1
            // and 0 are started. A download that is already running gets download() again; a
            // repeat start reported as REPEAT_DOWNLOAD is ignored in
            // FileDownloadListener.onFailure.
            for (int i = downloadVideoInfoList.size() - 1; i >= 0; i--) {
                DownloadVideoInfo videoInfo = downloadVideoInfoList.get(i);
                if (i < MAX_DOWN_COUNT) {
                    download(videoInfo);
                } else {
                    waitDown(videoInfo);
                }
            }
        }
    }

    // 删除该视频，但保留任务开始
    private void deleteAndNextTask(String url) {
        // Blank URLs are rejected up front, so an empty string can never match a queue entry.
        if (url == null || !(url.trim().length() > 0)) return;
        // The loop runs over a snapshot of the CopyOnWriteArrayList, so the removal inside does
        // not disturb it. startQueueDown runs once per matching entry, which is normally once.
        for (DownloadVideoInfo downloadinfo : downQueueList) {
            String fileUrl = downloadinfo.getFileUrl();
            if (fileUrl != null && (fileUrl.trim().length() > 0)) {
                if (url.equals(fileUrl)) {
                    removeQueue(downloadinfo);
                    startQueueDown();
                }
            }
        }
    }

    /**
     * 真正开启下载
     */
    private void download(DownloadVideoInfo info) {
        // A missing URL is rejected, because the URL is the key for the database row, the
        // downloader task and the listener map.
        if (info == null || StringUtils.isEmpty(info.getFileUrl())) return;
        String tag = info.getFileUrl();
        if (tag == null || !(tag.trim().length() > 0)) return;
        // The save directory and state 0 are written before the transfer starts. The HLS progress
        // callback only records progress while the state is 0.
        DownLoadHelp.HELP.updateStartFilePath(tag, MUtils.getSaveFileDir(info.getTitle(), info.getEpisode()));
        DownLoadHelp.HELP.updateState(tag, 0);
        if (info.isHls()) {
            // HLS entries are saved under a directory built from title and episode, and progress
            // arrives through M3U8FileDownloadListener.
            M3U8Downloader.getInstance().download(tag, MUtils.getSaveFileDir(info.getTitle(), info.getEpisode()), new M3U8FileDownloadListener());
            StatisticsProManager.getInstance().uploadDownStart(tag, 3, 1);
        } else {
            // The plain file is named after title plus episode with all spaces removed, so title
            // "My Show" and episode "3" give "MyShow3" in the default download directory.
            String keyName = info.getTitle() + info.getEpisode();
            AZJDownloadManager.getInstance().download(AppContext.getInstance(),
                    tag,
                    AppConfig.DEFAULT_SAVE_DOWNLOAD_FILE_PATH,
                    keyName.replaceAll(" ", ""),
                    false,
                    null,
                    AppContext.getInstance().getString(R.string.app_main_name),
                    new FileDownloadListener(info),
                    info.getHeader());
            // The last argument marks the transfer kind: 1 for the HLS path above and 2 for plain
            // files. The same split is used in the success statistics.
            StatisticsProManager.getInstance().uploadDownStart(tag, 3, 2);
        }

        // Notifies the screen for this URL, if one is registered, that the task has started.
        if (mConcurrentHashMap != null && !TextUtils.isEmpty(tag)) {
            DownloadListener listener = mConcurrentHashMap.get(tag);
            if (listener != null) {
                listener.onStart();
            }
        }
    }

    /*
     * 真正停止下载
     */
    final void stopDown(DownloadVideoInfo info) {
        // Sets state 1 and pauses or stops the transfer by its URL. A failure in the downloader is
        // caught, so the listener below is still removed and told to pause.
        if (info == null) return;
        try {
            DownLoadHelp.HELP.updateState(info.getFileUrl(), 1);
            if (info.isHls()) {
                M3U8Downloader.getInstance().pause(info.getFileUrl());
            } else {
                AZJDownloadManager.getInstance().stopLoad(info.getFileUrl());
            }
        } catch (Exception e) {
            u1d4eu2c8.ʼ(e);
        }
        if (mConcurrentHashMap != null && !TextUtils.isEmpty(info.getFileUrl())) {
            DownloadListener listener = mConcurrentHashMap.get(info.getFileUrl());
            // The listener is removed before onPause is called, so the screen has to register
            // again after resuming.
            mConcurrentHashMap.remove(info.getFileUrl());
            if (listener != null) {
                listener.onPause();
            }
        }
    }

    /**
     * 超出同时下载数的任务，停止并置为等待
     */
    private void waitDown(DownloadVideoInfo info) {
        // Like stopDown, but it sets state 5 and calls onPrepare. startQueueDown uses it for
        // entries beyond the concurrency limit, so a running task pushed out of the limit is
        // halted.
        sLogger.debugLog("waitM3u8->" + info);
        if (info == null) return;
        try {
            DownLoadHelp.HELP.updateState(info.getFileUrl(), 5);
            if (info.isHls()) {
                M3U8Downloader.getInstance().pause(info.getFileUrl());
            } else {
                AZJDownloadManager.getInstance().stopLoad(info.getFileUrl());
            }
        } catch (Exception e) {
            u1d4eu2c8.ʼ(e);
        }
        if (mConcurrentHashMap != null && !TextUtils.isEmpty(info.getFileUrl())) {
            DownloadListener listener = mConcurrentHashMap.get(info.getFileUrl());
            if (listener != null) {
                listener.onPrepare();
            }
            mConcurrentHashMap.remove(info.getFileUrl());
        }
    }

    /**
     * Only called through mHandler, so the work and the listener callback below run on the main
     * thread. It records statistics, sets state 3 and frees the queue slot.
     */
    private void downSuccess(String fileUrl) {
        if (TextUtils.isEmpty(fileUrl)) return;
        MobclickAgent.onEvent(AppContext.getInstance(), "download_m3u8_success");
        StatisticsManager.getInstance().uploadDown(fileUrl, 1, 1);
        StatisticsProManager.getInstance().uploadDown(fileUrl, 1, 1);

        ToastUtil.showToast(AppContext.getInstance().getString(R.string.video_download_m3u8_success));
        DownLoadHelp.HELP.updateState(fileUrl, 3);

        // The entry is read before deleteAndNextTask runs. A missing row falls back to the default
        // download directory as the file path.
        DownloadVideoInfo info = DownLoadHelp.HELP.unique(fileUrl);

        deleteAndNextTask(fileUrl);
        String filePath = info == null ? AppConfig.DEFAULT_SAVE_DOWNLOAD_FILE_PATH : MUtils.getM3u8FilePata(info.getTitle(), info.getEpisode());
        Uri uri = Uri.parse(filePath);
        // A path that parses with a scheme is kept whole; a bare path keeps only its path part.
        // Either way it is turned into a local server URL and saved as the entry's file path.
        String localPath = uri.getScheme() != null ? uri.toString() : uri.getPath();
        String localUrl = M3u8Server.createLocalUrl(localPath);
        DownLoadHelp.HELP.updateFilePath(fileUrl, localUrl);

        if (mConcurrentHashMap != null && !TextUtils.isEmpty(fileUrl)) {
            DownloadListener listener = mConcurrentHashMap.get(fileUrl);
            mConcurrentHashMap.remove(fileUrl);
            if (listener != null) {
                // HLS success passes a null path; the playable address is the local URL stored
                // just above.
                listener.onSuccess(fileUrl, null);
            }
        }
    }

    /**
     * 下载失败时，切换到下一个下载渠道
     */
    private boolean switchDownChannel(String url) {
        // Returns true when a retry on another channel has been started, and the caller then stops
        // its own failure handling.
        if (url == null) return false;
        DownloadVideoInfo info = DownLoadHelp.HELP.unique(url);
        if (info == null) return false;
        List<Integer> channels = info.getChannels();
        // Needs at least two channels. currentChannelIdx starts at -1, so with channels [4, 7] the
        // first failure tries index 0 (channel 4), the next one index 1 (channel 7), and the third
        // finds index 2 out of range and returns false.
        if (channels != null && channels.size() > 1) {
            int nextIdx = info.getCurrentChannelIdx() + 1;
            if (nextIdx > channels.size() - 1) {
                return false;
            } else {
                int channelID = channels.get(nextIdx);
                // The new index is saved before the request goes out, so a further failure moves
                // on to the next channel instead of repeating this one.
                DownLoadHelp.HELP.updateChannelIdx(url, nextIdx);
                AZJAPIManager.getVideoInfoByChannel(info.getVideoId(), String.valueOf(info.getEpisode()), channelID, null, new VideoInfoByChannelObserver(url));
            }
            return true;
        }
        return false;
    }

    /**
     * Receives the video details for the new channel and restarts the download under the new
     * address. Failures are reported to the listener still stored under the old URL, mUrl.
     */
    class VideoInfoByChannelObserver extends BaseObserver<MovieResult> {
        private String mUrl;
        public VideoInfoByChannelObserver (String mUrl){
            this.mUrl = mUrl;
        }

        private void dispatchFailure() {
            DownloadListener listener = mConcurrentHashMap.get(mUrl);
            if (listener != null) {
                listener.onFailure(mUrl, null);
            }
        }

        @Override
        public void onError(Throwable e) {
            dispatchFailure();
        }

        @Override
        public void onNext(MovieResult movieResult) {
            // A missing message or no usable quality is reported as a failure. An empty URL
            // returns silently, and the task stays as it is.
            MovieResult.MsgInfo msgInfo = movieResult.getMsg();
            if (msgInfo == null) {
                dispatchFailure();
                return;
            }
            MovieResult.MovieInfo movieInfo = VideoUtil.checkQuality(msgInfo);
            if (movieInfo == null) {
                dispatchFailure();
                return;
            }
            String url = movieInfo.getUrl();
            if (TextUtils.isEmpty(url)) return;
            // The stored record's URL is switched from the old to the new address, and the entry
            // is then read back under the new URL.
            DownLoadHelp.HELP.updateFireUrl(mUrl, url);
            DownloadVideoInfo downloadVideoInfo = DownLoadHelp.HELP.unique(url);
            try {
                final boolean mg = AZJConfigPreferencesHelper.getBooleanSync("NO_WIFI_DOWN", false);
                // startDown puts the renamed entry at the front of the queue and runs the queue.
                // The listener that follows replaces any listener for the new URL and pauses the
                // task off Wi-Fi unless downloads over mobile data are allowed.
                VideoDownLoadManager.getInstance().startDown(downloadVideoInfo);
                VideoDownLoadManager.getInstance().addDownLoadListener(url, new DownloadListener() {
                    @Override
                    public void onPrepare() {
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onLoading(String uri, long current, long total) {
                        if (!NetworkUtil.isNetworkUnderWifi(AppContext.getInstance()) && !mg) {
                            VideoDownLoadManager.getInstance().pauseDown(downloadVideoInfo);
                        }
                    }

                    @Override
                    public void onSuccess(String uri, String path) {

                    }

                    @Override
                    public void onFailure(String uri, DownloadError downloadError) {

                    }

                    @Override
                    public void onPause() {

                    }

                    @Override
                    public void onFileExist(String path, File file) {

                    }
                });

                DownEvent downEvent = new DownEvent();
                downEvent.isRefresh = true;
                EventBus.getDefault().post(downEvent);
            } catch (Exception e) {
                u1d4eu2c8.ʼ(e);
            }
        }
    }

    /**
     * 下载失败时，尝试获取超级下载地址
     */
    private boolean switchSupeDown(String url) {
        // Gives each entry one try: the flag is saved before the request, so the next failure of
        // the same entry reaches the final failure handling instead.
        DownloadVideoInfo info = DownLoadHelp.HELP.unique(url);
        if (info == null) return false;
        if (info.isLoadSupeDown()) return false;
        DownLoadHelp.HELP.updateIsSupeDown(url);
        AZJAPIManager.getSuperDownload(info.getVideoId(), String.valueOf(info.getEpisode()), new SuperDownloadObserver(url));
        return true;
    }

    /**
     * Same flow as VideoInfoByChannelObserver, but the new address comes from
     * DownResult.getDownUri. A blank address is reported as a failure to the listener under the
     * old URL.
     */
    class SuperDownloadObserver extends BaseObserver<DownResult> {
        private String mUrl;
        public SuperDownloadObserver (String mUrl){
            this.mUrl = mUrl;
        }

        @Override
        public void onError(Throwable e) {
            dispatchFailure();
        }

        private void dispatchFailure() {
            DownloadListener listener = mConcurrentHashMap.get(mUrl);
            if (listener != null) {
                listener.onFailure(mUrl, null);
            }
        }

        @Override
        public void onNext(DownResult downResult) {
            String downUrl = downResult.getDownUri();
            if (downUrl == null || !(downUrl.trim().length() > 0)) {
                dispatchFailure();
                return;
            }
            // The record is renamed to the new address before it is read back and moved to the
            // front of the queue by startDown.
            DownLoadHelp.HELP.updateFireUrl(mUrl, downUrl);
            DownloadVideoInfo downloadVideoInfo = DownLoadHelp.HELP.unique(downUrl);
            try {
                final boolean mg = AZJConfigPreferencesHelper.getBooleanSync("NO_WIFI_DOWN", false);
                VideoDownLoadManager.getInstance().startDown(downloadVideoInfo);
                VideoDownLoadManager.getInstance().addDownLoadListener(downUrl, new DownloadListener() {
                    @Override
                    public void onPrepare() {
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onLoading(String uri, long current, long total) {
                        if (!NetworkUtil.isNetworkUnderWifi(AppContext.getInstance()) && !mg) {
                            // Off Wi-Fi, unless downloads over mobile data are allowed, this
                            // listener stops the task through stopDown.
                            VideoDownLoadManager.getInstance().stopDown(downloadVideoInfo);
                        }
                    }

                    @Override
                    public void onSuccess(String uri, String path) {

                    }

                    @Override
                    public void onFailure(String uri, DownloadError downloadError) {

                    }

                    @Override
                    public void onPause() {

                    }

                    @Override
                    public void onFileExist(String path, File file) {

                    }
                });
            } catch (Exception e) {
                u1d4eu2c8.ʼ(e);
            }
        }
    }


          /**
     * M3U8文件下载监听
     */
    class M3U8FileDownloadListener implements OnDownloadListener {
        public void onStart() {
            sLogger.debugLog("onStart");
        }

        @Override
        public void onError(final Throwable errorMsg, final String fileUrl) {
            if (fileUrl == null) return;
            // A TimeoutException stops a queued task like a manual pause (state 1) and lets the
            // next entry start. If the URL is not queued, handling falls through to the checks
            // below.
            if (errorMsg instanceof TimeoutException) {
                for (DownloadVideoInfo downloadinfo : downQueueList) {
                    String fileUrl1 = downloadinfo.getFileUrl();
                    if (!TextUtils.isEmpty(downloadinfo.getFileUrl()) && !TextUtils.isEmpty(fileUrl)) {
                        if (fileUrl.equals(fileUrl1)) {
                            removeQueue(downloadinfo);
                            stopDown(downloadinfo);
                            startQueueDown();
                            return;
                        }
                    }
                }
            }
            if (!NetworkUtil.isNetworkConnected(AppContext.getInstance()) || errorMsg instanceof SocketTimeoutException) {
                // The network and full-disk branches only act when a listener is registered for
                // the URL. Without one, the state and the queue are left unchanged.
                DownloadListener listener = mConcurrentHashMap.get(fileUrl);
                if (listener != null) {
                    DownLoadHelp.HELP.updateState(fileUrl, 2);
                    listener.onFailure(fileUrl, new DownloadError(DownloadError.ErrorType.NETWORK_ERROR));
                    removeQueue(fileUrl);
                    startQueueDown();
                }
            } else if (errorMsg != null && errorMsg.getMessage() != null
                    && errorMsg instanceof IOException
                    && errorMsg.getMessage().startsWith("write failed: ENOSPC")) {
                DownloadListener listener = mConcurrentHashMap.get(fileUrl);
                if (listener != null) {
                    DownLoadHelp.HELP.updateState(fileUrl, 2);
                    listener.onFailure(fileUrl, new DownloadError(DownloadError.ErrorType.FREESPACE_LACK));
                    removeQueue(fileUrl);
                    startQueueDown();
                }
            } else {
                // A started retry takes over, so state 2 is only written once both fallbacks are
                // used up or not available.
                if (switchDownChannel(fileUrl))
                    return;
                if (switchSupeDown(fileUrl))
                    return;
                DownLoadHelp.HELP.updateState(fileUrl, 2);
                if (mConcurrentHashMap == null) return;
                DownloadListener listener = mConcurrentHashMap.get(fileUrl);
                if (listener != null) {
                    listener.onFailure(fileUrl, new DownloadError(DownloadError.ErrorType.UNDEFINED_ERROR));
                }
                removeQueue(fileUrl);
                startQueueDown();
            }
        }

        @Override
        public void onDownloading(final long readLength, final long countLength, final int totalDuration, final int itemDuration, final M3U8 m3U8) {

            // Posted to the main thread. Progress is dropped unless the stored state is still 0,
            // so a callback that arrives after a pause or a wait does not overwrite the state and
            // progress shown. Progress is stored as durations here rather than bytes.
            mHandler.post(() -> {
                String fileUrl = m3U8.getUri();
                DownloadVideoInfo downloadVideoInfo = DownLoadHelp.HELP.unique(fileUrl);
                if (downloadVideoInfo == null || downloadVideoInfo.getDownloadState() != 0)
                    return;
                DownLoadHelp.HELP.updateProgress(fileUrl, itemDuration, totalDuration);
                DownloadListener listener = mConcurrentHashMap.get(fileUrl);
                if (listener != null) {
                    listener.onLoading(fileUrl, itemDuration, totalDuration);
                }
            });
        }

        @Override
        public void onSuccess(final M3U8 data) {
            // Completion is handed to downSuccess on the main thread.
            mHandler.post(() -> downSuccess(data.getUri()));
        }

        @Override
        public void onProgress(final long bytes, final String content, M3U8 m3U8) {
            DownloadListener listener = mConcurrentHashMap.get(m3U8.getUri());
            if (m3U8.getUri() != null) {
                listener = mConcurrentHashMap.get(m3U8.getUri());
            }
            if (listener != null) {
                listener.onProgress(content, m3U8.getUri());
            }
        }
    }

    /**
     * file下载监听
     */
    class FileDownloadListener implements DownloadListener {
        /**
         * Set only when the constructor gets non-null data. The callbacks use their own url
         * parameter instead of these fields.
         */
        String url;
        DownloadVideoInfo data;

        FileDownloadListener(DownloadVideoInfo data) {
            if (data != null) {
                this.data = data;
                this.url = data.getFileUrl();
            }
        }

        @Override
        public void onPrepare() {
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onLoading(final String url, final long current, final long total) {
            // Progress is saved on every call, but the screen is only updated while
            // AZJDownloadManager still reports the URL as downloading.
            DownLoadHelp.HELP.updateProgress(url, current, total);
            DownloadListener listener = mConcurrentHashMap.get(url);
            if (listener != null && AZJDownloadManager.getInstance().isDownloading(url)) {
                mHandler.post(() -> listener.onLoading(url, current, total));
            }
        }

        @Override
        public void onSuccess(final String url, final String path) {
            // The listener is taken out of the map first, so every outcome below reaches the
            // screen once. An empty path or an empty or missing file is reported as a failure.
            final DownloadListener listener = mConcurrentHashMap.get(url);
            mConcurrentHashMap.remove(url);
            if (StringUtils.isEmpty(path)) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onFailure(url, null);
                        }
                    }
                });
                return;
            }
            File file = new File(path);
            if (file.isFile() && !(file.length() == 0)) {
                MobclickAgent.onEvent(AppContext.getInstance(), "download_no_m3u8_success");
                StatisticsManager.getInstance().uploadDown(url, 1, 2);
                StatisticsProManager.getInstance().uploadDown(url, 1, 2);
            } else {
                mHandler.post(() -> {
                    if (listener != null) {
                        listener.onFailure(url, null);
                    }
                });
                return;
            }
            // The saved path is stored before the queue slot is freed, so the entry's record holds
            // the finished file's location.
            DownLoadHelp.HELP.updateFilePath(url, path);

            deleteAndNextTask(url);
            mHandler.post(() -> {
                ToastUtil.showToast(AppContext.getInstance().getString(R.string.video_download_success));
                if (listener != null) {
                    listener.onSuccess(url, path);
                }
            });
        }

        @Override
        public void onFileExist(final String url, final File file) {
            final DownloadListener listener = mConcurrentHashMap.get(url);
            mConcurrentHashMap.remove(url);
            // An existing, non-empty file counts as a finished download: its path is saved and the
            // queue moves on. Otherwise the listener gets a failure.
            if (file.isFile() && !(file.length() == 0)) {
                final String absolutePath = file.getAbsolutePath();
                MobclickAgent.onEvent(AppContext.getInstance(), "download_no_m3u8_success");
                deleteAndNextTask(url);
                DownLoadHelp.HELP.updateFilePath(url, absolutePath);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(AppContext.getInstance().getString(R.string.video_download_success));
                        if (listener != null) {
                            listener.onSuccess(url, absolutePath);
                        }
                    }
                });
            } else {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onFailure(url, null);
                        }
                    }
                });
            }
        }

        @Override
        public void onFailure(final String url, final DownloadError downloadError) {
            // Stop and repeat-start errors are not real failures, so they leave the queue and the
            // database as they are.
            if (downloadError != null && (downloadError.getErrorType() == DownloadError.ErrorType.STOP_DOWNLOAD
                    || downloadError.getErrorType() == DownloadError.ErrorType.REPEAT_DOWNLOAD)) {
                return;
            }

            // A timeout stops a queued task like a manual pause and lets the next entry start,
            // instead of counting as a failure.
            if (downloadError != null && downloadError.getErrorType() == DownloadError.ErrorType.TIMEOUT_DOWN) {
                for (DownloadVideoInfo downloadinfo : downQueueList) {
                    String fileUrl = downloadinfo.getFileUrl();
                    if (!TextUtils.isEmpty(downloadinfo.getFileUrl()) && !TextUtils.isEmpty(url)) {
                        if (url.equals(fileUrl)) {
                            removeQueue(downloadinfo);
                            stopDown(downloadinfo);
                            startQueueDown();
                            return;
                        }
                    }
                }
            }

            if (switchDownChannel(url))
                return;
            if (switchSupeDown(url))
                return;
            // The database record is deleted for a non-null error other than NETWORK_ERROR. A
            // network error, or a null error, keeps the record.
            if (downloadError != null && downloadError.getErrorType() != DownloadError.ErrorType.NETWORK_ERROR) {
                DownLoadHelp.HELP.delete(url);
            }
            removeQueue(url);
            final DownloadListener listener = mConcurrentHashMap.get(url);
            if (mConcurrentHashMap.containsKey(url)) {
                mConcurrentHashMap.remove(url);
            }
            if (listener != null) {
                // The toast depends on the error type: full disk, no network, or a generic error,
                // which is also sent to the statistics services. The listener always receives the
                // original error.
                mHandler.post(() -> {
                    if (downloadError != null && downloadError.getErrorType() == DownloadError.ErrorType.FREESPACE_LACK) {
                        ToastUtil.showToast(AppContext.getInstance().getString(R.string.download_error_no_free_space));
                    } else if (downloadError != null && downloadError.getErrorType() == DownloadError.ErrorType.NETWORK_ERROR) {
                        ToastUtil.showToast(AppContext.getInstance().getString(R.string.download_error_no_net));
                    } else {
                        MobclickAgent.onEvent(AppContext.getInstance(), "download_no_m3u8_error");
                        StatisticsManager.getInstance().uploadDown(url, 2, 2);
                        StatisticsProManager.getInstance().uploadDown(url, 2, 2);
                        ToastUtil.showToast(AppContext.getInstance().getString(R.string.download_error_pop));
                    }
                    listener.onFailure(url, downloadError);
                });
            }
        }

        @Override
        public void onProgress(final String content, final String url) {
            final DownloadListener listener = mConcurrentHashMap.get(url);
            // Empty progress text is not forwarded.
            if (StringUtils.isEmpty(content)) {
                return;
            }
            if (listener != null) {
                mHandler.post(() -> listener.onProgress(content, url));
            }

        }

        @Override
        public void onPause() {
        }
    }

    private VideoDownLoadManager() {
        // Main-thread handler, listener map and queue are all created here, so the other methods
        // can use them without null checks on the common paths.
        mHandler = new Handler(Looper.getMainLooper());
        mConcurrentHashMap = new ConcurrentHashMap<>();
        downQueueList = new CopyOnWriteArrayList<>();
        MAX_DOWN_COUNT = AZJConfigPreferencesHelper.getIntSync("sp_key_meanwhile_down", 1);
    }

    /**
     * Collects the entries returned by the bulk lookup. Each one is saved, queued and added to
     * mVideoInfoList. Once all lookups complete, the collected entries are started or paused
     * depending on the Wi-Fi setting.
     */
    private class MovieResultObserver2 extends BaseObserver<MovieResult> {
        @Override
        public void onSubscribe(Disposable d) {
            // Clears the list at subscription, so it only ever holds results from this
            // subscription.
            getVideoInfoList().clear();
        }

        @Override
        public void onNext(MovieResult movieResult) {
            // Results with no usable address are skipped and never queued.
            DownloadVideoInfo downloadVideoInfo = transformVideoInfo(movieResult);
            if (downloadVideoInfo == null) {
                return;
            }
            DownLoadHelp.HELP.add(downloadVideoInfo);
            addQueue(downloadVideoInfo);
            getVideoInfoList().add(downloadVideoInfo);

            DownEvent downEvent = new DownEvent();
            downEvent.isRefresh = true;
            EventBus.getDefault().post(downEvent);
        }

        @Override
        public void onComplete() {
            startDownloadNecessary();
        }

        private void startDownloadNecessary() {
            // Starts downloads if mobile data is allowed or Wi-Fi is connected. Otherwise the
            // fetched entries are paused: they leave the queue and are set to state 1.
            final boolean wifiDown = AZJConfigPreferencesHelper.getBooleanSync("NO_WIFI_DOWN", false);
            final boolean wifiConnected = NetworkUtil.isNetworkUnderWifi(AppContext.getInstance());
            if (wifiDown || wifiConnected) {
                // The fetched entries now have state 5, so addDownVideoInfo queues them directly
                // and runs startQueueDown, with no second lookup.
                VideoDownLoadManager.getInstance().allStartDown(getVideoInfoList());
            } else {
                VideoDownLoadManager.getInstance().pauseDown(getVideoInfoList());
            }
        }

        /**
         * 获取下载信息列表（为了防止多次创建对象，此处做一层封装）
         */
        private List<DownloadVideoInfo> getVideoInfoList() {
            if (mVideoInfoList == null) {
                mVideoInfoList = new ArrayList<>();
            }
            return mVideoInfoList;
        }

        private List<DownloadVideoInfo> mVideoInfoList;
    }

    // 解析获取下载的文件
    private DownloadVideoInfo transformVideoInfo(MovieResult result) {
        // A result with no message gives no entry.
        if (result == null) {
            return null;
        }
        // Returns null when there is no message, or when the selected quality has no URL.
        MovieResult.MsgInfo msg = result.getMsg();
        if (msg == null) {
            return null;
        }
        String title = msg.getTitle();

        MovieResult.MovieInfo movie = VideoUtil.checkQuality(msg);
        // The priority download address is preferred. The quality URL is used only when that
        // address is empty, but the quality URL must be present in either case.
        String fileUrl = msg.getPriority_down();
        if (movie == null || TextUtils.isEmpty(movie.getUrl()))
            return null;
        if (TextUtils.isEmpty(fileUrl)) fileUrl = movie.getUrl();
        Map<String, String> header = movie.getHeader();

        String picUrl = msg.getPic();
        String type = msg.getType();
        String video_type = msg.getVideo_type();
        String qkid = msg.getQkid();
        List<Integer> activelfrom = msg.getActivefrom();
        String episode = msg.getIndex();
        String videoId = msg.getId();

        boolean isHls = false;
        try {
            // If this check throws, the entry is treated as not HLS and goes to the plain file
            // downloader.
            isHls = u1d4eu2ce.ʼ(AppContext.getInstance(), fileUrl);
        } catch (Exception e) {
            u1d4eu2c8.ʼ(e);
        }
        // 开始构建下载的实体类
        DownloadVideoInfo downloadVideoInfo = new DownloadVideoInfo();
        downloadVideoInfo.setTitle(title);
        downloadVideoInfo.setFileUrl(fileUrl);
        downloadVideoInfo.setPicUrl(picUrl);
        downloadVideoInfo.setEpisode(episode);
        downloadVideoInfo.setVideoId(videoId);
        downloadVideoInfo.setType(type);
        downloadVideoInfo.setDownloadDate(System.currentTimeMillis());
        // New entries start in state 5 with channel index -1, so the first channel switch tries
        // index 0.
        downloadVideoInfo.setDownloadState(5);
        downloadVideoInfo.setCurrentChannelIdx(-1);
        downloadVideoInfo.setChannels(activelfrom);
        downloadVideoInfo.setVideo_type(video_type);
        downloadVideoInfo.setQkid(qkid);

        downloadVideoInfo.setHls(isHls);
        // Headers are kept twice: as a JSON string for storage and as a map for the file
        // downloader. Both are only set when the map is non-empty.
        if (header != null && header.size() > 0) {
            String strHeader = new Gson().toJson(header);
            downloadVideoInfo.setStrHeader(strHeader);
            downloadVideoInfo.setHeader(header);
        }
        return downloadVideoInfo;
    }

    /**
     * Creates the manager on first use. Its constructor reads the concurrency limit from
     * preferences.
     */
    public static VideoDownLoadManager getInstance() {
        if (sInstance == null) {
            sInstance = new VideoDownLoadManager();
        }
        return sInstance;
    }
}
