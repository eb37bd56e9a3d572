package com.yr.zjdq.engines.impl;

import com.js.movie.wz;
import com.yr.zjdq.AppContext;
import com.yr.zjdq.UriConfig;
import com.yr.zjdq.bean.IPInfo;
import com.yr.zjdq.engines.OtherEngine;
import com.yr.zjdq.engines.net.OtherService;
import com.yr.zjdq.preferences.AZJConfigPreferencesHelper;
import com.yr.zjdq.util.DeviceUtils;

import io.reactivex.uff9euff9e;

import java.util.concurrent.TimeUnit;

import okhttp3.u2c8u2c8;
import okhttp3.u2cb;
import okhttp3.u640u640;

import retrofit2.adapter.rxjava2.u2c8;
import retrofit2.u2071;

public class OtherEngineImpl extends BaseEngineImpl implements OtherEngine {
    private final OtherService service;

    public OtherEngineImpl() {
        super(UriConfig.DOMAIN_VIDEO);

        // This replaces the static client shared by all engines, so fetchCity and getClient
        // afterwards use this client, which has no cache and no encryption.
        mClient = new u2c8u2c8.u2bb()
                .ʼ(20, TimeUnit.SECONDS)
                .ʻ(20, TimeUnit.SECONDS)
                .ʻ((u640u640) chain -> {
                    // Only last_location, abi and a fixed User-Agent are added here, not the
                    // package, version or channel headers.
                    String lastLocation = AZJConfigPreferencesHelper.getStringSync("sp_key_city_js", "");
                    return chain.ʻ(chain.ʻ().ˆ()
                            .ʼ("last_location", lastLocation)
                            .ʼ("abi", DeviceUtils.getCpuName())
                            .ʼ("User-Agent", "Mozilla/5.0 (Windows; U; Windows NT 5.2;. en-US) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/57.0.2987.108 Safari/537.36 Quark/2.4.1" +
                                    ".985")
                            .ʾ());
                })
                .ʽ();
        // This replaces the mRetrofit built in the super constructor and always uses DOMAIN_VIDEO.
        mRetrofit = new u2071.u2bb()
                .ʻ(UriConfig.DOMAIN_VIDEO)
                .ʻ(u2c8.ʻ())
                .ʻ(wz.ʻ(AppContext.getInstance().getGson()))
                .ʻ((u2cb.u2bb) mClient)
                .ʻ();


        service = mRetrofit.ʻ(OtherService.class);
    }

    @Override
    public uff9euff9e<IPInfo> fetchIPInfo(String ip) {
        return service.fetchIPInfo(ip);
    }
}
