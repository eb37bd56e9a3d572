/*
 * One search hit holding ids, a title, an image and descriptive strings; even score and time are
 * kept as strings. type is the only field with a setter, so it is the one value callers can
 * relabel after the object is built.
 */
package com.yr.zjdq.bean.search;

public class SVideo {

    private String id;
    private String qkid;
    private String title;
    private String img;
    private String type;
    private String time;
    private String area;
    private String actor;
    private String update;
    private String score;

    public String getId() {
        return id;
    }

    public String getQkid() {
        return qkid;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTime() {
        return time;
    }

    public String getArea() {
        return area;
    }

    public String getActor() {
        return actor;
    }

    public String getUpdate() {
        return update;
    }

    public String getScore() {
        return score;
    }
}
