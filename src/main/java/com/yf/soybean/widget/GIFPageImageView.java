/*
 * Full-size GIF page. loadGif hides the error view and starts a download through LocalFileHelper
 * with a GifPageDownloadCallback bound to this view. setGifDrawable plays a finished file with
 * Glide. The loading flag, progress, byte count, loader and error view are package-private and are
 * not written by this class after construction.
 */
package com.yf.soybean.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.yf.soybean.download.LocalFileHelper;
import com.yr.zjdq.R;

import java.io.File;

/**
 * GIF大图: 下载时显示圆形进度, 下载完成后播放, 失败时显示错误提示
 */
public class GIFPageImageView extends FrameLayout {

    /**
     * Guards loadGif against starting a second download; this class only reads it, and it starts
     * false.
     */
    boolean isLoading;
    int progress;
    long mCurrentBytes;
    CircleProgressView mCircleLoader;
    View mLoadError;
    private ImageView mImageView;

    public GIFPageImageView(Context context) {
        this(context, null);
    }

    public GIFPageImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.soybean_view_gif_page, this);
        mImageView = findViewById(R.id.soybean_gif_page_image);
        mCircleLoader = findViewById(R.id.soybean_gif_page_loader);
        mLoadError = findViewById(R.id.soybean_gif_page_error);
    }

    public void loadGif(String url) {
        if (!isLoading) {
            // A previous failure's error view is hidden before each new attempt.
            setViewShowState(mLoadError, GONE);
            LocalFileHelper.download(getContext(), url, new GifPageDownloadCallback(this, url));
        }
    }

    /**
     * view为空时返回false
     */
    boolean setViewShowState(View view, int visibility) {
        // The boolean result tells the caller whether the visibility was actually applied.
        if (view == null) {
            return false;
        }
        view.setVisibility(visibility);
        return true;
    }

    void setGifDrawable(File file) {
        Glide.with(getContext()).asGif().load(file).into(mImageView);
    }
}
