/*
 * Checked exception whose message is always its class name; it takes no arguments.
 */
package com.yr.zjdq.retrofit.exception;

/**
 * 返回参数为空
 */
public class AZJNullResponseException extends Exception {

    public AZJNullResponseException() {
        super("AZJNullResponseException");
    }

}
