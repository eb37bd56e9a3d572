/*
 * Ad slot data read from JSON, carrying the app id and slot id an ad request needs.
 */
package com.yf.soybean.bean;

/**
 * 列表中广告位的信息: 广点通的appId和广告位id
 */
public class SoybeanADContentInfo {

    private String app_id;
    private String id;

    public String getAppId() {
        return app_id;
    }

    public String getId() {
        return id;
    }
}
