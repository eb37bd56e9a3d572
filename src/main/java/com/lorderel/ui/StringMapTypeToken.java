/*
 * Gson TypeToken subclass whose type argument records Map<String, String>, used to deserialise
 * JSON into a string map.
 */
package com.lorderel.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class StringMapTypeToken extends TypeToken<Map<String, String>> {
    final DownloadingVideoActivity.InnerVideoHolder holder;

    StringMapTypeToken(DownloadingVideoActivity.InnerVideoHolder holder) {
        this.holder = holder;
    }
}
