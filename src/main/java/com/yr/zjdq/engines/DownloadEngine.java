/*
 * Declares one lookup returning an Observable of DownLoadAppResult for a download id.
 */
package com.yr.zjdq.engines;

import com.yr.zjdq.bean.DownLoadAppResult;

import io.reactivex.Observable;

public interface DownloadEngine {
    Observable<DownLoadAppResult> fetchDownLoadAppInfo(String appDownloadId);

}
