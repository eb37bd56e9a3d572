/*
 * Declares one Retrofit GET that fetches the advertisement configuration as a raw ResponseBody,
 * which the caller must parse and close.
 */
package com.yr.zjdq.engines.net;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;

public interface AdvertisementService {
    //AD_URL=/api/v1/ads
    @GET("api/v1/ads")
    Observable<ResponseBody> getAdvertisementConfig();
}
