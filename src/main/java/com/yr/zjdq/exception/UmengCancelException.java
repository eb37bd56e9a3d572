/*
 * Checked exception carrying only a message, with no extra fields or behavior.
 */
package com.yr.zjdq.exception;

public class UmengCancelException extends Exception {
    public UmengCancelException(String s) {
        super(s);
    }
}
