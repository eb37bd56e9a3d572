/*
 * Callbacks a download reports to its caller, from waiting and progress through to success,
 * failure, pause or an already complete file.
 */
package com.yr.zjdq.download;

import java.io.File;

/**
 * 下载回调
 */
public interface DownloadListener {

    /** 进入等待 */
    void onPrepare();

    /** 开始下载 */
    void onStart();

    /** 下载进度（每秒最多一次） */
    void onLoading(String url, long current, long total);

    void onSuccess(String url, String path);

    void onFailure(String url, DownloadError error);

    /** 暂停 */
    void onPause();

    /** 文件已下载完整 */
    void onFileExist(String url, File file);

    /** 下载速度文字，如"12.5KB/s" */
    default void onProgress(String speed, String url) {
    }
}
