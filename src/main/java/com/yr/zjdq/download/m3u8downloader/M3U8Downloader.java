/*
 * Keeps one M3U8DownloadTask per uri in a concurrent map owned by a lazily created singleton, so
 * each uri has at most one registered task. A download call reuses the registered task and returns
 * early while it is running. Pause stops the task but leaves it registered. Cancel stops it,
 * unregisters it and recursively deletes the given paths.
 */
package com.yr.zjdq.download.m3u8downloader;

import android.text.TextUtils;

import com.yr.zjdq.download.m3u8downloader.utils.M3U8Log;
import com.yr.zjdq.download.m3u8downloader.utils.MUtils;
import com.yr.zjdq.util.Logger;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class M3U8Downloader {
    private Map<String, M3U8DownloadTask> mM3U8TaskMap;
    private static M3U8Downloader instance;
    private static Logger sLogger = new Logger(M3U8Downloader.class);

    private M3U8Downloader() {
        mM3U8TaskMap = new ConcurrentHashMap<>();
    }

    public static M3U8Downloader getInstance() {
        if (instance == null) {
            instance = new M3U8Downloader();
        }
        return instance;
    }

    /**
     * 下载 m3u8，同一 uri 的任务正在运行时不重复下载
     *
     * @param uri
     * @param saveUrl
     * @param onDownloadListener
     */
    public void download(final String uri, String saveUrl, final  OnDownloadListener onDownloadListener) {
        M3U8DownloadTask mM3U8DownloadTask;
        if (mM3U8TaskMap.containsKey(uri)) {
            mM3U8DownloadTask = mM3U8TaskMap.get(uri);
        } else {
            mM3U8DownloadTask = new M3U8DownloadTask();
            mM3U8TaskMap.put(uri, mM3U8DownloadTask);
        }
        // A running task keeps its first listener; the listener and save path passed in this call
        // are ignored.
        if (mM3U8DownloadTask.isRunning()) {
            return;
        }
        sLogger.debugLog("m3u8_download:uri="+uri);
        // A paused task stays in the map, so this restarts that same task object with the new
        // listener.
        mM3U8DownloadTask.download(uri,saveUrl, onDownloadListener);
    }

    /**
     * Cancels the download task and removes it.
     */
    public void cancelAndDelete(String uri, String path, String diskPath) {
        // Paths are deleted only when the uri has a registered task; with no task, nothing on disk
        // is touched.
        if(TextUtils.isEmpty(uri)||mM3U8TaskMap.get(uri) == null)return;
        if (mM3U8TaskMap.containsKey(uri)) {
            mM3U8TaskMap.get(uri).stop();
            mM3U8TaskMap.remove(uri);
            if (!TextUtils.isEmpty(path)) deleteFile(new File(path));
            if (!TextUtils.isEmpty(diskPath)) deleteFile(new File(diskPath));
        }
    }

    /**
     * Deletes depth-first: children go before their directory, because File.delete fails on a
     * non-empty directory; listFiles returns null for a plain file, which ends the recursion.
     */
    private void deleteFile(File file) {
        if (file == null || !file.exists()) return;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }

    /**
     * Pauses the download task.
     */
    public void pause(String uri) {
        // The task stays registered, so isDownloading still returns true and a later download call
        // resumes it.
        if(TextUtils.isEmpty(uri) || mM3U8TaskMap.get(uri)==null) return;
        if (mM3U8TaskMap.containsKey(uri)) {
            sLogger.debugLog("m3u8_pause:uri=" + uri);
            mM3U8TaskMap.get(uri).stop();
        }
    }

    /**
     * 本地 m3u8 是否存在？
     * @param uri
     * @return
     */
    private boolean checkM3U8IsExist(String uri){
        try {
            // An exception from this lookup is logged, and the file is then reported as absent.
            File mFileRoot = MUtils.getM3u8File(uri);
            if (mFileRoot != null && mFileRoot.exists()) {
                return true;
            }
        } catch (Exception e) {
            M3U8Log.e(e.getMessage());
        }
        return false;
    }

    /**
     * Gets whether a download task exists for the uri.
     *
     * @return whether the task is registered
     */
    public boolean isDownloading(String uri) {
        // Reports registration, not activity: a paused or finished task still counts until
        // cancelAndDelete removes it.
        if(mM3U8TaskMap != null && !TextUtils.isEmpty(uri)){
            return mM3U8TaskMap.containsKey(uri);
        }
        return false;
    }
}
