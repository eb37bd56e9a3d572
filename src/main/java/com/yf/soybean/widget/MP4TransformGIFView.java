/*
 * Animated image that is stored as an MP4. loadVideo downloads the file through LocalFileHelper
 * with an Mp4DownloadCallback bound to this view. setVideoView sets up the control-less player
 * with the local file, attaches an MP4CacheClearCallback for that file, and starts playback.
 * loadGone hides the progress loader.
 */
package com.yf.soybean.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.yf.soybean.download.LocalFileHelper;
import com.yf.soybean.widget.gsyvideo.EmptyControlVideo;
import com.yr.zjdq.R;

import java.io.File;

/**
 * 用MP4播放的动图: 先把MP4下载到本地, 再用无控件的播放器循环播放
 */
public class MP4TransformGIFView extends FrameLayout {

    /**
     * loadVideo starts a download only while this is false; this class never sets it.
     */
    boolean isLoader;
    CircleProgressView mLoaderView;
    View mErrorView;
    EmptyControlVideo mEmptyVideo;

    public MP4TransformGIFView(Context context) {
        this(context, null);
    }

    public MP4TransformGIFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.soybean_view_mp4_transform_gif, this);
        mLoaderView = findViewById(R.id.soybean_mp4_loader);
        mErrorView = findViewById(R.id.soybean_mp4_error);
        mEmptyVideo = findViewById(R.id.soybean_mp4_video);
    }

    public void loadVideo(String url) {
        if (!isLoader) {
            LocalFileHelper.download(getContext(), url, new Mp4DownloadCallback(this, url));
        }
    }

    /**
     * A null view is skipped silently.
     */
    void setViewShowState(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    void loadGone() {
        setViewShowState(mLoaderView, GONE);
    }

    void setVideoView(File file) {
        // The local file is passed as a file URI string, with play-time caching off, no cache
        // path, no headers and an empty title.
        mEmptyVideo.setUp(Uri.fromFile(file).toString(), false, null, null, "");
        // The callback is attached before startPlayLogic so it receives events from the start of
        // playback.
        mEmptyVideo.setVideoAllCallBack(new MP4CacheClearCallback(this, file));
        mEmptyVideo.startPlayLogic();
    }
}
