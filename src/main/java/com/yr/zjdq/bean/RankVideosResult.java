/*
 * Pairs a status code with a list of VideoInfo entries, exposed only through getters.
 */
package com.yr.zjdq.bean;

import java.util.List;

public class RankVideosResult {

    private int status;
    private List<VideoInfo> videos;

    public int getStatus() {
        return status;
    }

    public List<VideoInfo> getVideos() {
        return videos;
    }
}
