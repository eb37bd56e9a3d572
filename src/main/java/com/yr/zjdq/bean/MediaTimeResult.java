/*
 * Holds a status code, a list of type names and a list of MediaDataResult groups, each group
 * wrapping its own MediaInfo list.
 */
package com.yr.zjdq.bean;

import java.util.List;

public class MediaTimeResult {

    private int status;
    private List<MediaDataResult> data;
    private List<String> typeList;

    public int getStatus() {
        return status;
    }

    public List<MediaDataResult> getData() {
        return data;
    }

    public List<String> getTypeList() {
        return typeList;
    }

    /**
     * One group; its media list is its only content.
     */
    public static class MediaDataResult {

        private List<MediaInfo> mediaList;

        public List<MediaInfo> getMediaList() {
            return mediaList;
        }
    }
}
