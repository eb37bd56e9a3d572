/*
 * Handles the share, download, collect and cast items of a QyVideoView's more-settings menu. Each
 * item logs an analytics event and then hands the action to the view, its share view or its
 * listener.
 */
package com.yr.zjdq.media;

import com.umeng.analytics.MobclickAgent;
import com.yr.zjdq.bean.MovieResult;
import com.yr.zjdq.manager.UserManager;
import com.yr.zjdq.util.ToastUtil;
import com.yr.zjdq.widget.media.VideoMoreSetView;

class MoreClickHandler implements VideoMoreSetView.MoreClickListener {

    final QyVideoView videoView;

    MoreClickHandler(QyVideoView qyVideoView) {
        videoView = qyVideoView;
    }

    @Override
    public void onShareOnClick() {
        MobclickAgent.onEvent(videoView.mActivity, "more_on_share_click");
        // The activity is set even when no movie result is loaded, and in that case the share view
        // is never shown.
        videoView.mFullShareView.setActivity(videoView.mActivity);
        if (videoView.mMovieResultNew == null) {
            return;
        }
        videoView.mFullShareView.show(videoView.mMovieResultNew.getMsg());
    }

    @Override
    public void onDownOnClick() {
        MobclickAgent.onEvent(videoView.mActivity, "more_on_down_click");
        videoView.downClick();
    }

    @Override
    public void onCollectionOnClick() {
        MobclickAgent.onEvent(videoView.mActivity, "more_on_collection_click");
        // The menu is dismissed before the login check, so it closes even when the action is
        // refused.
        videoView.mVideoMoreSetView.dismiss();
        if (!UserManager.getInstance().isLoggedIn()) {
            ToastUtil.showToast("登入后即可加入哦");
            return;
        }
        if (videoView.mQyVideoListener == null) {
            return;
        }
        // With no movie result, the listener still gets onCollection(null) and must handle null.
        if (videoView.mMovieResultNew == null) {
            videoView.mQyVideoListener.onCollection(null);
            return;
        }
        MovieResult.MsgInfo msgInfo = videoView.mMovieResultNew.getMsg();
        videoView.mQyVideoListener.onCollection(msgInfo);
    }


    @Override
    public void onProjectionOnClick() {
        // Unlike the other items, this one runs the view's action before logging the event.
        videoView.projectClick();
        MobclickAgent.onEvent(videoView.mActivity, "more_on_projection_click");
    }
}
