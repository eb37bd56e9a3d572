/*
 * Extends SjVideo with three int fields for watch state, each mapped by Gson from its own JSON
 * key: "new", "video_length" and "video_progress". The key "new" is a Java keyword and cannot be a
 * field name, so it is bound to maximum instead. Unset values stay 0.
 */
package com.yr.zjdq.bean.subject;

import com.google.gson.annotations.SerializedName;

/**
 * 较复杂的结果显示
 */

public class SjPursue extends SjVideo {
    //最新看到第几集
    @SerializedName("new")
    private int maximum;
    //视频时长
    @SerializedName("video_length")
    private int duration;
    //看到的时间
    @SerializedName("video_progress")
    private int progress;

    public void setMaximum(int maximum) {
        this.maximum = maximum;
    }

    public int getMaximum() {
        return maximum;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getDuration() {
        return duration;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getProgress() {
        return progress;
    }
}
