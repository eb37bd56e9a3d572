/*
 * Generic envelope of a server reply: status, msg and data.
 */
package com.yf.soybean.rxjava.response;

/**
 * 服务器返回的统一格式: {"status":200,"msg":"","data":...}
 */
public class LocalResponse<T> {

    private int status;
    private String msg;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    /**
     * Data is the only field with a setter; status and msg can only be read.
     */
    public void setData(T data) {
        this.data = data;
    }
}
