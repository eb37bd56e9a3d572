/*
 * Declares form-encoded POST calls for ranking data: a rank card header, ranked video lists and a
 * hot media list for a "more" page. Every call returns a raw ResponseBody for the caller to parse
 * and close. One endpoint, getTopList.php, serves each of the listed ranking categories. The
 * category is told apart by form fields such as cid and filter_id rather than by the path.
 */
package com.yr.zjdq.engines.net;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * fetchRankVideos pages its results with size and current_page, sends its cid under the wire name
 * wcid and has no last_ts field. fetchRankCard declares last_ts as an int where the other calls
 * use long, and either type sends the same decimal text for values within int range.
 * fetchCatchTvRankMediaList selects its list with the integer type field.
 */
public interface SortFindService {

    //RANK_CARD_URL=/app/android_v1.0/getTopHead.php
    @FormUrlEncoded
    @POST("app/android_v1.0/getTopHead.php")
    Observable<ResponseBody> fetchRankCard(
            @Field("os") String os,
            @Field("os_version") String os_version,
            @Field("app_version") String app_version,
            @Field("timestamp") long timestamp,
            @Field("operator") String operator,
            @Field("sign") String sign,
            @Field("last_ts") int last_ts,

            @Field("device_id") String device_id,
            @Field("device_type") String device_type,
            @Field("is_sim") int is_sim
    );


    //CATCH_HOT_MOVIE_LIST_URL=/app/android_v1.0/getTopList.php
    //CATCH_HOT_SUBJECT_LIST_URL=/app/android_v1.0/getTopList.php
    //CATCH_HOT_VARIETY_SHOW_LIST_URL=/app/android_v1.0/getTopList.php
    //CATCH_CARTOON_SHOW_LIST_URL=/app/android_v1.0/getTopList.php
    //CATCH_THREE_DIMENSIONAL_MOVIE_LIST_URL=/app/android_v1.0/getTopList.php
    //CATCH_HOT_DOCUMENTARY_LIST_URL=/app/android_v1.0/getTopList.php
    //CATCH_HOT_ANIMATION_LIST_URL=/app/android_v1.0/getTopList.php
    @FormUrlEncoded
    @POST("app/android_v1.0/getTopList.php")
    Observable<ResponseBody> fetchRankVideos(
            @Field("os") String os,
            @Field("os_version") String os_version,
            @Field("app_version") String app_version,
            @Field("timestamp") long timestamp,
            @Field("sign") String sign,
            @Field("wcid") int cid,
            @Field("size") int size,
            @Field("current_page") int current_page,
            @Field("filter_id") int filter_id,
            @Field("device_id") String device_id,
            @Field("device_type") String device_type,
            @Field("is_sim") int is_sim,
            @Field("operator") String operator
    );


    //热门更多页影视列表
    //CATCH_TV_HOT_MEDIA_LIST_URL=/app/android_v1.0/getTrailerTop.php
    @FormUrlEncoded
    @POST("app/android_v1.0/getTrailerTop.php")
    Observable<ResponseBody> fetchCatchTvRankMediaList(
            @Field("os") String os,
            @Field("os_version") String os_version,
            @Field("app_version") String app_version,
            @Field("timestamp") long timestamp,
            @Field("last_ts") long last_ts,
            @Field("operator") String operator,
            @Field("sign") String sign,
            @Field("type") int type
    );

}
