/*
 * Drives a GIFPageImageView through a download, keeping its isLoading flag, progress and byte
 * count current. Every visible change is posted to the main thread through the hosting Activity.
 * Start and progress set isLoading, while finish, success and error clear it. Progress shows and
 * fills mCircleLoader, and success sets the GIF drawable. Error reveals mLoadError and hides the
 * loader. Finish hides the loader and removes the url's key from LocalFileHelper.
 */
package com.yf.soybean.widget;

import android.app.Activity;
import android.view.View;

import com.yf.soybean.download.DownloadCallback;
import com.yf.soybean.download.LocalFileHelper;

import java.io.File;

class GifPageDownloadCallback extends DownloadCallback {
    final GIFPageImageView pageImageView;
    final String url;

    GifPageDownloadCallback(GIFPageImageView pageImageView, String url) {
        this.pageImageView = pageImageView;
        this.url = url;
    }

    @Override
    public void onStart(long length) {
        super.onStart(length);
        pageImageView.isLoading = true;
    }

    @Override
    public void onFinish() {
        super.onFinish();
        pageImageView.isLoading = false;
        LocalFileHelper.remove(LocalFileHelper.keyOf(url));
        // 主线程隐藏进度圈图
        ((Activity) pageImageView.getContext()).runOnUiThread(() -> {
            // The loader's progress is reset to 0 only when setViewShowState returns true for
            // hiding it.
            if (pageImageView.setViewShowState(pageImageView.mCircleLoader, View.GONE)) {
                pageImageView.mCircleLoader.setProgress(0);
            }
        });
    }

    @Override
    public void onSuccess(File file) {
        pageImageView.isLoading = false;
        // 主线程显示GIF
        ((Activity) pageImageView.getContext()).runOnUiThread(() -> {
            pageImageView.setGifDrawable(file);
        });

    }

    @Override
    public void onProgress(long sofar, long total) {
        // 下载中
        pageImageView.isLoading = true;
        // The product is computed in long before the int cast, so byte counts beyond the int range
        // still work: 3,000,000 of 12,000,000 bytes gives 25.
        pageImageView.progress = (int) (sofar * 100 / total);
        pageImageView.mCurrentBytes = sofar;
        ((Activity) pageImageView.getContext()).runOnUiThread(() -> {
            if (pageImageView.mCircleLoader != null) {
                if (pageImageView.mCircleLoader.getVisibility() == View.GONE) {
                    pageImageView.mCircleLoader.setVisibility(View.VISIBLE);
                }
                // The lambda reads the field when it runs on the main thread, so it shows whatever
                // percentage is stored at that moment.
                pageImageView.mCircleLoader.setProgress(pageImageView.progress);
            }
        });

    }

    @Override
    public void onError(String msg) {
        pageImageView.isLoading = false;

        ((Activity) pageImageView.getContext()).runOnUiThread(() -> {
            pageImageView.setViewShowState(pageImageView.mLoadError, View.VISIBLE);
            if (pageImageView.setViewShowState(pageImageView.mCircleLoader, View.GONE)) {
                pageImageView.mCircleLoader.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onCancel(String msg) {
    }
}
