/*
 * Callbacks for changes and removals of playback state, media, a flag and extended state, each
 * given an optional listener that may be null.
 */
package com.app.videos;

import android.support.annotation.Nullable;

public interface PlaybackListener {

    void onStateChangedAt(int state, @Nullable StateListener listener);

    void onStateChanged(@Nullable StateListener listener);

    void onExtendedStateChanged(@Nullable ExtendedStateListener listener);

    /**
     * Receives the media URI and target as plain strings, and the listener is still optional.
     */
    void onMediaChanged(String uri, String target, @Nullable StateListener listener);

    void onFlagChanged(boolean enabled, @Nullable StateListener listener);

    void onStateRemovedAt(int state, @Nullable StateListener listener);

    void onStateRemoved(@Nullable StateListener listener);

    void onExtendedStateRemoved(@Nullable ExtendedStateListener listener);

    void onStateUpdated(@Nullable StateListener listener);

}
