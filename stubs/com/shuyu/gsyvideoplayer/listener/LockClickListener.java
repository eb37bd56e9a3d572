// Stand-in for GSYVideoPlayer 6.x com.shuyu.gsyvideoplayer.listener.LockClickListener (com.shuyu:gsyVideoPlayer-java:
// not served by any registry).
package com.shuyu.gsyvideoplayer.listener;

import android.view.View;

/**
 * Told when the full-screen lock button is tapped, with the new lock state.
 */
public interface LockClickListener {
    void onClick(View view, boolean lock);
}
