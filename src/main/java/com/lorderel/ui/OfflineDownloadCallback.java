/*
 * Download listener tied to one offline-cache list row. It drives the row's progress bar, asks the
 * activity to refresh its adapter on the UI thread once the file is downloaded, and passes finish
 * events on to DownloadListeners. Its other callbacks do nothing.
 */
package com.lorderel.ui;

import com.app.videos.db.bean.DownloadVideoInfo;
import com.app.videos.download.DownloadError;
import com.app.videos.download.DownloadListener;
import com.app.videos.download.DownloadListeners;

import java.io.File;

class OfflineDownloadCallback implements DownloadListener {
    final OfflineCacheActivity.InnerVideoHolder holder;
    final DownloadVideoInfo info;

    OfflineDownloadCallback(OfflineCacheActivity.InnerVideoHolder holder, DownloadVideoInfo info) {
        this.holder = holder;
        this.info = info;
    }

    @Override
    public void onPrepared() {
    }

    @Override
    public void onProgress(String url, long loaded, long length) {
        // For HLS downloads, loaded is used as the progress value as it is. Otherwise it becomes a
        // percentage: for example, 250 of 1000 bytes gives 25.0, so the bar is set to 25.
        if (this.info.isHls()) {
            this.holder.mBar.setProgress((int) loaded);
        } else {
            float percent = 1.0F * (float) loaded / (float) length * 100.0F;
            this.holder.mBar.setProgress((int) percent);
        }

    }

    @Override
    public void onDownloaded(String url, String path) {
        this.holder.activity.runOnUiThread(() -> {
            this.holder.activity.refreshAdapter();
        });
    }

    @Override
    public void onFailed(String url, DownloadError exception) {
    }

    @Override
    public void onFileReady(String url, File file) {
    }

    @Override
    public void onPaused() {
    }

    @Override
    public void onFinished(String url, String filepath) {
        DownloadListeners.notifyFinished(this, url, filepath);
    }

    @Override
    public void onCancelled() {
    }
}
