/*
 * Read-only video description whose only mutable field is index, changed through setIndex. It
 * keeps two picture fields, pic and vPic, and two text fields, description and des, side by side,
 * plus integer counters viewNum, trend and viewType next to the descriptive strings.
 */
package com.yr.zjdq.bean;

/**
 * 视频详情、推荐及排行中的视频
 */
public class VideoInfo {

    private String id;
    private int index;
    private String title;
    private String pic;
    private String vPic;
    private String description;
    private String des;
    private String type;
    private String country;
    private String year;
    private String actor;
    private String clarity;
    private String grade;
    private int viewNum;
    private int trend;
    private int viewType;

    public String getId() {
        return id;
    }

    public int getIndex() {
        return index;
    }

    /**
     * The only setter, so index is the one value callers can change after the object is built.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    /**
     * The getter keeps the field's lower-case v, giving getvPic.
     */
    public String getvPic() {
        return vPic;
    }

    public String getDescription() {
        return description;
    }

    public String getDes() {
        return des;
    }

    public String getType() {
        return type;
    }

    public String getCountry() {
        return country;
    }

    public String getYear() {
        return year;
    }

    public String getActor() {
        return actor;
    }

    public String getClarity() {
        return clarity;
    }

    public String getGrade() {
        return grade;
    }

    public int getViewNum() {
        return viewNum;
    }

    public int getTrend() {
        return trend;
    }

    public int getViewType() {
        return viewType;
    }
}
