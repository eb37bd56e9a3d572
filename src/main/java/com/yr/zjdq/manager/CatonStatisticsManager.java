/*
 * Counts stalls per key in a process-wide static map and reports the keys that reached a limit
 * read from preferences. addCaton increments a key's count. uploadCaton returns the comma-joined
 * keys at or over the limit and resets their counts, so each report starts a fresh count.
 */
package com.yr.zjdq.manager;

import android.text.TextUtils;

import com.yr.zjdq.preferences.AZJConfigPreferencesHelper;
import com.yr.zjdq.util.Logger;

import java.util.HashMap;
import java.util.Map;

public class CatonStatisticsManager {

    static Map<String, Integer> mCatonStatisticsMap = new HashMap<String, Integer>();
    static Logger sLogger = new Logger(CatonStatisticsManager.class);
    public static int DEFAULT_MAX_CATON_COUNT = 10;

    public static void addCaton(String key) {

        // The limit is reread on every call, even for a null key; a non-numeric stored value makes
        // Integer.valueOf throw NumberFormatException before anything is counted.
        String value = AZJConfigPreferencesHelper.getStringSync("sp_key_channel_fail_times", "10");
        DEFAULT_MAX_CATON_COUNT = Integer.valueOf(value);
        if (key == null) {
            return;
        }
        Integer count = mCatonStatisticsMap.get(key);
        if (count == null) {
            count = 0;
        }
        mCatonStatisticsMap.put(key, ++count);
        sLogger.infoLog(key + "\u2014\u2014\u2014\u2014\u2014\u2014> 通道卡顿" + count + "次");
    }

    public static String uploadCaton() {
        StringBuilder logBuilder = new StringBuilder();
        for (String url : mCatonStatisticsMap.keySet()) {
            // Example with limit 10: counts A=12 and B=3 produce "A", and A drops back to 0.
            if (mCatonStatisticsMap.get(url) >= DEFAULT_MAX_CATON_COUNT) {
                sLogger.infoLog(url + " 通道卡顿 " + mCatonStatisticsMap.get(url));
                logBuilder.append(url).append(",");
                // Replacing an existing key's value is not a structural change, so the keySet
                // iteration carries on.
                mCatonStatisticsMap.put(url, 0);
            }
        }

        String json_array_data = logBuilder.toString();
        // When no key qualified, the result is null rather than an empty string.
        if(TextUtils.isEmpty(json_array_data)){
            return null;
        }
        // Drops the trailing comma left by the loop.
        if (json_array_data.length() > 0) {
            json_array_data = json_array_data.substring(0, json_array_data.length() - 1);
        }
        return json_array_data;
    }

}
