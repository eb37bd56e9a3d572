/*
 * Checked exception carrying a code, a message and an Android Bundle of extra data, each
 * replaceable through setters.
 */
package com.yr.zjdq.retrofit.exception;

import android.os.Bundle;

public class AZJSpecialException extends Exception {

    private String mMessage;
    private Bundle mBundle;
    private int mCode;

    public AZJSpecialException(int code, String message, Bundle bundle) {
        mMessage = message;
        mBundle = bundle;
        mCode = code;
    }

    public int getCode() {
        return mCode;
    }

    public void setCode(int code) {
        mCode = code;
    }

    /**
     * Overridden so that getMessage, and the default toString built from it, report mMessage,
     * including any value later given to setMessage.
     */
    @Override
    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public Bundle getBundle() {
        return mBundle;
    }

    public void setBundle(Bundle bundle) {
        mBundle = bundle;
    }
}
