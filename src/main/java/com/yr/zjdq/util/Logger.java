package com.yr.zjdq.util;

import android.util.Log;

/**
 * Log with the class's simple name as the tag.
 */
public class Logger {

    private final String mTag;

    /**
     * Anonymous classes have an empty simple name, so their tag is empty.
     */
    public Logger(Class<?> clazz) {
        mTag = clazz.getSimpleName();
    }

    public void infoLog(String message) {
        Log.i(mTag, message);
    }

    public void debugLog(String message) {
        Log.d(mTag, message);
    }
}
