/*
 * Persists one download task for a single episode: what to fetch, where it is saved, its progress
 * as current against count, and its state code. Request headers exist in two forms. The header Map
 * is used at run time, and its JSON String form is the only one written to the database, so a row
 * read back has a null header map until it is set again. parse builds a fresh task from a resolved
 * video message and a chosen stream.
 */
package com.yr.zjdq.db.bean;

import com.google.gson.Gson;
import com.yr.zjdq.bean.MovieResult;
import com.yr.zjdq.db.IntListConverter;

import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

/**
 * 下载记录；downloadState 3 完成、0 下载中、1 暂停、5 等待、6 待解析
 */
@Entity
public class DownloadVideoInfo {

    /**
     * Null until insert, when the database assigns the next autoincrement value and it is written
     * back here.
     */
    @Id(autoincrement = true)
    private Long id;
    private String video_id;
    private String episode;
    private String title;
    private String picUrl;
    private String fileUrl;
    private String filePath;
    private int downloadState;
    private long count;
    private long current;
    private long downloadDate;
    /**
     * The value -1, as set by parse, lies outside any list's range, so it must be checked before
     * indexing channels.
     */
    private int currentChannelIdx;
    /**
     * Kept in one text column; IntListConverter converts between the list and that String on save
     * and load.
     */
    @Convert(converter = IntListConverter.class, columnType = String.class)
    private List<Integer> channels;
    private String type;
    private String video_type;
    private String qkid;
    private boolean hls;
    /**
     * JSON form of header; this column is what survives a reload, since header itself is not
     * stored.
     */
    private String strHeader;
    private boolean isLoadSupeDown;
    @Transient
    private Map<String, String> header;
    /**
     * Not a column, so it is false on every freshly loaded row.
     */
    @Transient
    private boolean select;

    public DownloadVideoInfo(Long id, String video_id, String episode, String title, String picUrl, String fileUrl, String filePath, int downloadState, long count, long current, long downloadDate, int currentChannelIdx, List<Integer> channels, String type, String video_type, String qkid, boolean hls, String strHeader, boolean isLoadSupeDown) {
        this.id = id;
        this.video_id = video_id;
        this.episode = episode;
        this.title = title;
        this.picUrl = picUrl;
        this.fileUrl = fileUrl;
        this.filePath = filePath;
        this.downloadState = downloadState;
        this.count = count;
        this.current = current;
        this.downloadDate = downloadDate;
        this.currentChannelIdx = currentChannelIdx;
        this.channels = channels;
        this.type = type;
        this.video_type = video_type;
        this.qkid = qkid;
        this.hls = hls;
        this.strHeader = strHeader;
        this.isLoadSupeDown = isLoadSupeDown;
    }

    public DownloadVideoInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getVideo_id() {
        return this.video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public String getEpisode() {
        return this.episode;
    }

    public void setEpisode(String episode) {
        this.episode = episode;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPicUrl() {
        return this.picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getFileUrl() {
        return this.fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getFilePath() {
        return this.filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getDownloadState() {
        return this.downloadState;
    }

    public void setDownloadState(int downloadState) {
        this.downloadState = downloadState;
    }

    public long getCount() {
        return this.count;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public long getCurrent() {
        return this.current;
    }

    public void setCurrent(long current) {
        this.current = current;
    }

    public long getDownloadDate() {
        return this.downloadDate;
    }

    public void setDownloadDate(long downloadDate) {
        this.downloadDate = downloadDate;
    }

    public int getCurrentChannelIdx() {
        return this.currentChannelIdx;
    }

    public void setCurrentChannelIdx(int currentChannelIdx) {
        this.currentChannelIdx = currentChannelIdx;
    }

    public List<Integer> getChannels() {
        return this.channels;
    }

    public void setChannels(List<Integer> channels) {
        this.channels = channels;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVideo_type() {
        return this.video_type;
    }

    public void setVideo_type(String video_type) {
        this.video_type = video_type;
    }

    public String getQkid() {
        return this.qkid;
    }

    public void setQkid(String qkid) {
        this.qkid = qkid;
    }

    public boolean getHls() {
        return this.hls;
    }

    public void setHls(boolean hls) {
        this.hls = hls;
    }

    public String getStrHeader() {
        return this.strHeader;
    }

    public void setStrHeader(String strHeader) {
        this.strHeader = strHeader;
    }

    public boolean isLoadSupeDown() {
        return this.isLoadSupeDown;
    }

    public void setIsLoadSupeDown(boolean isLoadSupeDown) {
        this.isLoadSupeDown = isLoadSupeDown;
    }

    /** 与 getVideo_id 同一字段 */
    public String getVideoId() {
        return video_id;
    }

    /**
     * Writes the same video_id field that setVideo_id writes.
     */
    public void setVideoId(String videoId) {
        this.video_id = videoId;
    }

    /**
     * Returns the same value as getHls.
     */
    public boolean isHls() {
        return hls;
    }

    public Map<String, String> getHeader() {
        return header;
    }

    public void setHeader(Map<String, String> header) {
        this.header = header;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /** 由解析结果和选定清晰度构造待下载记录（状态5，未选线路） */
    public static DownloadVideoInfo parse(MovieResult.MsgInfo msg, MovieResult.MovieInfo movie) {
        // Starts from the empty constructor, so id stays null (a new row on insert), filePath
        // stays null, count and current stay 0, and hls and isLoadSupeDown stay false.
        DownloadVideoInfo info = new DownloadVideoInfo();
        info.video_id = msg.getId();
        info.episode = msg.getIndex();
        info.title = msg.getTitle();
        info.picUrl = msg.getPic();
        info.fileUrl = movie.getUrl();
        info.downloadState = 5;
        // Wall-clock epoch milliseconds at the moment parse runs.
        info.downloadDate = System.currentTimeMillis();
        info.currentChannelIdx = -1;
        info.channels = msg.getActivefrom();
        info.type = msg.getType();
        info.video_type = msg.getVideo_type();
        info.qkid = msg.getQkid();
        // header is kept only in memory; the next lines make the copy that is persisted.
        info.header = movie.getHeader();
        // A null or empty map leaves strHeader null, so no empty JSON object is written; a map
        // with one entry becomes a one-key JSON object string.
        if (info.header != null && info.header.size() > 0) {
            info.strHeader = new Gson().toJson(info.header);
        }
        return info;
    }
}
