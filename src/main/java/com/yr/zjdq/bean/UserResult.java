/*
 * Carries a result code, a message and a UserInfo payload, each exposed only through a getter.
 */
package com.yr.zjdq.bean;

public class UserResult {

    private int code;
    private String msg;
    private UserInfo data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public UserInfo getData() {
        return data;
    }
}
