/*
 * Builds the three search requests for the video domain: the initial search payload, a keyword
 * search and a keyword list lookup. Each method gathers the same request context (platform string,
 * SDK level, app version code, device id, phone model, SIM-derived device type and carrier). It
 * then signs a millisecond timestamp by MD5-hashing that timestamp joined to the key from
 * NDKUtils. Finally it calls the matching SearchService method and maps the raw response through
 * ApiUtils.decodeResponse into a typed result. The service proxy is built once in the constructor
 * from the base class Retrofit instance.
 */
package com.yr.zjdq.engines.impl;

import android.content.Context;
import android.os.Build;

import com.yr.zjdq.AppContext;
import com.yr.zjdq.UriConfig;
import com.yr.zjdq.bean.search.SKeys;
import com.yr.zjdq.bean.search.SResult;
import com.yr.zjdq.engines.SearchEngine;
import com.yr.zjdq.engines.net.SearchService;
import com.yr.zjdq.manager.StatisticsManager;
import com.yr.zjdq.manager.StatisticsProManager;
import com.yr.zjdq.util.ApiUtils;
import com.yr.zjdq.util.AppUtils;
import com.yr.zjdq.util.Base64Utils;
import com.yr.zjdq.util.DeviceUtils;
import com.yr.zjdq.util.NDKUtils;

import io.reactivex.Observable;

public class SearchEngineImp extends BaseEngineImpl implements SearchEngine {

    private final SearchService service;

    public SearchEngineImp() {
        super(UriConfig.DOMAIN_VIDEO);

        // Encryption is switched on before the service proxy is created from mRetrofit.
        setEncryption(true);

        service = mRetrofit.create(SearchService.class);
    }

    @Override
    public Observable<SResult> fetchSearch(Context context) {
        String sdkint = String.valueOf(Build.VERSION.SDK_INT);
        String version = String.valueOf(AppUtils.getVersionCode(context));
        long t = System.currentTimeMillis();
        String vvs = t + NDKUtils.getVideoKey();
        // vv is the MD5 of the decimal timestamp followed directly by the key; for example, t =
        // 1234 hashes "1234" + key. t and vv are fixed when this method runs, so resubscribing the
        // returned Observable resends the same pair.
        String vv = Base64Utils.getStringMD5(vvs);
        String guid = DeviceUtils.getUniqueDeviceId(AppContext.getInstance());
        String xh = DeviceUtils.getPhoneModel();
        int deviceType = DeviceUtils.hasSimCard(AppContext.getInstance());
        String carrier = DeviceUtils.getProvidersName();
        return service.fetchSearch("Android", sdkint, version, t, 0L, carrier, vv, guid, xh, deviceType)
                .map(response -> ApiUtils.decodeResponse(response, SResult.class));
    }

    @Override
    public Observable<SResult> fetchSearchKey(Context context, String key) {
        String sdkint = String.valueOf(Build.VERSION.SDK_INT);
        String version = String.valueOf(AppUtils.getVersionCode(context));
        long t = System.currentTimeMillis();
        String vvs = t + NDKUtils.getVideoKey();
        String vv = Base64Utils.getStringMD5(vvs);
        // Both statistics managers receive the keyword as soon as this method is called, before
        // anything subscribes to the returned Observable.
        StatisticsManager.getInstance().uploadSearch(key);
        StatisticsProManager.getInstance().uploadSearch(key);
        String guid = DeviceUtils.getUniqueDeviceId(AppContext.getInstance());
        String xh = DeviceUtils.getPhoneModel();
        int deviceType = DeviceUtils.hasSimCard(AppContext.getInstance());
        String carrier = DeviceUtils.getProvidersName();
        // The argument order differs from fetchSearch, since deviceType comes fourth here, so each
        // call must follow its own SearchService signature.
        return service.fetchSearchKey("Android", sdkint, version, t, deviceType, guid, xh, 0L, carrier, vv, key)
                .map(response -> ApiUtils.decodeResponse(response, SResult.class));
    }

    @Override
    public Observable<SKeys> fetchSearchKeyList(Context context, String key) {
        String sdkint = String.valueOf(Build.VERSION.SDK_INT);
        String version = String.valueOf(AppUtils.getVersionCode(context));
        long t = System.currentTimeMillis();
        String vvs = t + NDKUtils.getVideoKey();
        String vv = Base64Utils.getStringMD5(vvs);
        String xh = DeviceUtils.getPhoneModel();
        String guid = DeviceUtils.getUniqueDeviceId(AppContext.getInstance());
        int deviceType = DeviceUtils.hasSimCard(AppContext.getInstance());
        String carrier = DeviceUtils.getProvidersName();
        return service.fetchSearchKeyList("Android", sdkint, version, t, 0L, carrier, vv, key, guid, xh, deviceType)
                .map(response -> ApiUtils.decodeResponse(response, SKeys.class));
    }

}
