/*
 * Describes a playback address result: a status, a MsgInfo with video metadata and up to four
 * quality-level MovieInfo entries, plus an isIqying flag and a callback script. parse builds one
 * from a finished download by copying the record into a MsgInfo whose HD slot points at the local
 * file. filterMove turns whichever quality slots are set into a map keyed by the same names Gson
 * uses for the JSON keys. Every class here implements Serializable, so an instance can go through
 * Java serialization together with its nested objects.
 */
package com.yr.zjdq.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.yr.zjdq.db.bean.DownloadVideoInfo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 视频播放地址解析结果
 */
public class MovieResult implements Serializable {

    private int status;
    private MsgInfo msg;
    private boolean isIqying;
    private String callbackJs;

    /**
     * 由已下载完成的记录构造本地播放结果（来源"本地"）；没有文件路径时返回null
     */
    public static MovieResult parse(DownloadVideoInfo info) {
        // A null record, or one whose file path is null or empty, yields null instead of a result,
        // so callers must check the return value.
        if (info == null || TextUtils.isEmpty(info.getFilePath())) {
            return null;
        }
        MovieInfo movie = new MovieInfo();
        // The file path becomes the playback URL, and the record's header map is shared by
        // reference as the request headers.
        movie.url = info.getFilePath();
        movie.header = info.getHeader();
        MsgInfo msg = new MsgInfo();
        msg.id = info.getVideoId();
        msg.index = info.getEpisode();
        msg.title = info.getTitle();
        msg.pic = info.getPicUrl();
        msg.type = info.getType();
        msg.video_type = info.getVideo_type();
        msg.qkid = info.getQkid();
        // The source is set to the fixed label 本地 instead of a server-provided value.
        msg.from = "本地";
        // The local file goes only into the HD slot, so filterMove on this result returns a
        // single-entry map keyed HD.
        msg.hd = movie;
        MovieResult result = new MovieResult();
        result.msg = msg;
        // status stays 0 and isIqying stays false, since only msg is assigned.
        return result;
    }

    public int getStatus() {
        return status;
    }

    public MsgInfo getMsg() {
        return msg;
    }

    public void setMsg(MsgInfo msg) {
        this.msg = msg;
    }

    public void setIsIqying(boolean isIqying) {
        this.isIqying = isIqying;
    }

    public void setCallbackJs(String callbackJs) {
        this.callbackJs = callbackJs;
    }

    /**
     * Video metadata plus up to four MovieInfo quality entries; index is a String here, unlike the
     * int index in EpisodeInfo and VideoInfo.
     */
    public static class MsgInfo implements Serializable {

        private String id;
        private String index;
        private String title;
        private String pic;
        private String type;
        private String video_type;
        private String qkid;
        private String clarity;
        private int maximum;
        private boolean past;
        private String from;
        private List<Integer> activefrom;
        private int currentfrom;
        private String priority_down;
        private int start_time;
        private int end_time;
        private int lastDuration;
        /**
         * Gson maps the JSON keys SD, HD, SHD and BHD onto these four quality fields.
         */
        @SerializedName("SD")
        private MovieInfo sd;
        @SerializedName("HD")
        private MovieInfo hd;
        @SerializedName("SHD")
        private MovieInfo superHD;
        @SerializedName("BHD")
        private MovieInfo blueHD;

        /**
         * 可用清晰度，键为 SD/HD/SHD/BHD，只含有地址的清晰度
         */
        public HashMap<String, MovieInfo> filterMove() {
            // A new map is built on each call, and a slot is added when its MovieInfo object is
            // non-null without its url being checked, so an entry may still hold a null or empty
            // url. With only hd set, the result is a one-entry map HD to hd.
            HashMap<String, MovieInfo> map = new HashMap<>();
            if (sd != null) map.put("SD", sd);
            if (hd != null) map.put("HD", hd);
            if (superHD != null) map.put("SHD", superHD);
            if (blueHD != null) map.put("BHD", blueHD);
            return map;
        }

        public String getId() {
            return id;
        }

        public String getIndex() {
            return index;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPic() {
            return pic;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getVideo_type() {
            return video_type;
        }

        public String getQkid() {
            return qkid;
        }

        public String getClarity() {
            return clarity;
        }

        public int getMaximum() {
            return maximum;
        }

        public boolean isPast() {
            return past;
        }

        public String getFrom() {
            return from;
        }

        public void setFrom(String from) {
            this.from = from;
        }

        public List<Integer> getActivefrom() {
            return activefrom;
        }

        public int getCurrentfrom() {
            return currentfrom;
        }

        public String getPriority_down() {
            return priority_down;
        }

        public int getStart_time() {
            return start_time;
        }

        public int getEnd_time() {
            return end_time;
        }

        public int getLastDuration() {
            return lastDuration;
        }

        public void setLastDuration(int lastDuration) {
            this.lastDuration = lastDuration;
        }

        public MovieInfo getSD() {
            return sd;
        }

        public MovieInfo getHD() {
            return hd;
        }

        public void setHD(MovieInfo hd) {
            this.hd = hd;
        }

        public MovieInfo getSuperHD() {
            return superHD;
        }
    }

    /**
     * One playable address: the URL and the header map to send with it, both replaceable through
     * setters.
     */
    public static class MovieInfo implements Serializable {

        private String url;
        private Map<String, String> header;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public Map<String, String> getHeader() {
            return header;
        }

        public void setHeader(Map<String, String> header) {
            this.header = header;
        }
    }
}
