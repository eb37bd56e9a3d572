/*
 * Holds a parsed playlist: the address it came from and its segments. The list is returned as is,
 * so callers fill it after construction. getTotalSeconds sums the list on every call and gives 0
 * when it is empty.
 */
package com.yr.zjdq.download.m3u8downloader.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 解析后的m3u8：下载地址和ts分片列表
 */
public class M3U8 {

    private final String mUri;

    private final List<M3U8Ts> mTsList = new ArrayList<>();

    public M3U8(String uri) {
        mUri = uri;
    }

    /**
     * 下载任务的m3u8地址（下载记录的fileUrl）
     */
    public String getUri() {
        return mUri;
    }

    public List<M3U8Ts> getTsList() {
        return mTsList;
    }

    /**
     * 所有分片的总时长（秒）
     */
    public float getTotalSeconds() {
        float seconds = 0F;
        for (M3U8Ts ts : mTsList) {
            seconds += ts.getSeconds();
        }
        return seconds;
    }
}
