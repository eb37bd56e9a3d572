/*
 * Server-side favourite video record. Its fields can only be read through getters and are filled
 * either by deserialization or by parse from a MovieResult.MsgInfo.
 */
package com.yr.zjdq.bean;

import java.io.Serializable;

/**
 * 收藏的视频（服务端）
 */
public class CollectInfo implements Serializable {

    private String video_id;
    private String title;
    private String sub_title;
    private String img;
    private String index;
    /**
     * Milliseconds since the epoch; for entries built by parse, this is the moment parse ran.
     */
    private long time;

    public String getVideo_id() {
        return video_id;
    }

    public String getTitle() {
        return title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public String getImg() {
        return img;
    }

    public String getIndex() {
        return index;
    }

    public long getTime() {
        return time;
    }

    /**
     * A null msg throws NullPointerException on the first getter call.
     */
    public static CollectInfo parse(MovieResult.MsgInfo msg) {
        CollectInfo info = new CollectInfo();
        info.video_id = msg.getId();
        info.title = msg.getTitle();
        // sub_title is filled from the clarity value, not from a subtitle.
        info.sub_title = msg.getClarity();
        info.img = msg.getPic();
        info.index = msg.getIndex();
        // The timestamp comes from the device clock at parse time, not from msg.
        info.time = System.currentTimeMillis();
        return info;
    }
}
