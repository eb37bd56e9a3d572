/*
 * Describes one tool entry with text fields, an image, several identifier and address strings, and
 * a nested DKey holding genres, area and time values. Every field is readable only, and nothing in
 * the class assigns them.
 */
package com.yr.zjdq.bean;

import com.yr.zjdq.bean.depot.DKey;

public class ToolBean {

    private String title;
    private String name;
    private String img;
    private String type;
    private String cid;
    private String col;
    private String nav;
    private String url;
    private String link;
    private DKey dKey;

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getType() {
        return type;
    }

    public String getCid() {
        return cid;
    }

    public String getCol() {
        return col;
    }

    public String getNav() {
        return nav;
    }

    public String getUrl() {
        return url;
    }

    public String getLink() {
        return link;
    }

    /**
     * The getter keeps the field's lower-case d, giving getdKey.
     */
    public DKey getdKey() {
        return dKey;
    }
}
