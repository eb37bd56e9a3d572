/*
 * String constants for network state (NONE, WIFI, MOBILE), grouped by the source-retained NetState
 * @StringDef so lint can check annotated strings.
 */
package com.yr.zjdq.enums;

import android.support.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 网络类型
 */
public class NetEnum {

    public static final String NONE = "NONE";
    public static final String WIFI = "WIFI";
    public static final String MOBILE = "MOBILE";

    @StringDef({
            NONE, WIFI, MOBILE})
    @Retention(value = RetentionPolicy.SOURCE)
    public @interface NetState {
    }
}
