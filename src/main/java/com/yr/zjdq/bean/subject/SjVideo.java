/*
 * Holds one video or ad entry as a mutable bean of private fields with getters and setters, some
 * mapped from JSON keys through Gson annotations. Content fields such as title, images, score,
 * director and actor sit beside ad fields such as adsUrl and adsImgId in the same object. s_type
 * is a tag set by the int constructor or setType and read back by both getS_type and getType.
 * SjPursue extends this class with progress fields.
 */
package com.yr.zjdq.bean.subject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Because it implements Serializable, every non-transient field is part of the serialized form, so
 * any new field must also be of a serializable type.
 */
public class SjVideo implements Serializable {

    @Expose
    private String baiduId;

    public String getBaiduId() {
        return baiduId;
    }

    public void setBaiduId(String baiduId) {
        this.baiduId = baiduId;
    }

    /**
     * 广点通广告id
     */
    @Expose
    private String gdtId;

    public String getGdtId() {
        return gdtId;
    }

    public void setGdtId(String gdtId) {
        this.gdtId = gdtId;
    }

    /**
     * 跟 SjVideo 字段无关的  辅助认为的添加
     */

    public SjVideo(int s) {
        // Stores the given tag in s_type and leaves every other field at its Java default.
        s_type = s;
    }

    /**
     * Leaves every field at its Java default: null for references, 0 for ints and false for
     * ispast.
     */
    public SjVideo() {

    }

    private String adDownloadUrl;

    public String getAdDownloadUrl() {
        return adDownloadUrl;
    }

    public void setAdDownloadUrl(String adDownloadUrl) {
        this.adDownloadUrl = adDownloadUrl;
    }

    private int id;
    private String title;
    private String sub_title;
    private String img_url;
    private String score;
    private String director;
    private String actor;
    private String quality;
    /**
     * The JSON key "type" lands in genres, not in s_type; getType and setType work on s_type and
     * never touch this field.
     */
    @SerializedName("type")
    private String genres;//电影的类型
    private String v_img_url;
    private String h_img_url;
    private String web_url;
    private int index;
    private int showtime;//限制时间
    private int pid;
    private String pic;
    private String follow;
    private String clarity;//几清
    private boolean ispast; //是否过期

    //纯辅助字段
    private int s_type;


    /************************************** 广告模块 *******************************************/

    //广告来源
    private int adsFrom;
    /**
     * Declared as CharSequence, but its only setter accepts a String, so getAdsImgUrl returns the
     * last String set or null.
     */
    private CharSequence adsImgUrl; //广告图片
    private String adsGp;           //访问方式
    private int adsImgId;           //广告图片ID
    private int adsPlanId;          //广告ID
    private String adsUrl;     //广告链接地址
    private int zoneId;          //专区id

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setAdsFrom(int adsFrom) {
        this.adsFrom = adsFrom;
    }

    public void setShowtime(int showtime) {
        this.showtime = showtime;
    }

    /**
     * Returns the same s_type value as getType.
     */
    public int getS_type() {
        return s_type;
    }

    public int getShowtime() {
        return showtime;
    }


    public int getAdsFrom() {
        return adsFrom;
    }

    public int getPid() {
        return pid;
    }

    public CharSequence getAdsImgUrl() {
        return adsImgUrl;
    }

    public void setAdsImgUrl(String adsImgUrl) {
        this.adsImgUrl = adsImgUrl;
    }

    public void setAdsGp(String adsGp) {
        this.adsGp = adsGp;
    }

    public void setAdsImgId(int adsImgId) {
        this.adsImgId = adsImgId;
    }

    public void setAdsPlanId(int adsPlanId) {
        this.adsPlanId = adsPlanId;
    }

    public void setAdsUrl(String adsUrl) {
        this.adsUrl = adsUrl;
    }

    public void setZoneId(int zoneId) {
        this.zoneId = zoneId;
    }

    public String getAdsGp() {
        return adsGp;
    }

    public int getAdsImgId() {
        return adsImgId;
    }

    public String getAdsUrl() {
        return adsUrl;
    }

    public String getClarity() {
        return clarity;
    }

    public void setClarity(String clarity) {
        this.clarity = clarity;
    }

    public String getFollow() {
        return follow;
    }

    public void setFollow(String follow) {
        this.follow = follow;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public boolean isIspast() {
        return ispast;
    }

    public void setIspast(boolean ispast) {
        this.ispast = ispast;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    /**
     * Reads s_type, not the JSON "type" value; that value is held in genres and returned by
     * getGenres.
     */
    public int getType() {
        return s_type;
    }

    /**
     * Writes s_type, the same field the int constructor sets.
     */
    public void setType(int s_type) {
        this.s_type = s_type;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getWeb_url() {
        return web_url;
    }

    public void setWeb_url(String web_url) {
        this.web_url = web_url;
    }

    public String getDirector() {
        return director;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public String getActor() {
        return actor;
    }

    public void setActor(String actor) {
        this.actor = actor;
    }

    public String getGenres() {
        return genres;
    }

    public void setGenres(String genres) {
        this.genres = genres;
    }

    public String getV_img_url() {
        return v_img_url;
    }

    public void setV_img_url(String v_img_url) {
        this.v_img_url = v_img_url;
    }

    public String getH_img_url() {
        return h_img_url;
    }

    public void setH_img_url(String h_img_url) {
        this.h_img_url = h_img_url;
    }

}
