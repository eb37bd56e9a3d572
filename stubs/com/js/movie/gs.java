// Stand-in for com.js.movie.gs, a singleton of the maker's app code (repackaged by the obfuscator, not served by
// any registry) that AppContext sets up first thing with gs.ʻ().ʻ(false).ʻ(context). Here it is the crash
// handler: an uncaught exception is logged with u1d4eu2c8.ʼ, then either handed on to the platform's handler
// (ʻ(true)) or the process ends quietly (ʻ(false)).
package com.js.movie;

import android.content.Context;
import android.os.Process;

public class gs implements Thread.UncaughtExceptionHandler {

    private static final gs sInstance = new gs();

    private boolean mSystemHandler;
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    public static gs ʻ() {
        return sInstance;
    }

    public gs ʻ(boolean systemHandler) {
        mSystemHandler = systemHandler;
        return this;
    }

    public void ʻ(Context context) {
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        u1d4eu2c8.ʼ(throwable);
        if (mSystemHandler && mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, throwable);
        } else {
            Process.killProcess(Process.myPid());
        }
    }
}
