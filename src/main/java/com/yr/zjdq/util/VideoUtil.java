package com.yr.zjdq.util;

import android.text.TextUtils;

import com.yr.zjdq.bean.MovieResult;
import com.yr.zjdq.preferences.AZJConfigPreferencesHelper;

public class VideoUtil {

    /**
     * Picks a stream for the stored "quality" preference. With no preference it takes SD, as the
     * quality screens show, then HD, SuperHD; when the preferred stream is null it falls back in the
     * order HD, SuperHD, SD. It returns null only when all three are null, and msgInfo must be non-null.
     */
    public static MovieResult.MovieInfo checkQuality(MovieResult.MsgInfo msgInfo) {
        MovieResult.MovieInfo movieInfo = null;
        // The preference is read synchronously on every call.
        String quality = AZJConfigPreferencesHelper.getStringSync("quality", null);
        // An empty string counts the same as no preference.
        if (TextUtils.isEmpty(quality)) {
            if (null != msgInfo.getSD()) {
                movieInfo = msgInfo.getSD();
            } else if (null != msgInfo.getHD()) {
                movieInfo = msgInfo.getHD();
            } else if (null != msgInfo.getSuperHD()) {
                movieInfo = msgInfo.getSuperHD();
            }
        } else {
            // Only "SD", "HD" and "SHD" are recognized. Any other value goes to the fallback
            // below.
            switch (quality) {
                case "SD":
                    movieInfo = msgInfo.getSD();
                    break;
                case "HD":
                    movieInfo = msgInfo.getHD();
                    break;
                case "SHD":
                    movieInfo = msgInfo.getSuperHD();
                    break;
                default:
                    break;
            }

            // Reached both for an unrecognized value and for a recognized quality whose stream is
            // null. For example, "SD" with no SD stream but an HD stream returns HD.
            if (null == movieInfo) {
                if (null != msgInfo.getHD()) {
                    movieInfo = msgInfo.getHD();
                } else if (null != msgInfo.getSuperHD()) {
                    movieInfo = msgInfo.getSuperHD();
                } else if (null != msgInfo.getSD()) {
                    movieInfo = msgInfo.getSD();
                }
            }
        }
        return movieInfo;
    }

}
