/*
 * Gson-mapped root of the configuration response, split into five sections. Each field is filled
 * from the JSON key in its @SerializedName, so renaming a Java field keeps parsing intact, but
 * changing a key string does not. The accessors only pass references through, and any section
 * absent from the JSON stays null, so callers must check for null before reading a section's
 * values.
 */
package com.yr.zjdq.bean.config;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 配置接口对应的实体
 */
public class AZJApplicationConfig implements Serializable {

    /**
     * Keys are snake_case on the wire, and each section is a nested object that Gson builds before
     * assigning it here.
     */
    @SerializedName("bottom_tab_info")
    private AZJNavigationConfig mNavigationConfig;
    @SerializedName("upgrade_info")
    private AZJVersionConfig mVersionConfig;
    @SerializedName("switch_info")
    private AZJSwitchConfig mSwitchConfig;
    @SerializedName("param_info")
    private AZJParamConfig mParamConfig;
    @SerializedName("share_info")
    private AZJShareConfig mShareConfig;

    public AZJNavigationConfig getNavigationConfig() {
        return mNavigationConfig;
    }

    public void setNavigationConfig(AZJNavigationConfig mNavigationConfig) {
        this.mNavigationConfig = mNavigationConfig;
    }

    /**
     * The accessor pair is spelled Vertion while the field is mVersionConfig, so a search for the
     * field name will not find these methods.
     */
    public AZJVersionConfig getVertionConfig() {
        return mVersionConfig;
    }

    public void setVertionConfig(AZJVersionConfig mVersionConfig) {
        this.mVersionConfig = mVersionConfig;
    }

    public AZJSwitchConfig getSwitchConfig() {
        return mSwitchConfig;
    }

    public void setSwitchConfig(AZJSwitchConfig mSwitchConfig) {
        this.mSwitchConfig = mSwitchConfig;
    }

    public AZJParamConfig getParamConfig() {
        return mParamConfig;
    }

    public void setParamConfig(AZJParamConfig mParamConfig) {
        this.mParamConfig = mParamConfig;
    }

    public AZJShareConfig getShareConfig() {
        return mShareConfig;
    }

    public void setShareConfig(AZJShareConfig mShareConfig) {
        this.mShareConfig = mShareConfig;
    }

}
