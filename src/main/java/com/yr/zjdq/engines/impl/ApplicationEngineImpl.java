/*
 * Fetches the application configuration from UriConfig.APPLICATION_CONFIG through the encrypting
 * Retrofit and decodes the raw response body into an ApplicationConfigResult.
 */
package com.yr.zjdq.engines.impl;

import com.yr.zjdq.UriConfig;
import com.yr.zjdq.bean.ApplicationConfigResult;
import com.yr.zjdq.engines.ApplicationEngine;
import com.yr.zjdq.engines.net.ApplicationService;
import com.yr.zjdq.util.ApiUtils;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public class ApplicationEngineImpl extends BaseEngineImpl implements ApplicationEngine {

    private ApplicationService mService;

    public ApplicationEngineImpl() {
        super(UriConfig.APPLICATION_CONFIG);
        // Uses the lazily built encrypt Retrofit, whose interceptor calls bodyFormEncrypt on every
        // request, not the plain mRetrofit built by super.
        mService = getEncryptRetrofit().create(ApplicationService.class);
    }

    @Override
    public Observable<ApplicationConfigResult> getApplicationConfig() {
        if (mService != null) {
            // The service yields a raw ResponseBody; ApiUtils.decodeResponse turns it into the
            // result bean inside map.
            return mService.getApplicationConfig().map((ResponseBody response) -> {
                ApplicationConfigResult result = ApiUtils.decodeResponse(response, ApplicationConfigResult.class);
                return result;
            });
        }
        return null;
    }
}
