/*
 * Holds the ad slot settings for each place the app shows ads, parsed by Gson from a JSON object
 * whose keys are fixed by SerializedName. Every slot is one AZJAdvertisementHost except home_page,
 * which is a list of lists of hosts. The class only stores and returns references and sets no
 * defaults, so any slot missing from the JSON stays null.
 */
package com.yr.zjdq.bean.advertisement;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable so a parsed config can be serialized as a whole; this needs the nested
 * AZJAdvertisementHost and its AZJAdvertisementInfo sources to be Serializable as well, which they
 * are.
 */
public class AZJAdvertisementConfig implements Serializable {

    /**
     * 视频暂停广告
     */
    @SerializedName("video_insert")
    private AZJAdvertisementHost mAZJAdvertisementHostVideoPause;

    /**
     * 视频贴片广告
     */
    @SerializedName("video_pro")
    private AZJAdvertisementHost mAZJAdvertisementHostVideoPaste;

    /**
     * 视频插播广告
     */
    @SerializedName("playing")
    private AZJAdvertisementHost mAZJAdvertisementHostVideoInsert;

    /**
     * 启动页广告1
     */
    @SerializedName("splash")
    private AZJAdvertisementHost mAZJAdvertisementHostSplash1;

    /**
     * 启动页广告2
     */
    @SerializedName("second_splash")
    private AZJAdvertisementHost mAZJAdvertisementHostSplash2;

    /**
     * 搜索页广告
     */
    @SerializedName("search_result")
    private AZJAdvertisementHost mAZJAdvertisementHostSearch;

    /**
     * 首页广告
     */
    @SerializedName("home_page")
    private List<List<AZJAdvertisementHost>> mAZJAdvertisementHostHomepageSet;

    /**
     * 直播广告
     */
    @SerializedName("live")
    private AZJAdvertisementHost mAZJAdvertisementHostLive;

    /**
     * 投屏广告
     */
    @SerializedName("projection")
    private AZJAdvertisementHost mAZJAdvertisementHostScreen;

    /**
     * 应用首屏弹窗
     */
    @SerializedName("main_insert")
    private AZJAdvertisementHost mAZJAdvertisementHostApplicationInsert;

    /**
     * 应用退出弹窗
     */
    @SerializedName("exit")
    private AZJAdvertisementHost mAZJAdvertisementHostExit;

    /**
     * 播放页上方广告
     */
    @SerializedName("video_page_top")
    private AZJAdvertisementHost mAZJAdvertisementHostVideoPage1;

    /**
     * 播放页中部广告
     */
    @SerializedName("video_page_middle")
    private AZJAdvertisementHost mAZJAdvertisementHostVideoPage2;

    /**
     * Reads the video_insert key, not playing: the pause slot and the insert slot have crossed
     * names, so go by the SerializedName when wiring up a slot.
     */
    public AZJAdvertisementHost getAZJAdvertisementHostVideoPause() {
        return mAZJAdvertisementHostVideoPause;
    }

    /**
     * The setters only replace the reference and do no checks; passing null clears the slot.
     */
    public void setAZJAdvertisementHostVideoPause(AZJAdvertisementHost AZJAdvertisementHostVideoPause) {
        this.mAZJAdvertisementHostVideoPause = AZJAdvertisementHostVideoPause;
    }

    /**
     * Backed by the video_pro key; returns null when the JSON leaves it out.
     */
    public AZJAdvertisementHost getAZJAdvertisementHostVideoPaste() {
        return mAZJAdvertisementHostVideoPaste;
    }

    public void setAZJAdvertisementHostVideoPaste(AZJAdvertisementHost AZJAdvertisementHostVideoPaste) {
        this.mAZJAdvertisementHostVideoPaste = AZJAdvertisementHostVideoPaste;
    }

    /**
     * Backed by the playing key, while the getter named for pause reads video_insert; swapping
     * these two getters would hand callers the other slot's settings.
     */
    public AZJAdvertisementHost getAZJAdvertisementHostVideoInsert() {
        return mAZJAdvertisementHostVideoInsert;
    }

    public void setAZJAdvertisementHostVideoInsert(AZJAdvertisementHost AZJAdvertisementHostVideoInsert) {
        this.mAZJAdvertisementHostVideoInsert = AZJAdvertisementHostVideoInsert;
    }

    /**
     * splash and second_splash are separate keys and separate hosts; neither getter falls back to
     * the other.
     */
    public AZJAdvertisementHost getAZJAdvertisementHostSplash1() {
        return mAZJAdvertisementHostSplash1;
    }

    public void setAZJAdvertisementHostSplash1(AZJAdvertisementHost AZJAdvertisementHostSplash1) {
        this.mAZJAdvertisementHostSplash1 = AZJAdvertisementHostSplash1;
    }

    public AZJAdvertisementHost getAZJAdvertisementHostSplash2() {
        return mAZJAdvertisementHostSplash2;
    }

    public void setAZJAdvertisementHostSplash2(AZJAdvertisementHost AZJAdvertisementHostSplash2) {
        this.mAZJAdvertisementHostSplash2 = AZJAdvertisementHostSplash2;
    }

    public AZJAdvertisementHost getAZJAdvertisementHostExit() {
        return mAZJAdvertisementHostExit;
    }

    public void setAZJAdvertisementHostExit(AZJAdvertisementHost AZJAdvertisementHostExit) {
        this.mAZJAdvertisementHostExit = AZJAdvertisementHostExit;
    }

    public AZJAdvertisementHost getAZJAdvertisementHostSearch() {
        return mAZJAdvertisementHostSearch;
    }

    public void setAZJAdvertisementHostSearch(AZJAdvertisementHost AZJAdvertisementHostSearch) {
        this.mAZJAdvertisementHostSearch = AZJAdvertisementHostSearch;
    }

    public AZJAdvertisementHost getAZJAdvertisementHostLive() {
        return mAZJAdvertisementHostLive;
    }

    public void setAZJAdvertisementHostLive(AZJAdvertisementHost AZJAdvertisementHostLive) {
        this.mAZJAdvertisementHostLive = AZJAdvertisementHostLive;
    }

    /**
     * Backed by the projection key, which the Screen-named field and accessors map to.
     */
    public AZJAdvertisementHost getAZJAdvertisementHostScreen() {
        return mAZJAdvertisementHostScreen;
    }

    public void setAZJAdvertisementHostScreen(AZJAdvertisementHost AZJAdvertisementHostScreen) {
        this.mAZJAdvertisementHostScreen = AZJAdvertisementHostScreen;
    }

    /**
     * Backed by the main_insert key, a slot separate from the playing-keyed video insert slot even
     * though both names use the word insert.
     */
    public AZJAdvertisementHost getAZJAdvertisementHostApplicationInsert() {
        return mAZJAdvertisementHostApplicationInsert;
    }

    public void setAZJAdvertisementHostApplicationInsert(AZJAdvertisementHost AZJAdvertisementHostApplicationInsert) {
        this.mAZJAdvertisementHostApplicationInsert = AZJAdvertisementHostApplicationInsert;
    }

    /**
     * The top and middle play-page slots come from video_page_top and video_page_middle, numbered
     * 1 and 2 in the accessor names.
     */
    public AZJAdvertisementHost getAZJAdvertisementHostVideoPage1() {
        return mAZJAdvertisementHostVideoPage1;
    }

    public void setAZJAdvertisementHostVideoPage1(AZJAdvertisementHost AZJAdvertisementHostVideoPage1) {
        this.mAZJAdvertisementHostVideoPage1 = AZJAdvertisementHostVideoPage1;
    }

    public AZJAdvertisementHost getAZJAdvertisementHostVideoPage2() {
        return mAZJAdvertisementHostVideoPage2;
    }

    public void setAZJAdvertisementHostVideoPage2(AZJAdvertisementHost AZJAdvertisementHostVideoPage2) {
        this.mAZJAdvertisementHostVideoPage2 = AZJAdvertisementHostVideoPage2;
    }

    /**
     * Returns the raw nested list, or null when home_page is absent; unlike
     * AZJAdvertisementHost.getSource it creates no empty list, so check for null and for empty
     * inner lists before indexing.
     */
    public List<List<AZJAdvertisementHost>> getAZJAdvertisementHostHomepageSet() {
        return mAZJAdvertisementHostHomepageSet;
    }

    /**
     * Stores the reference as given, so later changes to the passed list show through the getter.
     */
    public void setAZJAdvertisementHostHomepageSet(List<List<AZJAdvertisementHost>> AZJAdvertisementHostHomepageSet) {
        this.mAZJAdvertisementHostHomepageSet = AZJAdvertisementHostHomepageSet;
    }

}
