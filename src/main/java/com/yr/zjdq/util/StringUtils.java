package com.yr.zjdq.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StringUtils {

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    /**
     * Formats a timestamp in seconds as "HH:mm"; returns null when it is not a number.
     */
    public static String formatTimeView(String timestamp) {
        try {
            // Seconds are multiplied by 1000 to get milliseconds, and the result is shown in the
            // device time zone; "0" gives 08:00 in UTC+8. A null string also returns null because
            // the exception is caught.
            return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(Long.parseLong(timestamp.trim()) * 1000L));
        } catch (Exception e) {
            return null;
        }
    }
}
