/*
 * Carries one download error report as ten fields whose Gson keys are short codes set by
 * @SerializedName; the constructor fills all of them at once, and getters and setters read or
 * replace them.
 */
package com.yr.zjdq.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 下载错误信息
 */

public class DownErrorInfo {

    /**
     * Every field name differs from its key, e.g. channel goes out as ri and tableId as qkid, so
     * renaming a field leaves the format unchanged while editing a key string changes it.
     */
    @SerializedName("ri")
    private String channel;
    @SerializedName("vs")
    private String version;
    /**
     * downState and isM3ud are the only int fields; isM3ud is written under the key m3u8.
     */
    @SerializedName("op")
    private int downState;
    @SerializedName("m3u8")
    private int isM3ud;
    @SerializedName("vid")
    private String videoId;
    @SerializedName("qkid")
    private String tableId;
    @SerializedName("vname")
    private String videoName;
    /**
     * videoIndex and time are Strings, not numbers.
     */
    @SerializedName("index")
    private String videoIndex;
    @SerializedName("type")
    private String videoType;
    @SerializedName("tm")
    private String time;

    /**
     * Arguments follow field order; eight of the ten are String, so swapping two of them, such as
     * videoName and videoIndex, still compiles and silently swaps the values.
     */
    public DownErrorInfo(String channel, String version, int downState, int isM3ud, String videoId, String tableId, String videoName, String videoIndex, String videoType, String time) {
        this.channel = channel;
        this.version = version;
        this.downState = downState;
        this.isM3ud = isM3ud;
        this.videoId = videoId;
        this.tableId = tableId;
        this.videoName = videoName;
        this.videoIndex = videoIndex;
        this.videoType = videoType;
        this.time = time;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getDownState() {
        return downState;
    }

    public void setDownState(int downState) {
        this.downState = downState;
    }

    public int getIsM3ud() {
        return isM3ud;
    }

    public void setIsM3ud(int isM3ud) {
        this.isM3ud = isM3ud;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getTableId() {
        return tableId;
    }

    public void setTableId(String tableId) {
        this.tableId = tableId;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getVideoIndex() {
        return videoIndex;
    }

    public void setVideoIndex(String videoIndex) {
        this.videoIndex = videoIndex;
    }

    public String getVideoType() {
        return videoType;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
