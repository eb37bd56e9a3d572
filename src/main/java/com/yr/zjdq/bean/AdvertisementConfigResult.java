/*
 * Reply wrapper for the advertisement config: a numeric code, a message, and an
 * AZJAdvertisementConfig payload exposed only through getters.
 */
package com.yr.zjdq.bean;

import com.yr.zjdq.bean.advertisement.AZJAdvertisementConfig;

public class AdvertisementConfigResult {

    private int code;
    private String msg;
    private AZJAdvertisementConfig data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public AZJAdvertisementConfig getData() {
        return data;
    }
}
