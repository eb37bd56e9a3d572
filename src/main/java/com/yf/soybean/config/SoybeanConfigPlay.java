/*
 * Play settings where the ad re-request interval arrives as a string and is read back as an int
 * with 0 as the fallback.
 */
package com.yf.soybean.config;

import com.coder.mario.android.lib.utils.ParseUtil;

/**
 * 播放相关配置; ad_request_interval: 列表广告重新请求的间隔(秒)
 */
public class SoybeanConfigPlay {

    private String ad_request_interval;

    public int getAdRequestIntervalInt() {
        return ParseUtil.parse2Int(ad_request_interval, 0);
    }

    public void setAdRequestInterval(String adRequestInterval) {
        this.ad_request_interval = adRequestInterval;
    }
}
