/*
 * Checked exception created with an empty message and no other state.
 */
package com.yr.zjdq.retrofit.exception;

/**
 * 网络异常生成的异常错误信息
 */
public class AZJUnconnectNetworkException extends Exception {

    public AZJUnconnectNetworkException() {
        super("");
    }
    
}
