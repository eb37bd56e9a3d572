/*
 * Serializable share item with a title, a description, an image and two URL strings, all readable
 * only.
 */
package com.yr.zjdq.bean.config;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 配置接口分享项实体
 */
public class AZJShareConfig implements Serializable {

    private String title;
    private String description;
    private String image;
    /**
     * Gson fills urlMain and urlVideo from the snake_case JSON keys url_main and url_video.
     */
    @SerializedName("url_main")
    private String urlMain;
    @SerializedName("url_video")
    private String urlVideo;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getUrlMain() {
        return urlMain;
    }

    public String getUrlVideo() {
        return urlVideo;
    }
}
