/*
 * Callback that reports a single success or failure flag.
 */
package com.app.videos;

public interface BooleanCallback {
    void onResult(boolean success);
}
