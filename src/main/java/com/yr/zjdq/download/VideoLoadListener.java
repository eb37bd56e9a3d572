/*
 * Adapts DownloadListener for callers that only want a percentage and a failure signal: onLoading
 * feeds onProcRate, onFailure feeds onError, and the other callbacks do nothing.
 */
package com.yr.zjdq.download;

import java.io.File;

/**
 * 只关心进度百分比和失败的下载回调
 */
public abstract class VideoLoadListener implements DownloadListener {

    /** procRate: 已下载百分比 */
    public abstract void onProcRate(double procRate, String fileUrl);

    public abstract void onError();

    @Override
    public void onLoading(String url, long current, long total) {
        // E.g. 512 of 2048 bytes gives 25.0; the division is in double, so a total of 0 gives
        // Infinity or NaN instead of throwing.
        onProcRate(current * 100.0 / total, url);
    }

    @Override
    public void onFailure(String url, DownloadError error) {
        onError();
    }

    @Override
    public void onPrepare() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String url, String path) {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onFileExist(String url, File file) {
    }
}
