/*
 * Declares one GET whose annotation holds a complete absolute URL, so Retrofit ignores the
 * configured base URL for this call. The ip argument becomes the ip query parameter, and the reply
 * is converted into IPInfo.
 */
package com.yr.zjdq.engines.net;

import com.yr.zjdq.bean.IPInfo;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface OtherService {
    //FETCH_IPINFO_URL=http://ip.taobao.com/service/getIpInfo.php
    @GET("http://ip.taobao.com/service/getIpInfo.php")
    Observable<IPInfo> fetchIPInfo(@Query("ip") String ip);
}
