/*
 * Serializable card with an int id, a title and two arrays, filterKeys and filterIds. The getters
 * return the stored arrays rather than copies, so writes through them change this object.
 */
package com.yr.zjdq.bean;

import java.io.Serializable;

public class WebCardInfo implements Serializable {

    private int wcId;
    private String title;
    private String[] filterKeys;
    private int[] filterIds;

    public int getWcId() {
        return wcId;
    }

    public String getTitle() {
        return title;
    }

    public String[] getFilterKeys() {
        return filterKeys;
    }

    public int[] getFilterIds() {
        return filterIds;
    }
}
