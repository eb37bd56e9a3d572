/*
 * Fetches home tabs, card lists and channel data through mRetrofit with encryption switched on,
 * and looks up the visitor's city. Each fetch method computes the same query values: SDK level,
 * app version code, current time, providers name and a token. It then maps the raw response body
 * through ApiUtils.decodeResponse into a bean. fetchCity runs on its own: it stores a city string
 * in preferences, which the interceptors later send in the last_location header.
 */
package com.yr.zjdq.engines.impl;

import android.content.Context;
import android.os.Build;

import com.js.movie.u1d4eu2c8;
import com.yr.zjdq.UriConfig;
import com.yr.zjdq.bean.CardBean;
import com.yr.zjdq.bean.TabBean;
import com.yr.zjdq.bean.channel.CResult;
import com.yr.zjdq.engines.HomeEngine;
import com.yr.zjdq.engines.net.HomeService;
import com.yr.zjdq.preferences.AZJConfigPreferencesHelper;
import com.yr.zjdq.util.ApiUtils;
import com.yr.zjdq.util.AppUtils;
import com.yr.zjdq.util.Base64Utils;
import com.yr.zjdq.util.DeviceUtils;
import com.yr.zjdq.util.NDKUtils;
import com.yr.zjdq.util.StringUtils;

import io.reactivex.Observable;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HomeEngineImpl extends BaseEngineImpl implements HomeEngine {

    private HomeService encryptService;

    public HomeEngineImpl() {
        super(UriConfig.DOMAIN_VIDEO);
        // Set after super has built the client. This still takes effect because the interceptor
        // reads isEncryption on each request, so form bodies from encryptService get the par
        // encryption.
        setEncryption(true);
        // Despite its name, encryptService is created from mRetrofit; the encryption comes from
        // the isEncryption flag set just above.
        encryptService = mRetrofit.create(HomeService.class);
    }

    @Override
    public Observable<TabBean> fetchCardInfo(Context context) {
        String sdkInt = String.valueOf(Build.VERSION.SDK_INT);
        String versionCode = String.valueOf(AppUtils.getVersionCode(context));
        long time = System.currentTimeMillis();
        // The token is Base64Utils.getStringMD5 of the decimal time followed by
        // NDKUtils.getVideoKey(), so time 12345 hashes "12345" plus the key. The same time is sent
        // as its own argument beside the token.
        String token = Base64Utils.getStringMD5(time + NDKUtils.getVideoKey());
        String providers = DeviceUtils.getProvidersName();

        // The raw ResponseBody is decoded by ApiUtils.decodeResponse rather than by the Gson
        // converter.
        return encryptService.fetchCardInfo(ANDROID, sdkInt, versionCode, time, 0, providers, token)
                .map((ResponseBody response) -> {
                    TabBean tabBean = ApiUtils.decodeResponse(response, TabBean.class);
                    return tabBean;
                });
    }

    @Override
    public Observable<CardBean> fetchCardContent(Context context, int tabId, long timeStamp) {
        String sdkInt = String.valueOf(Build.VERSION.SDK_INT);
        String versionCode = String.valueOf(AppUtils.getVersionCode(context));
        long time = System.currentTimeMillis();
        String token = Base64Utils.getStringMD5(time + NDKUtils.getVideoKey());
        String providers = DeviceUtils.getProvidersName();

        // tabId is forwarded alongside the same common values the other fetch methods compute.
        return encryptService.fetchCardContent("android", sdkInt, versionCode, time, tabId, 0, providers, token)
                .map((ResponseBody response) -> {
                    CardBean cardBean = ApiUtils.decodeResponse(response, CardBean.class);
                    return cardBean;
                });
    }

    @Override
    public Observable<CardBean> fetchCardMan(Context context, String method) {
        String sdkInt = String.valueOf(Build.VERSION.SDK_INT);
        String versionCode = String.valueOf(AppUtils.getVersionCode(context));
        long time = System.currentTimeMillis();
        String token = Base64Utils.getStringMD5(time + NDKUtils.getVideoKey());
        String providers = DeviceUtils.getProvidersName();

        // The caller's method string is passed as the last service argument.
        return encryptService.fetchCardMan("android", sdkInt, versionCode, time, 0, providers, token, method)
                .map((ResponseBody response) -> {
                    CardBean cardBean = ApiUtils.decodeResponse(response, CardBean.class);
                    return cardBean;
                });
    }

    @Override
    public Observable<CResult> fetchChannelMenu(Context context) {
        String sdkInt = String.valueOf(Build.VERSION.SDK_INT);
        String versionCode = String.valueOf(AppUtils.getVersionCode(context));
        long time = System.currentTimeMillis();
        String token = Base64Utils.getStringMD5(time + NDKUtils.getVideoKey());
        String providers = DeviceUtils.getProvidersName();

        return encryptService.fetchChannelMenu("android", sdkInt, versionCode, time, 0, providers, token)
                .map((ResponseBody response) -> {
                    CResult cResult = ApiUtils.decodeResponse(response, CResult.class);
                    return cResult;
                });
    }

    @Override
    public Observable<CResult> fetchSubVip(Context context) {
        String sdkInt = String.valueOf(Build.VERSION.SDK_INT);
        String versionCode = String.valueOf(AppUtils.getVersionCode(context));
        long time = System.currentTimeMillis();
        String token = Base64Utils.getStringMD5(time + NDKUtils.getVideoKey());
        String providers = DeviceUtils.getProvidersName();

        return encryptService.fetchSubVip("android", sdkInt, versionCode, time, 0, providers, token)
                .map((ResponseBody response) -> {
                    CResult cResult = ApiUtils.decodeResponse(response, CResult.class);
                    return cResult;
                });
    }

    @Override
    public void fetchCity(Context context) {
        try {
            Request request = new Request.Builder()
                    .url(UriConfig.DEFAULT_IP_CITY)
                    .build();
            // Uses the static mClient as it is at call time, together with its interceptor.
            // enqueue is asynchronous, so fetchCity returns before any response arrives.
            mClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // An unsuccessful response is ignored, which leaves any previously stored city
                    // value in place.
                    if (!response.isSuccessful()) {
                        return;
                    }
                    // Stays null when the response has no body.
                    String jsInfo = null;
                    if (response.body() != null) {
                        jsInfo = response.body().string();
                    }

                    // Requires a '{' somewhere in the text before any slicing.
                    if (!StringUtils.isEmpty(jsInfo) && jsInfo.indexOf('{') >= 0) {
                        // Keeps everything from the first '{' up to, but not including, the final
                        // character, so x = {"c":1}; becomes {"c":1}. If '{' is the last character
                        // the result is empty and nothing is stored.
                        jsInfo = jsInfo.substring(jsInfo.indexOf('{'), jsInfo.length() - 1);
                        if (!StringUtils.isEmpty(jsInfo)) {
                            String js = Base64Utils.getURLEncoded(jsInfo);
                            if (!StringUtils.isEmpty(js)) {
                                // Saved under sp_key_city_js, the key that the BaseEngineImpl and
                                // OtherEngineImpl interceptors read for last_location.
                                AZJConfigPreferencesHelper.putStringSync("sp_key_city_js", js);
                            }
                        }
                    }

                }

                @Override
                public void onFailure(Call call, IOException e) {
                    // The failure is only reported; nothing retries the lookup.
                    u1d4eu2c8.ʼ(e);
                }
            });
        } catch (Exception e) {
            u1d4eu2c8.ʼ(e);
        }
    }
}
