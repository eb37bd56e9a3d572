/*
 * Fetches the advertisement configuration from UriConfig.ADVERTISEMENT_CONFIG and decodes the raw
 * body into an AdvertisementConfigResult. The requests go through the encrypting Retrofit, so
 * every request passes through bodyFormEncrypt.
 */
package com.yr.zjdq.engines.impl;

import com.yr.zjdq.UriConfig;
import com.yr.zjdq.bean.AdvertisementConfigResult;
import com.yr.zjdq.engines.AdvertisementEngine;
import com.yr.zjdq.engines.net.AdvertisementService;
import com.yr.zjdq.util.ApiUtils;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public class AdvertisementEngineImpl extends BaseEngineImpl implements AdvertisementEngine {
    private AdvertisementService mService;

    public AdvertisementEngineImpl() {
        super(UriConfig.ADVERTISEMENT_CONFIG);
        // Builds the service from getEncryptRetrofit, not mRetrofit, so its form bodies are
        // encrypted whatever isEncryption holds.
        mService = getEncryptRetrofit().create(AdvertisementService.class);
    }

    @Override
    public Observable<AdvertisementConfigResult> getAdvertisementConfig() {
        if (mService != null) {
            // The service returns a raw ResponseBody, so ApiUtils.decodeResponse does the parsing
            // here instead of Retrofit's Gson converter.
            return mService.getAdvertisementConfig().map((ResponseBody response) -> {
                AdvertisementConfigResult result = ApiUtils.decodeResponse(response, AdvertisementConfigResult.class);
                return result;
            });
        }
        return null;
    }
}
