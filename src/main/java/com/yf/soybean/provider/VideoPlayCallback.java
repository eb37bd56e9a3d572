/*
 * Keeps the base GSY callback behavior and, when playback fails, switches the bound video view to
 * its error UI.
 */
package com.yf.soybean.provider;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.yf.soybean.widget.gsyvideo.HomePagerGSYVideo;

class VideoPlayCallback extends GSYSampleCallBack {

    final VideoItemProvider owner;
    final HomePagerGSYVideo video;

    VideoPlayCallback(VideoItemProvider provider, HomePagerGSYVideo gsyVideo){
        owner = provider;
        video = gsyVideo;
    }
    @Override
    public void onPlayError(String url, Object... objects) {
        super.onPlayError(url, objects);

        // With no view, only the base handling runs.
        if (video == null){
            return;
        }
        video.changeUiToShowError();
    }
}
