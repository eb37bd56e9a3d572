/*
 * Loads the YrNdkLib native library on class init, before getQyKey runs.
 */
package com.app.videos.util;

import android.content.Context;

public class NDKUtils {

    static {
        System.loadLibrary("YrNdkLib");
    }

    public static native String getQyKey(Context context);

}
