/*
 * Feeds a MP4TransformGIFView from a download. The view's isLoader flag tracks whether a download
 * is running. Progress fills mLoaderView, success hands the file to setVideoView, and error shows
 * mErrorView before hiding the loader. All view changes are posted to the main thread through the
 * view's context, which must be an Activity. Finish also removes the url's key from
 * LocalFileHelper and calls loadGone.
 */
package com.yf.soybean.widget;

import android.app.Activity;
import android.view.View;

import com.yf.soybean.download.DownloadCallback;
import com.yf.soybean.download.LocalFileHelper;

import java.io.File;

class Mp4DownloadCallback extends DownloadCallback {
    final MP4TransformGIFView videoView;
    final String url;

    Mp4DownloadCallback(MP4TransformGIFView videoView, String url) {
        this.videoView = videoView;
        this.url = url;

    }

    @Override
    public void onFinish() {
        super.onFinish();
        // 下载结束
        videoView.isLoader = false;
        LocalFileHelper.remove(LocalFileHelper.keyOf(url));
        // 主线程隐藏进度圈图
        ((Activity) videoView.getContext()).runOnUiThread(() -> {
            videoView.loadGone();
        });
    }

    @Override
    public void onSuccess(File file) {
        videoView.isLoader = false;
        // 主线程显示视频
        ((Activity) videoView.getContext()).runOnUiThread(() -> {
            videoView.setVideoView(file);
        });
    }

    @Override
    public void onProgress(long sofar, long total) {
        // 下载中
        videoView.isLoader = true;
        // The value is held in a local, so each posted lambda keeps its own value. It is computed
        // in long first, e.g. 750 of 1,000 bytes gives 75.
        int progress = (int) (sofar * 100 / total);
        ((Activity) videoView.getContext()).runOnUiThread(() -> {
            if (videoView.mLoaderView != null) {
                if (videoView.mLoaderView.getVisibility() == View.GONE) {
                    videoView.mLoaderView.setVisibility(View.VISIBLE);
                }
                videoView.mLoaderView.setProgress(progress);
            }
        });
    }

    @Override
    public void onError(String msg) {
        videoView.isLoader = false;

        ((Activity) videoView.getContext()).runOnUiThread(() -> {
            videoView.setViewShowState(videoView.mErrorView, View.VISIBLE);
            videoView.loadGone();
        });
    }

    @Override
    public void onCancel(String msg) {
    }
}
