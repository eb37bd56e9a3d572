/*
 * Server configuration holding play, share and guide sections; the setters let missing sections be
 * replaced after parsing, and guide entries are looked up by a string key.
 */
package com.yf.soybean.config;

import java.util.Map;

/**
 * 服务器下发的Soybean配置
 */
public class SoybeanConfig {

    private SoybeanConfigPlay play_config;
    private SoybeanConfigShare share_config;
    private Map<String, SoybeanConfigGuide> guide_config;

    public SoybeanConfigPlay getPlayConfig() {
        return play_config;
    }

    public void setPlayConfig(SoybeanConfigPlay playConfig) {
        this.play_config = playConfig;
    }

    public SoybeanConfigShare getShareConfig() {
        return share_config;
    }

    public void setShareConfig(SoybeanConfigShare shareConfig) {
        this.share_config = shareConfig;
    }

    public Map<String, SoybeanConfigGuide> getGuideConfig() {
        return guide_config;
    }

    public void setGuideConfig(Map<String, SoybeanConfigGuide> guideConfig) {
        this.guide_config = guideConfig;
    }
}
