/*
 * Holds genres, area and time strings, with getters only; ToolBean and DpKey each nest one.
 */
package com.yr.zjdq.bean.depot;

public class DKey {

    private String genres;
    private String area;
    private String time;

    public String getGenres() {
        return genres;
    }

    public String getArea() {
        return area;
    }

    public String getTime() {
        return time;
    }
}
