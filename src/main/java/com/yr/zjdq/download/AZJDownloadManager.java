/*
 * Runs plain file downloads as one shared instance, with one DownloadThread per url on a fixed
 * pool. download registers the thread in mLoadingMap before submitting it, so isDownloading
 * reports true while the thread waits in the queue. stopLoad drops the entry and asks the thread
 * to stop, and removeLoadingUrl clears it when the thread ends.
 */
package com.yr.zjdq.download;

import android.content.Context;

import com.yr.zjdq.AppConfig;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 普通文件（非m3u8）下载管理：每个地址一个DownloadThread，在线程池中执行，支持断点续传
 */
public class AZJDownloadManager {

    /** 读超时（毫秒） */
    static int mReadTimeout = 20 * 1000;

    /** 连接超时（毫秒） */
    static int mConnTimeout = 20 * 1000;

    /** 读写缓冲大小 */
    static int mBufferSize = 8 * 1024;

    private static final AZJDownloadManager sInstance = new AZJDownloadManager();

    /** 正在下载的地址和它的下载线程 */
    private final Map<String, DownloadThread> mLoadingMap = new ConcurrentHashMap<>();

    /**
     * Core and maximum are both five, so at most five downloads run at once and the rest wait in
     * the unbounded queue.
     */
    private final ThreadPoolExecutor mThreadPool = new ThreadPoolExecutor(5, 5, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<>());

    public static AZJDownloadManager getInstance() {
        return sInstance;
    }

    /**
     * 未指定保存路径时的下载目录
     */
    static String getDownloadPath() {
        return AppConfig.DEFAULT_CACHE_PATH;
    }

    ThreadPoolExecutor getThreadPool() {
        return mThreadPool;
    }

    public void download(Context context, String url, String path, String fileName, boolean forceDownload, String md5, String group, DownloadListener listener) {
        download(context, url, path, fileName, forceDownload, md5, group, listener, null);
    }

    /**
     * 开始下载；该地址已在下载时回调REPEAT_DOWNLOAD。fileName为空时用地址的MD5，md5为调用方核对文件用，这里不校验
     */
    public void download(Context context, String url, String path, String fileName, boolean forceDownload, String md5, String group, DownloadListener listener, Map<String, String> header) {
        if (isDownloading(url)) {
            if (listener != null) {
                listener.onFailure(url, new DownloadError(DownloadError.ErrorType.REPEAT_DOWNLOAD));
            }
            return;
        }
        // Passes the application context so the thread does not hold the caller's context. url
        // must not be null, because ConcurrentHashMap rejects null keys.
        DownloadThread thread = new DownloadThread(context.getApplicationContext(), url, path, fileName, forceDownload, group, listener, header);
        mLoadingMap.put(url, thread);
        mThreadPool.submit(thread);
    }

    public boolean isDownloading(String url) {
        return url != null && mLoadingMap.containsKey(url);
    }

    /**
     * 停止下载，已下载的部分保留以便续传
     */
    public void stopLoad(String url) {
        // Removing the entry first makes isDownloading return false at once, before the thread has
        // actually stopped.
        DownloadThread thread = url == null ? null : mLoadingMap.remove(url);
        if (thread != null) {
            thread.stopLoad();
        }
    }

    /**
     * 下载结束（成功、失败或停止）时由DownloadThread调用
     */
    void removeLoadingUrl(String url, String group) {
        mLoadingMap.remove(url);
    }
}
