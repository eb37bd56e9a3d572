/*
 * Describes one bottom-navigation tab: its type, target URL and name, plus display flags and
 * bubble settings, all read by Gson from snake_case keys. Each flag arrives as a string and keeps
 * its raw getter and setter. Each flag also has an Int accessor that converts it through
 * ParseUtil.parse2Int, with 0 as the default argument. The string field stays the single stored
 * value, so parsing happens on every read.
 */
package com.yr.zjdq.bean.config;

import com.coder.mario.android.lib.utils.ParseUtil;
import com.google.gson.annotations.SerializedName;
import com.yr.zjdq.bean.BubbleInfo;

import java.io.Serializable;

/**
 * 底部导航栏配置子项实体
 */
public class AZJNavigationHost implements Serializable {

    @SerializedName("type")
    private String type;
    @SerializedName("url")
    private String url;
    @SerializedName("name")
    private String name;
    /**
     * This and the other flag strings below are set only by Gson or by the setters. The class
     * never writes them itself.
     */
    @SerializedName("is_full_screen")
    private String isFullScreen;
    @SerializedName("is_show_bubble")
    private String isShowBubble;
    /**
     * Nested bubble content is deserialized into a BubbleInfo object rather than kept as a flag
     * string.
     */
    @SerializedName("bubble_info")
    private BubbleInfo bubbleInfo;
    /**
     * Both show-time values are kept as raw strings with no Int accessor, so any numeric
     * conversion is left to the caller.
     */
    @SerializedName("bubble_show_time")
    private String bubbleShowTime;
    @SerializedName("single_bubble_show_time")
    private String singleBubbleShowTime;
    @SerializedName("is_activity_open")
    private String isActivityOpen;
    @SerializedName("is_preload")
    private String isPreload;
    @SerializedName("is_show_title")
    private String isShowTitle;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    /**
     * Nothing is cached. Each call re-parses type, so a later setType is reflected at once, and
     * the call never changes the stored string.
     */
    public int getTypeInt() {
        return ParseUtil.parse2Int(type, 0);
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIsShowTitle() {
        return isShowTitle;
    }

    /**
     * Follows the same pattern as getTypeInt, as do the other Int accessors in this class: parse
     * the current string with 0 as the default argument.
     */
    public int getIsShowTitleInt() {
        return ParseUtil.parse2Int(isShowTitle, 0);
    }

    public void setIsShowTitle(String isShowTitle) {
        this.isShowTitle = isShowTitle;
    }

    public String getIsFullScreen() {
        return isFullScreen;
    }

    public int getIsFullScreenInt() {
        return ParseUtil.parse2Int(isFullScreen, 0);
    }

    public void setIsFullScreen(String isFullScreen) {
        this.isFullScreen = isFullScreen;
    }

    public String getIsActivityOpen() {
        return isActivityOpen;
    }

    public int getIsActivityOpenInt() {
        return ParseUtil.parse2Int(isActivityOpen, 0);
    }

    public void setIsActivityOpen(String isActivityOpen) {
        this.isActivityOpen = isActivityOpen;
    }

    public String getIsPreload() {
        return isPreload;
    }

    public int getIsPreloadInt() {
        return ParseUtil.parse2Int(isPreload, 0);
    }

    public void setIsPreload(String isPreload) {
        this.isPreload = isPreload;
    }

    public String getIsShowBubble() {
        return isShowBubble;
    }

    public int getIsShowBubbleInt() {
        return ParseUtil.parse2Int(isShowBubble, 0);
    }

    public void setIsShowBubble(String isShowBubble) {
        this.isShowBubble = isShowBubble;
    }

    public String getBubbleShowTime() {
        return bubbleShowTime;
    }

    public void setBubbleShowTime(String bubbleShowTime) {
        this.bubbleShowTime = bubbleShowTime;
    }

    public String getSingleBubbleShowTime() {
        return singleBubbleShowTime;
    }

    public void setSingleBubbleShowTime(String singleBubbleShowTime) {
        this.singleBubbleShowTime = singleBubbleShowTime;
    }

    /**
     * Returns the deserialized object itself, so changes made through it alter this host's state.
     */
    public BubbleInfo getBubbleInfo() {
        return bubbleInfo;
    }

    public void setBubbleInfo(BubbleInfo bubbleInfo) {
        this.bubbleInfo = bubbleInfo;
    }
}
