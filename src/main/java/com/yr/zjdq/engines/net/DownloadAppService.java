/*
 * Declares one Retrofit GET that asks for download information about an app by its id, converted
 * into DownLoadAppResult.
 */
package com.yr.zjdq.engines.net;

import com.yr.zjdq.bean.DownLoadAppResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface DownloadAppService {
    /**
     * The path is only a query string, so it resolves against the base URL's path and appid is
     * appended after it, giving ?r=haowan/Default/appdown&appid=7 for an appid of 7.
     */
    @GET("?r=haowan/Default/appdown")
    Observable<DownLoadAppResult> fetchDownLoadAppInfo(@Query("appid")String appid);
}
