/*
 * Runs QyVideoView's delayed UI steps on its message queue: the device-search timeout, showing and
 * auto-hiding the channel list, falling back to the start view, and episode-set requests. Several
 * branches post follow-up messages to the view's handler.
 */
package com.yr.zjdq.media;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.yr.zjdq.util.ToastUtil;

class QyVideoViewHandler extends Handler {

    final QyVideoView videoView;

    QyVideoViewHandler(QyVideoView qyVideoView) {
        videoView = qyVideoView;
    }

    @Override
    public void handleMessage(Message msg) {
        // 621: device search started, 67: search timeout, 64: show channel list,
        // 717: show start view, 7117: hide channel list, 42: request episode set
        if (621 == msg.what) {
            // Cancelling a pending timeout first makes each new search restart the 30-second
            // window.
            videoView.mHandler.removeMessages(67);
            videoView.mSearchDeviceLayout.setVisibility(View.VISIBLE);
            videoView.mHandler.sendEmptyMessageDelayed(67, 30 * 1000);
        } else if (67 == msg.what) {
            // Once a device has been found, the search state is left as is and no timeout toast
            // appears.
            if (videoView.isTransforms) {
                return;
            }
            videoView.mSearchDeviceLayout.setVisibility(View.GONE);
            ToastUtil.showToast("没有搜索到设备，请确保设备都在同一个WIFI下");
        } else if (64 == msg.what) {
            removeMessages(64);
            // With fewer than two sources, for example an activefrom list of size 1, there is
            // nothing to switch to, so the start view is shown instead.
            if (videoView.mMovieResultNew == null || videoView.mMovieResultNew.getMsg() == null
                    || videoView.mMovieResultNew.getMsg().getActivefrom() == null || videoView.mMovieResultNew.getMsg().getActivefrom().size() <= 1) {
                videoView.mHandler.sendEmptyMessage(717);
                return;
            }
            MobclickAgent.onEvent(videoView.mActivity, "switch_channel_show");
            videoView.setChannelVisibility(View.VISIBLE, true);
            videoView.mHandler.removeMessages(64);
            // Hides the channel list on its own 20 seconds after it is shown.
            videoView.mHandler.sendEmptyMessageDelayed(7117, 20 * 1000);
        } else if (717 == msg.what) {
            videoView.setViewType(503);
        } else if (7117 == msg.what && videoView.ll_media_controller_channel.getVisibility() == View.VISIBLE) {
            videoView.setChannelVisibility(View.GONE, false);
        }
        // This check sits outside the else-if chain and acts only when the payload is a String.
        if (42 == msg.what && msg.obj instanceof String) {
            videoView.requestVideoEpisodeSet((String) msg.obj);
        }
    }
}
