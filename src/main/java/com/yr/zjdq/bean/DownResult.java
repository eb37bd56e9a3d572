/*
 * Carries a status code and a download URI, both readable only.
 */
package com.yr.zjdq.bean;

public class DownResult {

    private int status;
    private String downUri;

    public int getStatus() {
        return status;
    }

    public String getDownUri() {
        return downUri;
    }
}
