/*
 * Declares three form-encoded POST calls for search: default search content, keyword suggestions
 * and keyword result lists. Each returns an unparsed ResponseBody that the caller reads and
 * closes, and each request goes out only when its Observable is subscribed. Besides the shared os,
 * version, timestamp, last_ts, operator and sign fields, all three send device_id, device_type and
 * the integer is_sim.
 */
package com.yr.zjdq.engines.net;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The search term is passed as search_key but sent under the wire name key. Parameter order
 * differs between fetchSearchKeyList and fetchSearchKey, and both take several Strings in a row,
 * so callers must match arguments to each declared order. A swapped device_id and device_type
 * would still compile and would be sent under the wrong names.
 */
public interface SearchService {
    //SEARCH_DEFAULT_URL=/app/android_v1.0/ser_default.php
    @FormUrlEncoded
    @POST("app/android_v1.0/ser_default.php")
    Observable<ResponseBody> fetchSearch(
            @Field("os") String os,
            @Field("os_version") String os_version,
            @Field("app_version") String app_version,
            @Field("timestamp") long timestamp,
            @Field("last_ts") long last_ts,
            @Field("operator") String operator,
            @Field("sign") String sign,
            @Field("device_id") String device_id,
            @Field("device_type") String device_type,
            @Field("is_sim")int is_sim);

    //SEARCH_KEY_URL=/app/android_v1.0/ser_suggest.php
    @FormUrlEncoded
    @POST("app/android_v1.0/ser_suggest.php")
    Observable<ResponseBody> fetchSearchKeyList(
            @Field("os") String os,
            @Field("os_version") String os_version,
            @Field("app_version") String app_version,
            @Field("timestamp") long timestamp,
            @Field("last_ts") long last_ts,
            @Field("operator") String operator,
            @Field("sign") String sign,
            @Field("key") String search_key,
            @Field("device_id") String device_id,
            @Field("device_type") String device_type,
            @Field("is_sim") int is_sim
    );

    //SEARCH_KEYWORD_URL=/app/android_v1.0/ser_list.php
    @FormUrlEncoded
    @POST("app/android_v1.0/ser_list.php")
    Observable<ResponseBody> fetchSearchKey(
            @Field("os") String os,
            @Field("os_version") String os_version,
            @Field("app_version") String app_version,
            @Field("timestamp") long timestamp,

            @Field("is_sim")int is_sim,
            @Field("device_id") String device_id,
            @Field("device_type") String device_type,

            @Field("last_ts") long last_ts,
            @Field("operator") String operator,
            @Field("sign") String sign,
            @Field("key") String search_key);
}
