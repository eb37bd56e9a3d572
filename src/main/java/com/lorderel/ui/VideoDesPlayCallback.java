package com.lorderel.ui;

import android.app.Activity;

import com.app.videos.bean.MovieResult;
import com.a.videos.manager.AppManager;
import com.app.videos.media.QyVideoView.PlayerListener;
import com.app.videos.util.ShareHelper;

/**
 * Listens to the player for VideoDesActivity. A play request sets AppManager's state to 2 and
 * opens the ShareHelper popup with code 23, so playback starts only through VideoDesLoadCallback's
 * success path. Info messages go to handleMsgInfo, and getActivity returns the activity's self().
 */
class VideoDesPlayCallback implements PlayerListener {
    final VideoDesActivity activity;

    VideoDesPlayCallback(VideoDesActivity videoDesActivity) {
        this.activity = videoDesActivity;
    }

    @Override
    public void onPlayRequested() {
        AppManager.getInstance().setState(2);
        ShareHelper.getInstance().showPopup(this.activity.self(), 23, new VideoDesLoadCallback(this));
    }

    @Override
    public void onMsgInfo(MovieResult.MsgInfo msgInfo) {
        this.activity.handleMsgInfo(msgInfo);
    }

    @Override
    public Activity getActivity() {
        return this.activity.self();
    }
}
