/*
 * Handles the result of the share popup opened by VideoDesPlayCallback. On success it shows the
 * message as a toast and starts playback, if the activity's mQyVideoView exists. On failure it
 * only shows the message, so playback does not start.
 */
package com.lorderel.ui;

import com.app.videos.util.ShareHelper.ShareCallback;
import com.app.videos.util.ToastUtil;

class VideoDesLoadCallback implements ShareCallback {
    final VideoDesPlayCallback parent;

    VideoDesLoadCallback(VideoDesPlayCallback videoDesPlayCallback) {
        this.parent = videoDesPlayCallback;
    }

    @Override
    public void onSuccess(String message) {
        ToastUtil.show(message);
        VideoDesPlayCallback videoDesPlayCallback = this.parent;
        if (videoDesPlayCallback.activity.mQyVideoView != null) {
            videoDesPlayCallback.activity.mQyVideoView.play();
        }
    }

    @Override
    public void onFailure(String message) {
        ToastUtil.show(message);
    }
}
