/*
 * Pairs a status code with a list of MediaInfo items, exposed only through getters.
 */
package com.yr.zjdq.bean;

import java.util.List;

public class MediaRankResult {

    private int status;
    private List<MediaInfo> data;

    public int getStatus() {
        return status;
    }

    public List<MediaInfo> getData() {
        return data;
    }
}
