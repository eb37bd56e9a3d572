/*
 * Immutable value for one segment: the address it is fetched from, its length in seconds and the
 * file name it is saved under.
 */
package com.yr.zjdq.download.m3u8downloader.bean;

/**
 * m3u8中的一个ts分片：绝对地址、时长（秒）和本地文件名
 */
public class M3U8Ts {

    private final String mUrl;

    private final float mSeconds;

    private final String mFileName;

    public M3U8Ts(String url, float seconds, String fileName) {
        mUrl = url;
        mSeconds = seconds;
        mFileName = fileName;
    }

    public String getUrl() {
        return mUrl;
    }

    public float getSeconds() {
        return mSeconds;
    }

    public String getFileName() {
        return mFileName;
    }
}
