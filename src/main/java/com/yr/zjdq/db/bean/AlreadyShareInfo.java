/*
 * Stores one row per shared video; the unique videoId column keeps a video from being recorded
 * twice, and a null id lets the database assign one on insert.
 */
package com.yr.zjdq.db.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Unique;

/**
 * 已分享过的视频
 */
@Entity
public class AlreadyShareInfo {

    @Id(autoincrement = true)
    private Long id;
    @Unique
    private String videoId;

    public AlreadyShareInfo(Long id, String videoId) {
        this.id = id;
        this.videoId = videoId;
    }

    public AlreadyShareInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getVideoId() {
        return this.videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }
}
