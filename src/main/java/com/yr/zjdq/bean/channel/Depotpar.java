/*
 * Holds three filter strings, genres, area and time, readable only through getters;
 * DepotparConverter stores it as JSON.
 */
package com.yr.zjdq.bean.channel;

public class Depotpar {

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
