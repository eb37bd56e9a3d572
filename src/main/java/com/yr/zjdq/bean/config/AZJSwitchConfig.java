/*
 * Carries the switch section of the configuration: two string flags from the keys baohuo_sdk and
 * ab_switch. Each flag has an Int accessor that parses through ParseUtil.parse2Int, with 0 as the
 * default argument, on every call.
 */
package com.yr.zjdq.bean.config;

import com.coder.mario.android.lib.utils.ParseUtil;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 配置接口开关项实体
 */
public class AZJSwitchConfig implements Serializable {

    @SerializedName("baohuo_sdk")
    private String baohuoSDK;
    @SerializedName("ab_switch")
    private String abSwitch;

    public String getBaohuoSDK() {
        return baohuoSDK;
    }

    /**
     * Does not cache the result, so setBaohuoSDK changes what the next call returns.
     */
    public int getBaohuoSDKInt() {
        return ParseUtil.parse2Int(baohuoSDK, 0);
    }

    public void setBaohuoSDK(String baohuoSDK) {
        this.baohuoSDK = baohuoSDK;
    }

    public String getAbSwitch() {
        return abSwitch;
    }

    public int getAbSwitchInt() {
        return ParseUtil.parse2Int(abSwitch, 0);
    }

    public void setAbSwitch(String abSwitch) {
        this.abSwitch = abSwitch;
    }
}
