/*
 * Logging hook whose log method ignores the message it receives.
 */
package com.app.videos.util;

public class DebugLog {

    public static void log(String message) {
    }

}
