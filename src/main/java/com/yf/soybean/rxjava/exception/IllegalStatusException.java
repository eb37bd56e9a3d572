/*
 * Carries the numeric status and message of a rejected server reply.
 */
package com.yf.soybean.rxjava.exception;

/**
 * 服务器返回的status不是200
 */
public class IllegalStatusException extends RuntimeException {

    private final int localStatus;
    private final String localMessage;

    public IllegalStatusException(int status, String message) {
        super(message);
        this.localStatus = status;
        // The message is also passed to super, so getMessage and getLocalMessage return the same
        // string.
        this.localMessage = message;
    }

    public int getLocalStatus() {
        return localStatus;
    }

    public String getLocalMessage() {
        return localMessage;
    }
}
