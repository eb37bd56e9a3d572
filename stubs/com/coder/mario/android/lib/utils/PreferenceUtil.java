// Stand-in for com.coder.mario.android.lib.utils.PreferenceUtil (the maker's base library, not served by any
// registry): values in the SharedPreferences file named by group. Sync puts write with commit(), Async puts with
// apply().
package com.coder.mario.android.lib.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtil {

    private static SharedPreferences get(Context context, String group) {
        return context.getSharedPreferences(group, Context.MODE_PRIVATE);
    }

    public static boolean getBooleanSync(Context context, String group, String key, boolean defaultValue) {
        return get(context, group).getBoolean(key, defaultValue);
    }

    public static int getIntSync(Context context, String group, String key, int defaultValue) {
        return get(context, group).getInt(key, defaultValue);
    }

    public static long getLongSync(Context context, String group, String key, long defaultValue) {
        return get(context, group).getLong(key, defaultValue);
    }

    public static float getFloatSync(Context context, String group, String key, float defaultValue) {
        return get(context, group).getFloat(key, defaultValue);
    }

    public static String getStringSync(Context context, String group, String key, String defaultValue) {
        return get(context, group).getString(key, defaultValue);
    }

    public static void putBooleanSync(Context context, String group, String key, boolean value) {
        get(context, group).edit().putBoolean(key, value).commit();
    }

    public static void putIntSync(Context context, String group, String key, int value) {
        get(context, group).edit().putInt(key, value).commit();
    }

    public static void putLongSync(Context context, String group, String key, long value) {
        get(context, group).edit().putLong(key, value).commit();
    }

    public static void putFloatSync(Context context, String group, String key, float value) {
        get(context, group).edit().putFloat(key, value).commit();
    }

    public static void putStringSync(Context context, String group, String key, String value) {
        get(context, group).edit().putString(key, value).commit();
    }

    public static void putBooleanAsync(Context context, String group, String key, boolean value) {
        get(context, group).edit().putBoolean(key, value).apply();
    }

    public static void putIntAsync(Context context, String group, String key, int value) {
        get(context, group).edit().putInt(key, value).apply();
    }

    public static void putLongAsync(Context context, String group, String key, long value) {
        get(context, group).edit().putLong(key, value).apply();
    }

    public static void putFloatAsync(Context context, String group, String key, float value) {
        get(context, group).edit().putFloat(key, value).apply();
    }

    public static void putStringAsync(Context context, String group, String key, String value) {
        get(context, group).edit().putString(key, value).apply();
    }
}
