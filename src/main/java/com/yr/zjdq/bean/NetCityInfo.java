/*
 * Holds a single city name string, readable only.
 */
package com.yr.zjdq.bean;

public class NetCityInfo {

    private String city;

    public String getCity() {
        return city;
    }
}
