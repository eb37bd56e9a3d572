/*
 * Captures channel, version, play time and a timestamp once, in the constructor; the class has no
 * getters or setters.
 */
package com.yr.zjdq.bean;

/**
 * 启动信息，转成 JSON 暂存后上报
 */
public class StartInfo {

    private String channel;
    private String version;
    private int playTime;
    private long time;

    public StartInfo(String channel, String version, int playTime, long time) {
        this.channel = channel;
        this.version = version;
        this.playTime = playTime;
        this.time = time;
    }
}
