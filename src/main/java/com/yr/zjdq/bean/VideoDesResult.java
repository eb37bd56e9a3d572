/*
 * Gson-mapped response for one video's detail view: a status, the current video and its episode
 * list, three further video lists and recommended apps. Each field is tied to a snake_case JSON
 * key by SerializedName, except status, which matches by field name.
 */
package com.yr.zjdq.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Getters return null for any key the JSON leaves out, unlike the lazily filled lists in UserInfo,
 * so callers must check for null before iterating.
 */
public class VideoDesResult implements Serializable {

    private int status;
    @SerializedName("current_video")
    private VideoInfo currentVideo;
    @SerializedName("current_juji_info")
    private List<EpisodeInfo> episodeInfos;

    @SerializedName("recommend_videos")
    private List<VideoInfo> recommendVideos;

    @SerializedName("public_videos")
    private List<VideoInfo> publicVideos;

    @SerializedName("sync_videos")
    private List<VideoInfo> syncVideos;

    @SerializedName("recommend_ad_apps")
    private List<RecommendAppsInfo> recommendApps;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public VideoInfo getCurrentVideo() {
        return currentVideo;
    }

    public void setCurrentVideo(VideoInfo currentVideo) {
        this.currentVideo = currentVideo;
    }

    /**
     * This list comes from the current_juji_info key, so the field can be renamed freely, but
     * changing the annotation stops the list from being parsed.
     */
    public List<EpisodeInfo> getEpisodeInfos() {
        return episodeInfos;
    }

    public void setEpisodeInfos(List<EpisodeInfo> episodeInfos) {
        this.episodeInfos = episodeInfos;
    }

    public List<VideoInfo> getRecommendVideos() {
        return recommendVideos;
    }

    public void setRecommendVideos(List<VideoInfo> recommendVideos) {
        this.recommendVideos = recommendVideos;
    }

    public List<VideoInfo> getSyncVideos() {
        return syncVideos;
    }

    public void setSyncVideos(List<VideoInfo> syncVideos) {
        this.syncVideos = syncVideos;
    }

    public List<VideoInfo> getPublicVideos() {
        return publicVideos;
    }

    public void setPublicVideos(List<VideoInfo> publicVideos) {
        this.publicVideos = publicVideos;
    }

    public List<RecommendAppsInfo> getRecommendApps() {
        return recommendApps;
    }

    public void setRecommendApps(List<RecommendAppsInfo> recommendApps) {
        this.recommendApps = recommendApps;
    }
}
