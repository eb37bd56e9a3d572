/*
 * Download listener where onStart receives the content length, onProgress reports bytes written so
 * far against it, and onFinish ends each attempt that reached the network.
 */
package com.yf.soybean.download;

import java.io.File;

/**
 * 文件下载的回调, 在下载线程上调用
 */
public abstract class DownloadCallback {

    public void onStart(long length) {
    }

    public void onFinish() {
    }

    public abstract void onSuccess(File file);

    public abstract void onProgress(long sofar, long total);

    public abstract void onError(String msg);

    public abstract void onCancel(String msg);
}
