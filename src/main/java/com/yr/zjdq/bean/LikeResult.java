/*
 * Pairs a result code with a list of SjPursue entries, both exposed only through getters.
 */
package com.yr.zjdq.bean;

import com.yr.zjdq.bean.subject.SjPursue;

import java.util.List;

public class LikeResult {

    private int code;
    private List<SjPursue> videos;

    public int getCode() {
        return code;
    }

    public List<SjPursue> getVideos() {
        return videos;
    }
}
