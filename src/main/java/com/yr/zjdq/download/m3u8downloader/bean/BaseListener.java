package com.yr.zjdq.download.m3u8downloader.bean;

/**
 * m3u8下载失败回调
 */
public interface BaseListener {

    /**
     * @param fileUrl 下载的m3u8地址
     */
    void onError(Throwable errorMsg, String fileUrl);
}
