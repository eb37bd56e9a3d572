// Stand-in for com.coder.mario.android.lib.utils.ParseUtil (the maker's base library, not served by any
// registry): number parsing with a fallback.
package com.coder.mario.android.lib.utils;

public class ParseUtil {

    /** The int value of text, or defaultValue when text is null or not an int. */
    public static int parse2Int(String text, int defaultValue) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
