// Stand-in for com.coder.mario.android.utils.DeviceUtil (the maker's older utils package, not served by any
// registry): an identifier of the device that needs no Context and no permission, a name-based UUID of the
// build properties.
package com.coder.mario.android.utils;

import android.os.Build;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class DeviceUtil {

    public static String getUniqueIdentify() {
        String device = Build.BOARD + Build.BRAND + Build.DEVICE + Build.HARDWARE + Build.MANUFACTURER
                + Build.MODEL + Build.PRODUCT + Build.FINGERPRINT;
        return UUID.nameUUIDFromBytes(device.getBytes(StandardCharsets.UTF_8)).toString();
    }
}
