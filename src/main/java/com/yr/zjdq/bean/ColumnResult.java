/*
 * Holds a status code and a list of boxes, each box bundling display text, a show count, a
 * MediaInfo list and three public ButtonInfo fields. Apart from those public fields, only a box's
 * video list can change after creation, through setVideos.
 */
package com.yr.zjdq.bean;

import com.google.gson.annotations.SerializedName;
import com.yr.zjdq.db.bean.ButtonInfo;

import java.util.List;

public class ColumnResult {

    private int status;
    private List<BoxResult> boxes;

    public int getStatus() {
        return status;
    }

    public List<BoxResult> getBoxes() {
        return boxes;
    }

    public static class BoxResult {

        private String type;
        private String title;
        /**
         * Gson fills this field from the JSON key show_num.
         */
        @SerializedName("show_num")
        private int showNum;
        private List<MediaInfo> videos;
        public ButtonInfo botton_left;
        public ButtonInfo botton_center;
        public ButtonInfo botton_right;

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public int getShowNum() {
            return showNum;
        }

        public List<MediaInfo> getVideos() {
            return videos;
        }

        public void setVideos(List<MediaInfo> videos) {
            this.videos = videos;
        }
    }
}
