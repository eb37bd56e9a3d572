/*
 * Fetches activity data for this device from UriConfig.MANAGE_URL through the plain mRetrofit.
 * isEncryption stays false here, so the interceptor only adds the common headers.
 */
package com.yr.zjdq.engines.impl;

import com.yr.zjdq.AppContext;
import com.yr.zjdq.UriConfig;
import com.yr.zjdq.bean.TaoBaoActivityResult;
import com.yr.zjdq.engines.ConfigEngine;
import com.yr.zjdq.engines.net.ConfigService;
import com.yr.zjdq.util.DeviceUtils;

import io.reactivex.Observable;

public class ConfigEngineImpl extends BaseEngineImpl implements ConfigEngine{
    private ConfigService mVideoService;

    public ConfigEngineImpl() {
        super(UriConfig.MANAGE_URL);
        mVideoService = mRetrofit.create(ConfigService.class);
    }

    @Override
    public Observable<TaoBaoActivityResult> fetchTaobao() {
        if (mVideoService != null){
            // The device id from DeviceUtils is the only argument. The Observable is returned
            // unmapped, so Retrofit's Gson converter parses the response.
            String uniqueDeviceId = DeviceUtils.getUniqueDeviceId(AppContext.getInstance());
            return mVideoService.fetchTaobao(uniqueDeviceId);
        }
        return null;
    }
}
