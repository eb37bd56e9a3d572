/*
 * Feed item parsed from JSON by Gson, where numbers arrive as strings and the getters convert them
 * with ParseUtil, passing 0 as the fallback. The type number picks the provider in the homepage
 * adapter; the praise flag and counters are updated locally after the server accepts a praise or
 * share. Two transient fields hold a loaded ad and its load time, which never come from JSON.
 */
package com.yf.soybean.bean;

import com.coder.mario.android.lib.utils.ParseUtil;
import com.qq.e.ads.nativ.NativeADDataRef;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页列表的一条内容。type: 1 段子, 2 图片, 3 GIF, 4 视频, 5 广告
 */
public class SoybeanContentInfoPlus {

    /**
     * Compared against getTypeInt, e.g. a JSON type of "4" selects TYPE_VIDEO.
     */
    public static final int TYPE_TEXT = 1;
    public static final int TYPE_PICTURE = 2;
    public static final int TYPE_GIF = 3;
    public static final int TYPE_VIDEO = 4;
    public static final int TYPE_AD = 5;

    private String id;
    private String type;
    private String title;
    private String joke_summary;
    private String cover;
    private List<String> cover_set;
    private String gif_num;
    private String gif_cover;
    private String topic_tag;
    private String video_type;
    private String video_duration;
    private String content;
    private String praise_num;
    private String comment_num;
    private String share_num;
    /**
     * Flipped locally by the homepage once a praise or cancel call succeeds.
     */
    private boolean praise_tag;
    private SoybeanADContentInfo ad_content;

    // 本地字段: 已加载的广告和加载时间
    private transient NativeADDataRef adObject;
    /**
     * Like adObject, transient, so Gson skips it when parsing and it starts at 0 for every parsed
     * item.
     */
    private transient long loadAdTime;

    public String getId() {
        return id;
    }

    /**
     * Numeric form of the id, used where the share call takes a number.
     */
    public int getIdInt() {
        return ParseUtil.parse2Int(id, 0);
    }

    public int getTypeInt() {
        return ParseUtil.parse2Int(type, 0);
    }

    public String getTitle() {
        return title;
    }

    public String getJokeSummary() {
        return joke_summary;
    }

    public String getCover() {
        return cover;
    }

    /**
     * Never returns null; when cover_set is absent a fresh empty list is returned but not stored,
     * so adding to it does not change the item.
     */
    public List<String> getLocalCoverSet() {
        return cover_set == null ? new ArrayList<>() : cover_set;
    }

    public String getGifNum() {
        return gif_num;
    }

    public String getGifCover() {
        return gif_cover;
    }

    public String getTopicTag() {
        return topic_tag;
    }

    public int getVideoTypeInt() {
        return ParseUtil.parse2Int(video_type, 0);
    }

    /**
     * Parsed as an int and widened to long.
     */
    public long getVideoDurationLong() {
        return ParseUtil.parse2Int(video_duration, 0);
    }

    public String getContent() {
        return content;
    }

    public int getPraiseNumInt() {
        return ParseUtil.parse2Int(praise_num, 0);
    }

    /**
     * Counts are stored back as strings so the getters reparse them, e.g. a praise count of 5 is
     * written as "6" after a successful praise.
     */
    public void setPraiseNum(String praiseNum) {
        this.praise_num = praiseNum;
    }

    public int getCommentNumInt() {
        return ParseUtil.parse2Int(comment_num, 0);
    }

    public int getShareNumInt() {
        return ParseUtil.parse2Int(share_num, 0);
    }

    public void setShareNum(String shareNum) {
        this.share_num = shareNum;
    }

    public boolean getPraiseTag() {
        return praise_tag;
    }

    public void setPraiseTag(boolean praiseTag) {
        this.praise_tag = praiseTag;
    }

    public SoybeanADContentInfo getSoybeanADContent() {
        return ad_content;
    }

    public NativeADDataRef getADObject() {
        return adObject;
    }

    public void setADObject(NativeADDataRef adObject) {
        this.adObject = adObject;
    }

    public long getLoadAdTime() {
        return loadAdTime;
    }

    public void setLoadAdTime(long loadAdTime) {
        this.loadAdTime = loadAdTime;
    }
}
