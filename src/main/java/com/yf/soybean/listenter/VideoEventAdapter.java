/*
 * Turns the player's auto-complete callback into onPlayFinished, an empty hook that subclasses can
 * override without re-implementing the callback.
 */
package com.yf.soybean.listenter;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

/**
 * 播放器回调的空实现; 播放完成时调用onPlayFinished
 */
public class VideoEventAdapter extends GSYSampleCallBack {

    @Override
    public void onAutoComplete(String url, Object... objects) {
        // The base handling runs first, so onPlayFinished sees the player after the library's own
        // completion work.
        super.onAutoComplete(url, objects);
        onPlayFinished(url, objects);
    }

    public void onPlayFinished(String url, Object... objects) {
    }
}
