/*
 * Looks up IP information through a client built in this constructor. After super has done the
 * usual setup, the constructor replaces the static mClient and mRetrofit with a client that has no
 * cache and whose interceptor adds only last_location, abi and a fixed browser-style User-Agent.
 * The service is then created from that Retrofit. Because mClient is static, building this engine
 * also changes what getClient and HomeEngineImpl.fetchCity use from then on.
 */
package com.yr.zjdq.engines.impl;

import com.yr.zjdq.AppContext;
import com.yr.zjdq.UriConfig;
import com.yr.zjdq.bean.IPInfo;
import com.yr.zjdq.engines.OtherEngine;
import com.yr.zjdq.engines.net.OtherService;
import com.yr.zjdq.preferences.AZJConfigPreferencesHelper;
import com.yr.zjdq.util.DeviceUtils;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class OtherEngineImpl extends BaseEngineImpl implements OtherEngine {
    private final OtherService service;

    public OtherEngineImpl() {
        super(UriConfig.DOMAIN_VIDEO);

        // Overwrites the shared static field, replacing the client that super built moments
        // earlier.
        mClient = new OkHttpClient.Builder()
                .readTimeout(20, TimeUnit.SECONDS)
                .connectTimeout(20, TimeUnit.SECONDS)
                .addInterceptor((Interceptor) chain -> {
                    String lastLocation = AZJConfigPreferencesHelper.getStringSync("sp_key_city_js", "");
                    return chain.proceed(chain.request().newBuilder()
                            .addHeader("last_location", lastLocation)
                            .addHeader("abi", DeviceUtils.getCpuName())
                            .addHeader("User-Agent", "Mozilla/5.0 (Windows; U; Windows NT 5.2;. en-US) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/57.0.2987.108 Safari/537.36 Quark/2.4.1" +
                                    ".985")
                            .build());
                })
                .build();
        // Bound directly to UriConfig.DOMAIN_VIDEO and to the new client, so neither the par
        // encryption nor the package, version, device and channel headers apply to this service.
        mRetrofit = new Retrofit.Builder()
                .baseUrl(UriConfig.DOMAIN_VIDEO)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(AppContext.getInstance().getGson()))
                .callFactory((Call.Factory) mClient)
                .build();


        service = mRetrofit.create(OtherService.class);
    }

    @Override
    public Observable<IPInfo> fetchIPInfo(String ip) {
        // ip is passed through unchanged, and Retrofit's Gson converter parses the IPInfo.
        return service.fetchIPInfo(ip);
    }
}
