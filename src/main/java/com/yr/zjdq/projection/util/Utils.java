/*
 * Null checks and conversions between millisecond counts and colon-separated clock strings.
 */
package com.yr.zjdq.projection.util;

import java.util.Formatter;
import java.util.Locale;

public class Utils {

    public static boolean isNotNull(Object object) {
        return !isNull(object);
    }

    /**
     * Hours are not wrapped at 24 and sub-second remainders are truncated: 3,725,000 ms gives 3725
     * s, which splits into 5 s, 62 % 60 = 2 min and 1 h, printed as 01:02:05.
     */
    public static String formatHms(int time) {
        StringBuilder sb = new StringBuilder();
        Formatter formatter = new Formatter(sb, Locale.getDefault());
        int totalSeconds = time / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        sb.setLength(0);
        return formatter.format("%02d:%02d:%02d", hours, minutes, seconds).toString();
    }

    /**
     * Prints hours and minutes only and drops the seconds, so 3,725,000 ms gives 01:02.
     */
    public static String formatMs(int time) {
        StringBuilder sb = new StringBuilder();
        Formatter formatter = new Formatter(sb, Locale.getDefault());
        int totalSeconds = time / 1000;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        sb.setLength(0);
        return formatter.format("%02d:%02d", hours, minutes).toString();
    }

    /**
     * Null or fewer than three parts gives 0, parts after the third are ignored, and a non-numeric
     * part throws NumberFormatException; 01:02:05 gives (3600 + 120 + 5) * 1000 = 3,725,000.
     */
    public static int parseHms(String time) {
        if (isNull(time)) {
            return 0;
        }
        String[] times = time.split(":");
        if (times.length < 3) {
            return 0;
        }
        int hours = Integer.valueOf(times[0]),
                minutes = Integer.valueOf(times[1]),
                seconds = Integer.valueOf(times[2]);
        return (hours * 3600 + minutes * 60 + seconds) * 1000;
    }

    public static boolean isNull(Object object) {
        return object == null;
    }

}
