/*
 * Pairs a title with a DKey of genres, area and time values.
 */
package com.yr.zjdq.bean.depot;

public class DpKey {

    private String title;
    private DKey key;

    public String getTitle() {
        return title;
    }

    public DKey getKey() {
        return key;
    }
}
