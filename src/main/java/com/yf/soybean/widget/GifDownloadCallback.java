/*
 * Receives download events for a GIFControlImageView. When the file arrives, it is handed to the
 * view on the main thread. When the download ends, the url's key is removed from LocalFileHelper.
 * Progress, error and cancel are ignored.
 */
package com.yf.soybean.widget;

import android.app.Activity;

import com.yf.soybean.download.DownloadCallback;
import com.yf.soybean.download.LocalFileHelper;

import java.io.File;

class GifDownloadCallback extends DownloadCallback {
    final GIFControlImageView imageView;
    final String url;

    GifDownloadCallback(GIFControlImageView imageView, String url) {
        this.imageView = imageView;
        this.url = url;

    }

    @Override
    public void onFinish() {
        super.onFinish();
        LocalFileHelper.remove(LocalFileHelper.keyOf(url));
    }

    @Override
    public void onSuccess(File file) {
        ((Activity) imageView.getContext()).runOnUiThread(() -> {
            imageView.setGif(file);
        });

    }

    @Override
    public void onProgress(long sofar, long total) {

    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void onCancel(String msg) {

    }
}
