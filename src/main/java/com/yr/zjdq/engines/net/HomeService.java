/*
 * Declares the form-encoded POST calls that load home-screen data: subscription VIP items, the
 * channel menu, card headers, card content, columns and a random guess-like list. Each returns the
 * raw ResponseBody, so parsing and closing the body fall to the caller. Each Observable is cold
 * and sends its request only when subscribed. All six share the os, os_version, app_version,
 * timestamp, operator and sign fields, and the caller supplies sign, which this interface neither
 * computes nor checks.
 */
package com.yr.zjdq.engines.net;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Fields are written to the form body in parameter order, so fetchCardContent sends its cid under
 * the wire name tabcid between timestamp and last_ts, and fetchCardMan adds col last.
 * fetchRandomGuessLikeVideos takes timestamp as a String and sends no last_ts. Because form values
 * go out as text, a String timestamp of "42" and a long 42 put the same digits on the wire.
 * Retrofit leaves a null String argument out of the body rather than sending it empty.
 */
public interface HomeService {

    //SUBJECT_URL=/app/android_v1.0/getSubtvip.php
    @FormUrlEncoded
    @POST("app/android_v1.0/getSubtvip.php")
    Observable<ResponseBody> fetchSubVip(
            @Field("os") String os,
            @Field("os_version") String os_version,
            @Field("app_version") String app_version,
            @Field("timestamp") long timestamp,
            @Field("last_ts") long last_ts,
            @Field("operator") String operator,
            @Field("sign") String sign);

    //CHANNEL_MENU_URL=/app/android_v1.0/getApplanmu.php
    @FormUrlEncoded
    @POST("app/android_v1.0/getApplanmu.php")
    Observable<ResponseBody> fetchChannelMenu(
            @Field("os") String os,
            @Field("os_version") String os_version,
            @Field("app_version") String app_version,
            @Field("timestamp") long timestamp,
            @Field("last_ts") long last_ts,
            @Field("operator") String operator,
            @Field("sign") String sign);

    //CARD_INFO_URL=/app/android_v1.0/getHead.php
    @FormUrlEncoded
    @POST("app/android_v1.0/getHead.php")
    Observable<ResponseBody> fetchCardInfo(
            @Field("os") String os,
            @Field("os_version") String os_version,
            @Field("app_version") String app_version,
            @Field("timestamp") long timestamp,
            @Field("last_ts") long last_ts,
            @Field("operator") String operator,
            @Field("sign") String sign);

    //CARD_CONTENT_URL=/app/android_v1.0/getCard.php
    @FormUrlEncoded
    @POST("app/android_v1.0/getCard.php")
    Observable<ResponseBody> fetchCardContent(
            @Field("os") String os,
            @Field("os_version") String os_version,
            @Field("app_version") String app_version,
            @Field("timestamp") long timestamp,
            @Field("tabcid") int cid,
            @Field("last_ts") long last_ts,
            @Field("operator") String operator,
            @Field("sign") String sign);

    //CARD_MAN_URL=/app/android_v1.0/getColumn.php
    @FormUrlEncoded
    @POST("app/android_v1.0/getColumn.php")
    Observable<ResponseBody> fetchCardMan(
            @Field("os") String os,
            @Field("os_version") String os_version,
            @Field("app_version") String app_version,
            @Field("timestamp") long timestamp,
            @Field("last_ts") long last_ts,
            @Field("operator") String operator,
            @Field("sign") String sign,
            @Field("col") String col);

    //RANDOM_GUESS_LIKE_URL=/app/android_v1.0/randTopicVod.php
    @FormUrlEncoded
    @POST("app/android_v1.0/randTopicVod.php")
    Observable<ResponseBody> fetchRandomGuessLikeVideos(
            @Field("timestamp") String timestamp,
            @Field("sign") String sign,
            @Field("os") String os,
            @Field("os_version") String os_version,
            @Field("app_version") String app_version,
            @Field("operator") String operator);
}
