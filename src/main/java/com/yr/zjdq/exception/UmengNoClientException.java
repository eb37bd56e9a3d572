/*
 * Checked exception that just passes its message to Exception's constructor.
 */
package com.yr.zjdq.exception;

public class UmengNoClientException extends Exception {
    public UmengNoClientException(String s) {
        super(s);
    }
}
