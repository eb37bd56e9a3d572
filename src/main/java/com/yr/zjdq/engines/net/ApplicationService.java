/*
 * Declares one Retrofit GET for the application configuration, returned unparsed as a ResponseBody
 * for the caller to read and close.
 */
package com.yr.zjdq.engines.net;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;

public interface ApplicationService {
    //CONFIG_URL=/api/v2/config
    @GET("api/v2/config")
    Observable<ResponseBody> getApplicationConfig();
}
