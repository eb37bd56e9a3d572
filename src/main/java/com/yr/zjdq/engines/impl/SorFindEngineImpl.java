/*
 * Builds rank requests for the video domain: rank cards, a paged rank video list and a media rank
 * list. Each method stamps the request with the current millisecond time and an MD5 signature over
 * that time and the NDKUtils key. It adds device context, calls SortFindService and decodes the
 * response into a typed result with ApiUtils.decodeResponse. The service proxy is created once in
 * the constructor, after encryption is enabled.
 */
package com.yr.zjdq.engines.impl;

import android.os.Build;

import com.yr.zjdq.AppContext;
import com.yr.zjdq.UriConfig;
import com.yr.zjdq.bean.MediaRankResult;
import com.yr.zjdq.bean.RankCardResult;
import com.yr.zjdq.bean.RankVideosResult;
import com.yr.zjdq.engines.SorFindEngine;
import com.yr.zjdq.engines.net.SortFindService;
import com.yr.zjdq.util.ApiUtils;
import com.yr.zjdq.util.AppUtils;
import com.yr.zjdq.util.Base64Utils;
import com.yr.zjdq.util.DeviceUtils;
import com.yr.zjdq.util.NDKUtils;

import io.reactivex.Observable;

public class SorFindEngineImpl extends BaseEngineImpl implements SorFindEngine {

    private SortFindService mSortFindService;

    public SorFindEngineImpl() {
        super(UriConfig.DOMAIN_VIDEO);

        setEncryption(true);

        mSortFindService = mRetrofit.create(SortFindService.class);
    }

    @Override
    public Observable<RankCardResult> fetchRankCard(int rankid) {
        long t = System.currentTimeMillis();
        final String vvs = t + NDKUtils.getVideoKey();
        final String vv = Base64Utils.getStringMD5(vvs);
        // Unlike fetchCatchTvRankList, this sends the app version name rather than the version
        // code.
        String versionName = AppUtils.getVersionName(AppContext.getInstance());
        String guid = DeviceUtils.getUniqueDeviceId(AppContext.getInstance());
        String xh = DeviceUtils.getPhoneModel();
        int deviceType = DeviceUtils.hasSimCard(AppContext.getInstance());
        String carrier = DeviceUtils.getProvidersName();
        return mSortFindService.fetchRankCard("Android", String.valueOf(Build.VERSION.SDK_INT), versionName, t, carrier, vv, rankid,guid, xh, deviceType)
                .map(response -> ApiUtils.decodeResponse(response, RankCardResult.class));
    }

    @Override
    public Observable<RankVideosResult> fetchRankVideos(int rankId, int acticeId, int carId) {
        long t = System.currentTimeMillis();
        // The empty string forces string concatenation. With t = 1000 and rankId = 7, the signed
        // text is "10007" + key; without it, t + rankId would first add to 1007. The rank id is
        // therefore bound into this signature, unlike in the other two methods.
        final String sign = t + "" + rankId + NDKUtils.getVideoKey();
        String mSign = Base64Utils.getStringMD5(sign);
        String versionName = AppUtils.getVersionName(AppContext.getInstance());
        String guid = DeviceUtils.getUniqueDeviceId(AppContext.getInstance());
        String xh = DeviceUtils.getPhoneModel();
        int deviceType = DeviceUtils.hasSimCard(AppContext.getInstance());
        String carrier = DeviceUtils.getProvidersName();
        // page size is fixed at 15
        return mSortFindService.fetchRankVideos("Android", String.valueOf(Build.VERSION.SDK_INT), versionName, t, mSign, rankId, 15, acticeId, carId,guid, xh, deviceType, carrier)
                .map(response -> ApiUtils.decodeResponse(response, RankVideosResult.class));
    }

    @Override
    public Observable<MediaRankResult> fetchCatchTvRankList(int rankId) {
        String sdkint = String.valueOf(Build.VERSION.SDK_INT);
        String version = String.valueOf(AppUtils.getVersionCode(AppContext.getInstance()));
        long t = System.currentTimeMillis();
        String vvs = t + NDKUtils.getVideoKey();
        String vv = Base64Utils.getStringMD5(vvs);
        // Only the carrier is sent from the device context here; no device id, model or device
        // type goes with this request.
        String carrier = DeviceUtils.getProvidersName();
        return mSortFindService.fetchCatchTvRankMediaList("Android", sdkint, version, t, 0L, carrier, vv, rankId)
                .map(response -> ApiUtils.decodeResponse(response, MediaRankResult.class));
    }



}
