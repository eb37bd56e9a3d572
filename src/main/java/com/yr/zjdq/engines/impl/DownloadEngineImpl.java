/*
 * Looks up download information for an app id at UriConfig.PROMOTE_VIDEO through the plain
 * Retrofit. The service Observable is returned unchanged, so Retrofit's Gson converter parses the
 * DownLoadAppResult.
 */
package com.yr.zjdq.engines.impl;

import com.yr.zjdq.UriConfig;
import com.yr.zjdq.bean.DownLoadAppResult;
import com.yr.zjdq.engines.DownloadEngine;
import com.yr.zjdq.engines.net.DownloadAppService;

import io.reactivex.Observable;

public class DownloadEngineImpl extends BaseEngineImpl implements DownloadEngine{
    private DownloadAppService mDownloadAppService;

    public DownloadEngineImpl() {
        super(UriConfig.PROMOTE_VIDEO);
        mDownloadAppService = mRetrofit.create(DownloadAppService.class);
    }

    @Override
    public Observable<DownLoadAppResult> fetchDownLoadAppInfo(String appId) {
        // appId is forwarded to the service as given, without any checking here.
        return mDownloadAppService.fetchDownLoadAppInfo(appId);
    }
}
