package com.yr.zjdq;

import android.content.Context;

import com.yr.zjdq.util.Base64Utils;
import com.yr.zjdq.util.NDKUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the app's native library QyNdkLib, which the host cannot load: it answers
 * getQyKey with a key of its own for the app's package, and "error" for any other caller.
 */
@Implements(NDKUtils.class)
public class ShadowNDKUtils {

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static String getQyKey(Context context) {
        // The key depends only on the package name, so every test gets the same key.
        return "com.yr.zjdq".equals(context.getPackageName()) ? Base64Utils.getStringMD5(context.getPackageName()) : "error";
    }
}
