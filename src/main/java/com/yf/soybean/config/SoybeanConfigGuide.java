/*
 * Guide entry holding one intent string, settable after parsing.
 */
package com.yf.soybean.config;

/**
 * 引导页配置; intent是点击后打开的地址
 */
public class SoybeanConfigGuide {

    private String intent;

    public String getIntent() {
        return intent;
    }

    public void setIntent(String intent) {
        this.intent = intent;
    }
}
