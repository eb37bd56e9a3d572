/*
 * Static facade that stores and reads app configuration values in one named preference file
 * through PreferenceUtil, passing the context from AppContext.getInstance() on each call. Every
 * setter and getter forwards its key and value, or its default, to the PreferenceUtil method of
 * the same name with the same file name, so all callers share one store. Setters come in Sync and
 * Async groups that mirror each other one-for-one, while reads exist only in Sync form. No state
 * is held here beyond the file-name constant.
 */
package com.yr.zjdq.preferences;

import com.coder.mario.android.lib.utils.PreferenceUtil;
import com.yr.zjdq.AppContext;

public class AZJConfigPreferencesHelper {

    /**
     * Every method passes this same name, so changing it moves all reads and writes of this class
     * to a different store at once.
     */
    private static final String FILENAME_PREFERENCES = "config.pref";


    /**
     * Forwards unchanged to PreferenceUtil; the Sync and Async setters for each type differ only
     * in which PreferenceUtil method they call.
     */
    public static void putBooleanSync(final String key,
                              final boolean value) {
        PreferenceUtil.putBooleanSync(AppContext.getInstance(), FILENAME_PREFERENCES, key, value);
    }

    public static void putStringSync(final String key,
                                     final String value) {
        PreferenceUtil.putStringSync(AppContext.getInstance(), FILENAME_PREFERENCES, key, value);
    }

    public static void putFloatSync(final String key,
                                     final float value) {
        PreferenceUtil.putFloatSync(AppContext.getInstance(), FILENAME_PREFERENCES, key, value);
    }

    public static void putLongSync(final String key,
                                     final long value) {
        PreferenceUtil.putLongSync(AppContext.getInstance(), FILENAME_PREFERENCES, key, value);
    }

    public static void putIntSync(final String key,
                                     final int value) {
        PreferenceUtil.putIntSync(AppContext.getInstance(), FILENAME_PREFERENCES, key, value);
    }

    /**
     * Takes the same arguments as the matching Sync setter above and hands them to
     * PreferenceUtil's Async variant, so choosing between them is the only difference for the
     * caller.
     */
    public static void putBooleanAsync(final String key,
                              final boolean value) {
        PreferenceUtil.putBooleanAsync(AppContext.getInstance(), FILENAME_PREFERENCES, key, value);
    }

    public static void putStringAsync(final String key,
                                     final String value) {
        PreferenceUtil.putStringAsync(AppContext.getInstance(), FILENAME_PREFERENCES, key, value);
    }

    public static void putFloatAsync(final String key,
                                    final float value) {
        PreferenceUtil.putFloatAsync(AppContext.getInstance(), FILENAME_PREFERENCES, key, value);
    }

    public static void putLongAsync(final String key,
                                   final long value) {
        PreferenceUtil.putLongAsync(AppContext.getInstance(), FILENAME_PREFERENCES, key, value);
    }

    public static void putIntAsync(final String key,
                                  final int value) {
        PreferenceUtil.putIntAsync(AppContext.getInstance(), FILENAME_PREFERENCES, key, value);
    }

    /**
     * defaultValue is passed through to PreferenceUtil, which decides what is returned when the
     * key has no stored value; there is no Async counterpart for any getter.
     */
    public static boolean getBooleanSync(final String key,
                                         final boolean defaultValue) {
        return PreferenceUtil.getBooleanSync(AppContext.getInstance(), FILENAME_PREFERENCES, key, defaultValue);
    }

    public static String getStringSync(final String key,
                                     final String defaultValue) {
        return PreferenceUtil.getStringSync(AppContext.getInstance(), FILENAME_PREFERENCES, key, defaultValue);
    }

    public static float getFloatSync(final String key,
                                    final float defaultValue) {
        return PreferenceUtil.getFloatSync(AppContext.getInstance(), FILENAME_PREFERENCES, key, defaultValue);
    }

    public static long getLongSync(final String key,
                                   final long defaultValue) {
        return PreferenceUtil.getLongSync(AppContext.getInstance(), FILENAME_PREFERENCES, key, defaultValue);
    }

    public static int getIntSync(final String key,
                                  final int defaultValue) {
        return PreferenceUtil.getIntSync(AppContext.getInstance(), FILENAME_PREFERENCES, key, defaultValue);
    }

}
