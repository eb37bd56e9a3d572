/*
 * Reply wrapper for the application config: a numeric code, a message, and an AZJApplicationConfig
 * payload exposed only through getters.
 */
package com.yr.zjdq.bean;

import com.yr.zjdq.bean.config.AZJApplicationConfig;

public class ApplicationConfigResult {

    private int code;
    private String msg;
    private AZJApplicationConfig data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public AZJApplicationConfig getData() {
        return data;
    }
}
