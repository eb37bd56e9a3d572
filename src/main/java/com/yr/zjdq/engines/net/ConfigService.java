/*
 * Declares one Retrofit GET that sends device_id as a query parameter and lets the configured
 * converter map the reply into TaoBaoActivityResult.
 */
package com.yr.zjdq.engines.net;

import com.yr.zjdq.bean.TaoBaoActivityResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ConfigService {

    //TAOBAO_URL=/api/v2/config/getNewUrl
    @GET("api/v2/config/getNewUrl")
    Observable<TaoBaoActivityResult> fetchTaobao(@Query("device_id") String device_id);
}
