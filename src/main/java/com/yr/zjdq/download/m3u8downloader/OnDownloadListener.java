/*
 * Declares the download callbacks on top of BaseListener: progress with a speed string, per-file
 * counts while downloading, and success, each given the M3U8.
 */
package com.yr.zjdq.download.m3u8downloader;

import com.yr.zjdq.download.m3u8downloader.bean.BaseListener;
import com.yr.zjdq.download.m3u8downloader.bean.M3U8;

public interface OnDownloadListener extends BaseListener{

    void onProgress(long current, String speed, M3U8 m3u8);

    void onDownloading(long speed, long divider, int currentFileIndex, int totalFile, M3U8 m3u8);

    void onSuccess(M3U8 m3u8);
}
