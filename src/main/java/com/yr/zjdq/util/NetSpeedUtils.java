package com.yr.zjdq.util;

import java.util.Locale;

/**
 * Formats download speeds.
 */
public class NetSpeedUtils {

    private static final NetSpeedUtils sInstance = new NetSpeedUtils();

    public static NetSpeedUtils getInstance() {
        return sInstance;
    }

    /**
     * Byte count as text, e.g. 512 gives "512B" and 1536 gives "1.5KB".
     */
    public String displayFileSize(long size) {
        if (size < 1024L) {
            return size + "B";
        } else if (size < 1024L * 1024L) {
            return String.format(Locale.getDefault(), "%.1fKB", size / 1024.0);
        }
        // There is no GB step, so 2 GB gives "2048.0MB".
        return String.format(Locale.getDefault(), "%.1fMB", size / 1024.0 / 1024.0);
    }
}
