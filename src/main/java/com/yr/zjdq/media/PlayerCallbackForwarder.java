package com.yr.zjdq.media;

import android.view.View;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.yr.zjdq.preferences.AZJConfigPreferencesHelper;
import com.yr.zjdq.util.ToastUtil;

class PlayerCallbackForwarder implements VideoAllCallBack {

    final QyVideoView videoView;

    PlayerCallbackForwarder(QyVideoView qyVideoView) {
        videoView = qyVideoView;
    }

    @Override
    public void onStartPrepared(final String url, final Object... objects) {
        if (videoView.mActivityVideoAllCallBack != null) {
            videoView.mActivityVideoAllCallBack.onStartPrepared(url, objects);
        }
    }

    @Override
    public void onPrepared(final String url, final Object... objects) {
        if (videoView.mActivityVideoAllCallBack != null) {
            videoView.mActivityVideoAllCallBack.onPrepared(url, objects);
        }
        if (videoView.mActivity == null || videoView.mActivity.isFinishing() || videoView.mActivity.isDestroyed()) {
            return;
        }

        // 872: pre-roll advertisement state
        if (videoView.getCurPlay().adPasteState == 872
                && (videoView.getCurPlay().mPauseAdvertisementView == null
                || videoView.getCurPlay().mPauseAdvertisementView.getVisibility() != View.VISIBLE)) {
            videoView.getCurPlay().mVideoStateTopView.setVisibility(View.GONE);
            videoView.getCurPlay().showGuideView();
            videoView.getCurPlay().onVideoResume();
        } else {
            videoView.getCurPlay().onVideoPause();
        }

        if (videoView.mMovieResultNew != null && videoView.mMovieResultNew.getMsg().getLastDuration() > 0) {
            videoView.getCurPlay().seekTo(videoView.mMovieResultNew.getMsg().getLastDuration());
            videoView.mMovieResultNew.getMsg().setLastDuration(0);
        }
        if (videoView.mMovieResultNew != null && videoView.mMovieResultNew.getMsg() != null && videoView.mMovieResultNew.getMsg().getStart_time() > 0 && videoView.mMovieResultNew.getMsg().getLastDuration() < (videoView.mMovieResultNew.getMsg().getStart_time() * 1000) && !"1".equals(videoView.mMovieResultNew.getMsg().getIndex())) {
            if (AZJConfigPreferencesHelper.getBooleanSync("sp_key_jump_start_video", true)) {
                videoView.seekTo(videoView.mMovieResultNew.getMsg().getStart_time() * 1000);
                if (videoView.adPasteState == 872) {
                    ToastUtil.showToast("已为您跳过片头");
                }
            }
        }
        if (videoView.netErrorVideoTime > 0) {
            videoView.seekTo(videoView.netErrorVideoTime);
            videoView.netErrorVideoTime = 0;
        }
    }

    @Override
    public void onClickStartIcon(final String url, final Object... objects) {
        if (videoView.mActivityVideoAllCallBack != null) {
            videoView.mActivityVideoAllCallBack.onClickStartIcon(url, objects);
        }
    }

    @Override
    public void onClickStartError(final String url, final Object... objects) {
        if (videoView.mActivityVideoAllCallBack != null) {
            videoView.mActivityVideoAllCallBack.onClickStartError(url, objects);
        }
    }

    @Override
    public void onClickStop(final String url, final Object... objects) {
        if (videoView.mActivityVideoAllCallBack != null) {
            videoView.mActivityVideoAllCallBack.onClickStop(url, objects);
        }
        videoView.showPauseADPopupWindow();
    }

    @Override
    public void onClickStopFullscreen(final String url, final Object... objects) {
        if (videoView.mActivityVideoAllCallBack != null) {
            videoView.mActivityVideoAllCallBack.onClickStopFullscreen(url, objects);
        }
        if (objects[1] != null && objects[1] instanceof QyVideoView) {
            QyVideoView qyVideoPlayer = (QyVideoView) objects[1];
            qyVideoPlayer.showPauseADPopupWindow();
        }
    }

    @Override
    public void onClickResume(final String url, final Object... objects) {
        if (videoView.mActivityVideoAllCallBack != null) {
            videoView.mActivityVideoAllCallBack.onClickResume(url, objects);
        }
    }

    @Override
    public void onClickResumeFullscreen(final String url, final Object... objects) {
        if (videoView.mActivityVideoAllCallBack != null) {
            videoView.mActivityVideoAllCallBack.onClickResumeFullscreen(url, objects);
        }
    }

    @Override
    public void onClickSeekbar(final String url, final Object... objects) {
        if (videoView.mActivityVideoAllCallBack != null) {
            videoView.mActivityVideoAllCallBack.onClickSeekbar(url, objects);
        }
    }

    @Override
    public void onClickSeekbarFullscreen(final String url, final Object... objects) {
        if (videoView.mActivityVideoAllCallBack != null) {
            videoView.mActivityVideoAllCallBack.onClickSeekbarFullscreen(url, objects);
        }
    }

    @Override
    public void onAutoComplete(final String url, final Object... objects) {
        if (videoView.mActivityVideoAllCallBack != null) {
            videoView.mActivityVideoAllCallBack.onAutoComplete(url, objects);
        }
        videoView.saveVideoRecord();
        if (objects[1] != null && objects[1] instanceof QyVideoView) {
            QyVideoView qyVideoPlayer = (QyVideoView) objects[1];
            qyVideoPlayer.nextClick();
        }
    }

    @Override
    public void onEnterFullscreen(final String url, final Object... objects) {
        if (videoView.mActivityVideoAllCallBack != null) {
            videoView.mActivityVideoAllCallBack.onEnterFullscreen(url, objects);
        }

    }

    @Override
    public void onQuitFullscreen(final String url, final Object... objects) {
        if (videoView.mActivityVideoAllCallBack != null) {
            videoView.mActivityVideoAllCallBack.onQuitFullscreen(url, objects);
        }
        if (videoView.getOrientationUtils() != null) {
            videoView.getOrientationUtils().backToProtVideo();
        }
    }

    @Override
    public void onQuitSmallWidget(final String url, final Object... objects) {
        if (videoView.mActivityVideoAllCallBack != null) {
            videoView.mActivityVideoAllCallBack.onQuitSmallWidget(url, objects);
        }
    }

    @Override
    public void onEnterSmallWidget(final String url, final Object... objects) {
        if (videoView.mActivityVideoAllCallBack != null) {
            videoView.mActivityVideoAllCallBack.onEnterSmallWidget(url, objects);
        }
    }

    @Override
    public void onTouchScreenSeekVolume(final String url, final Object... objects) {
        if (videoView.mActivityVideoAllCallBack != null) {
            videoView.mActivityVideoAllCallBack.onTouchScreenSeekVolume(url, objects);
        }
    }

    @Override
    public void onTouchScreenSeekPosition(final String url, final Object... objects) {
        if (videoView.mActivityVideoAllCallBack != null) {
            videoView.mActivityVideoAllCallBack.onTouchScreenSeekPosition(url, objects);
        }
    }

    @Override
    public void onTouchScreenSeekLight(final String url, final Object... objects) {
        if (videoView.mActivityVideoAllCallBack != null) {
            videoView.mActivityVideoAllCallBack.onTouchScreenSeekLight(url, objects);
        }
    }

    @Override
    public void onPlayError(final String url, final Object... objects) {
        if (videoView.mActivityVideoAllCallBack != null) {
            videoView.mActivityVideoAllCallBack.onPlayError(url, objects);
        }
    }

    @Override
    public void onClickStartThumb(final String url, final Object... objects) {
        if (videoView.mActivityVideoAllCallBack != null) {
            videoView.mActivityVideoAllCallBack.onClickStartThumb(url, objects);
        }
    }

    @Override
    public void onClickBlank(final String url, final Object... objects) {
        if (videoView.mActivityVideoAllCallBack != null) {
            videoView.mActivityVideoAllCallBack.onClickBlank(url, objects);
        }
    }

    @Override
    public void onClickBlankFullscreen(final String url, final Object... objects) {
        if (videoView.mActivityVideoAllCallBack != null) {
            videoView.mActivityVideoAllCallBack.onClickBlankFullscreen(url, objects);
        }

    }
}
