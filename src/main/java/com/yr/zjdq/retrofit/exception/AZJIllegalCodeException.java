/*
 * Checked exception holding a mutable integer code and message.
 */
package com.yr.zjdq.retrofit.exception;

public class AZJIllegalCodeException extends Exception {
    private int mAZJCode;
    private String mAZJMessage;

    /**
     * The message is kept apart from Throwable's own, so getMessage returns null; read it with
     * getAZJMessage.
     */
    public AZJIllegalCodeException(int code, String message) {
        mAZJCode = code;
        mAZJMessage = message;
    }

    public int getAZJCode() {
        return mAZJCode;
    }

    public void setAZJCode(int AZJCode) {
        mAZJCode = AZJCode;
    }

    public String getAZJMessage() {
        return mAZJMessage;
    }

    public void setAZJMessage(String AZJMessage) {
        mAZJMessage = AZJMessage;
    }

}
