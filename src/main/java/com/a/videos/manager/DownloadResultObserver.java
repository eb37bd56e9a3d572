/*
 * RxJava observer for an ad result loaded by parseAndDownload: on a value it records the app URL's
 * list position, closes the parsing popup and lets the downloader open the HTML page; on error it
 * closes the popup and reports the throwable.
 */
package com.a.videos.manager;

import com.app.videos.BaseObserver2;
import com.app.videos.ErrorReporter;
import com.a.videos.bean.DownLoadAppResult;

class DownloadResultObserver extends BaseObserver2<DownLoadAppResult> {
    final ApkDownloader downloader;
    final int position;
    DownloadResultObserver(ApkDownloader downloader, int position){
        this.downloader = downloader;
        this.position = position;
    }
    @Override
    public void onNext(DownLoadAppResult value) {
        this.onResult(value);
    }

    public void onResult(DownLoadAppResult result) {
        // Expects the result and its getAppall() to be non-null, since both are dereferenced
        // before the popup is dismissed.
        downloader.urlPositions.put(result.getAppall().getAppurl(), position);
        downloader.dismissParsing();
        downloader.openHtmlPage(result);
    }

    @Override
    public void onError(Throwable t) {
        downloader.dismissParsing();
        ErrorReporter.report(t);
    }
}
