/*
 * Checked exception that carries an integer error code; the constructor prefixes the message with
 * a fixed Chinese label only when the code is PARSE_ERROR and otherwise keeps the message
 * unchanged.
 */
package com.yr.zjdq.media.error;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class VideoException extends Exception {

    public static final int PARSE_ERROR = 202;
    public static final int FRAMEWORK_ERROR = 102;

    @Retention(RetentionPolicy.SOURCE)
    public @interface ErrorType {}

    int errorType;

    public VideoException(@ErrorType int errorType, String message) {
        // handleMessage is static because it runs inside super(...), before this instance's fields
        // are assigned.
        super(handleMessage(message, errorType));
        this.errorType = errorType;
    }

    private static String handleMessage(String message, int errorType) {
        switch (errorType) {
            case PARSE_ERROR: {
                return "解析失败：" + message;
            }
            default: {
                return message;
            }
        }
    }
}
