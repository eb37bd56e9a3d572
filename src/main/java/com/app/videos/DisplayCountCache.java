/*
 * Keeps per-key maps of integer counts, loaded as one JSON string from the preference file named
 * after the package plus ".display", under the key "count". getCounts hands out copies, and
 * saveCounts replaces one key's map and then writes the whole structure back. load must run before
 * saveCounts, since load is what creates the outer map.
 */
package com.app.videos;

import android.content.Context;

import com.coder.mario.android.lib.utils.PreferenceUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

public class DisplayCountCache {

    private static DisplayCountCache instance;
    public static synchronized DisplayCountCache getInstance() {
        if (null == instance) {
            synchronized (DisplayCountCache.class) {
                if (null == instance) {
                    instance = new DisplayCountCache();
                }
            }
        }
        return instance;
    }

    private DisplayCountCache() {
    }

    private Map<String, Map<Integer, Integer>> counts;

    public void load(Context context) {
        String prefName = String.format("%s.display", context.getPackageName());
        String data = PreferenceUtil.getStringSync(context, prefName, "count", null);
        counts = parseCounts(data);
    }

    public Map<Integer, Integer> getCounts(String key) {
        if (null == counts) {
            return new HashMap<>();
        }
        Map<Integer, Integer> temps = counts.get(key);
        if (null == temps) {
            temps = new HashMap<>();
        }
        // Returns a copy, so edits made by the caller reach storage only through saveCounts.
        Map<Integer, Integer> result = new HashMap<>(temps);
        return result;
    }

    public void saveCounts(Context context, String key, Map<Integer, Integer> values) {
        // The caller's map is stored as given, and then all keys are serialised again, not just
        // this one.
        counts.put(key, values);
        // Gson writes the integer keys as JSON strings, e.g. {"home":{"3":2}}, and the TypeToken
        // in parseCounts turns them back into Integer on load.
        String data = getGson().toJson(counts);
        String prefName = String.format("%s.display", context.getPackageName());
        PreferenceUtil.putStringSync(context, prefName, "count", data);
    }

    private Map<String, Map<Integer, Integer>> parseCounts(String data) {
        Map<String, Map<Integer, Integer>> result = null;
        try {
            TypeToken<Map<String, Map<Integer, Integer>>> token = new DisplayCountTypeToken();
            result = getGson().fromJson(data, token.getType());
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
        // Absent stored text, which Gson reads as null, and text that fails to parse both end here
        // with an empty map.
        if (null == result) {
            result = new HashMap<>();
        }
        return result;
    }

    private Gson gson;
    private Gson getGson() {
        if (null == gson) {
            gson = new Gson();
        }
        return gson;
    }
}
