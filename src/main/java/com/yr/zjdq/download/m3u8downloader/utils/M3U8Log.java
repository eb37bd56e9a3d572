/*
 * Logs error messages under one fixed tag; a null message appears as "null".
 */
package com.yr.zjdq.download.m3u8downloader.utils;

import android.util.Log;

public class M3U8Log {

    private static final String TAG = "M3U8Log";

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
