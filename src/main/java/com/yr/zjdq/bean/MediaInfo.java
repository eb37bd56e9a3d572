/*
 * Read-only description of one media item, mixing string fields such as id, name and picture with
 * two integers, index and maximum. Nothing in the class assigns any field, and there are no
 * setters.
 */
package com.yr.zjdq.bean;

public class MediaInfo {

    private String id;
    private int index;
    private String name;
    private String pic;
    private String type;
    private String clarity;
    private String grade;
    private String follow;
    private int maximum;

    public String getId() {
        return id;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getType() {
        return type;
    }

    public String getClarity() {
        return clarity;
    }

    public String getGrade() {
        return grade;
    }

    public String getFollow() {
        return follow;
    }

    public int getMaximum() {
        return maximum;
    }
}
