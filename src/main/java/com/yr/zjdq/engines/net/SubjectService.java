/*
 * Declares three form-encoded POST calls for topics: the topic type list, a paged topic list and
 * the videos of one topic. Each returns a raw ResponseBody that the caller must parse and close,
 * and nothing is sent until the Observable is subscribed. All three send the common os, version,
 * timestamp, last_ts and sign fields, followed by device_id, device_type, is_sim and operator.
 */
package com.yr.zjdq.engines.net;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * fetchTopicList pages by current_page and size within the topic given by id, which is an int.
 * fetchTopicVod takes its id as a long, so an id above 2147483647 can only be passed to that call.
 * Form values are sent as decimal text, so either type puts the same digits on the wire.
 */
public interface SubjectService {

    //TOPIC_TYPE_URL=/app/android_v1.0/getTopicType.php
    @FormUrlEncoded
    @POST("app/android_v1.0/getTopicType.php")
    Observable<ResponseBody> fetchTopicType(
            @Field("os") String os,
            @Field("os_version") String os_version,
            @Field("app_version") String app_version,
            @Field("timestamp") long timestamp,
            @Field("last_ts") long last_ts,
            @Field("sign") String sign,

            @Field("device_id")String device_id,
            @Field("device_type")String device_type,
            @Field("is_sim") int is_sim,
            @Field("operator") String operator
    );

    //TOPIC_LIST_URL=/app/android_v1.0/getTopicList.php
    @FormUrlEncoded
    @POST("app/android_v1.0/getTopicList.php")
    Observable<ResponseBody> fetchTopicList(
            @Field("os") String os,
            @Field("os_version") String os_version,
            @Field("app_version") String app_version,
            @Field("timestamp") long timestamp,
            @Field("last_ts") long last_ts,
            @Field("sign") String sign,
            @Field("current_page") int current_page,
            @Field("id") int id,
            @Field("size") int size,

            @Field("device_id") String device_id,
            @Field("device_type") String device_type,
            @Field("is_sim") int is_sim,
            @Field("operator") String operator
    );

    //TOPIC_VIDEO_URL=/app/android_v1.0/getTopicVod.php
    @FormUrlEncoded
    @POST("app/android_v1.0/getTopicVod.php")
    Observable<ResponseBody> fetchTopicVod(
            @Field("os") String os,
            @Field("os_version") String os_version,
            @Field("app_version") String app_version,
            @Field("timestamp") long timestamp,
            @Field("last_ts") long last_ts,
            @Field("sign") String sign,
            @Field("id") long id,

            @Field("device_id") String device_id,
            @Field("device_type") String device_type,
            @Field("is_sim")int is_sim,
            @Field("operator") String operator
    );
}
