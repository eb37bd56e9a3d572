/*
 * Write-only result object: the code, the message and a DataBean holding a device id can be set,
 * but nothing in the class reads them back.
 */
package com.yr.zjdq.bean;

public class WebResult {

    private int code;
    private String msg;
    private DataBean data;

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String deviceid;

        public void setDeviceid(String deviceid) {
            this.deviceid = deviceid;
        }
    }
}
