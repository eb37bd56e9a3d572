/*
 * Carries a result code and a message, both readable only.
 */
package com.yr.zjdq.bean;

public class SampleResult {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
