/*
 * Declares the video backend's form-encoded POST endpoints for Retrofit. Each returns an RxJava 2
 * Observable of the raw OkHttp ResponseBody, so parsing and closing the body are left to the
 * subscriber. Most calls carry os, os_version, app_version and timestamp plus a sign value
 * computed by the caller; list-style calls add last_ts, and the video calls add device and network
 * fields. Paths are relative and resolve against the base URL of the Retrofit instance, which
 * needs an RxJava 2 call adapter to produce these return types.
 */
package com.app.videos;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface VideosApi {

    /**
     * This is the smallest signed request: the four common fields, last_ts and sign, with no
     * operator field. Retrofit percent-encodes every value into the form body, so callers pass
     * plain text. Each subscription sends a new request, because nothing is sent until the
     * Observable is subscribed.
     */
    @FormUrlEncoded
    @POST("app/android_v1.0/getRandTrailer.php")
    io.reactivex.Observable<okhttp3.ResponseBody> getRandTrailer(@Field("os") String os,
                                                              @Field("os_version") String os_version,
                                                              @Field("app_version") String app_version,
                                                              @Field("timestamp") long timestamp,
                                                              @Field("last_ts") long last_ts,
                                                              @Field("sign") String sign);

    /**
     * Same fields as getRandTrailer plus operator, placed before sign. Arguments are positional,
     * so operator must be passed sixth and sign seventh.
     */
    @FormUrlEncoded
    @POST("app/android_v1.0/getTrailerRec.php")
    io.reactivex.Observable<okhttp3.ResponseBody> getTrailerRec(@Field("os") String os,
                                                              @Field("os_version") String os_version,
                                                              @Field("app_version") String app_version,
                                                              @Field("timestamp") long timestamp,
                                                              @Field("last_ts") long last_ts,
                                                              @Field("operator") String operator,
                                                              @Field("sign") String sign);

    /**
     * Shares getTrailerRec's fields and adds an int type after sign. Because it is a primitive,
     * type is always sent as decimal text, e.g. 2 goes as "2"; timestamp and last_ts are sent the
     * same way, e.g. 12345 as "12345".
     */
    @FormUrlEncoded
    @POST("app/android_v1.0/getTimeTable.php")
    io.reactivex.Observable<okhttp3.ResponseBody> getTimeTable(@Field("os") String os,
                                                             @Field("os_version") String os_version,
                                                             @Field("app_version") String app_version,
                                                             @Field("timestamp") long timestamp,
                                                             @Field("last_ts") long last_ts,
                                                             @Field("operator") String operator,
                                                             @Field("sign") String sign,
                                                             @Field("type") int type);

    /**
     * Adds a string col after sign. A null String argument, here or anywhere else in this
     * interface, is left out of the form body, while int and long fields are always present.
     */
    @FormUrlEncoded
    @POST("app/android_v1.0/getColumn.php")
    // 获取栏目
    io.reactivex.Observable<okhttp3.ResponseBody> getColumn(@Field("os") String os,
                                                         @Field("os_version") String os_version,
                                                         @Field("app_version") String app_version,
                                                         @Field("timestamp") long timestamp,
                                                         @Field("last_ts") long last_ts,
                                                         @Field("operator") String operator,
                                                         @Field("sign") String sign,
                                                         @Field("col") String col);

    /**
     * Here sign comes right after last_ts and before the filters: the strings genres, area and
     * time, the ints cid and page, then operator and ip_operator. The three adjacent String
     * filters mean that swapped arguments still compile but send the wrong values.
     */
    @FormUrlEncoded
    @POST("app/android_v1.0/getVodList.php")
    // 点播库
    io.reactivex.Observable<okhttp3.ResponseBody> getVodList(@Field("os") String os,
                                                          @Field("os_version") String os_version,
                                                          @Field("app_version") String app_version,
                                                          @Field("timestamp") long timestamp,
                                                          @Field("last_ts") long last_ts,
                                                          @Field("sign") String sign,
                                                          @Field("genres") String genres,
                                                          @Field("area") String area,
                                                          @Field("time") String time,
                                                          @Field("cid") int cid,
                                                          @Field("page") int page,
                                                          @Field("operator") String operator,
                                                          @Field("ip_operator") int ip_operator);

    /**
     * Has no last_ts and is keyed by id and index instead. It also sends is_sim, device_id,
     * device_type, caton_list, operator, sign, ip_operator and is_down. Its parameter list matches
     * playVideo exactly, so the two differ only in path.
     */
    @FormUrlEncoded
    @POST("app/android_v1.0/getvideo.php")
    io.reactivex.Observable<okhttp3.ResponseBody> getVideo(@Field("os") String os,
                                                        @Field("os_version") String os_version,
                                                        @Field("app_version") String app_version,
                                                        @Field("timestamp") long timestamp,
                                                        @Field("id") String id,
                                                        @Field("is_sim") int is_sim,
                                                        @Field("device_id") String device_id,
                                                        @Field("device_type") String device_type,
                                                        @Field("index") String index,
                                                        @Field("caton_list") String caton_list,
                                                        @Field("operator") String operator,
                                                        @Field("sign") String sign,
                                                        @Field("ip_operator") int ip_operator,
                                                        @Field("is_down") int is_down);

    /**
     * Sends id and index with is_sim and the device fields, then an int fromindex, operator, sign
     * and ip_operator, with no caton_list or is_down. index is a String here while fromindex is an
     * int.
     */
    @FormUrlEncoded
    @POST("app/android_v1.0/play.php ")
    io.reactivex.Observable<okhttp3.ResponseBody> play(@Field("os") String os,
                                                    @Field("os_version") String os_version,
                                                    @Field("app_version") String app_version,
                                                    @Field("timestamp") long timestamp,
                                                    @Field("id") String id,
                                                    @Field("index") String index,
                                                    @Field("is_sim") int is_sim,
                                                    @Field("device_id") String device_id,
                                                    @Field("device_type") String device_type,
                                                    @Field("fromindex") int fromindex,
                                                    @Field("operator") String operator,
                                                    @Field("sign") String sign,
                                                    @Field("ip_operator") int ip_operator);

    /**
     * Identifies the item by id alone, without index, followed by operator, sign, the device
     * fields, is_sim and ip_operator in that order.
     */
    @FormUrlEncoded
    @POST("app/android_v1.0/getjuji.php")
    // 剧集
    io.reactivex.Observable<okhttp3.ResponseBody> getJuji(@Field("os") String os,
                                                       @Field("os_version") String os_version,
                                                       @Field("app_version") String app_version,
                                                       @Field("timestamp") long timestamp,
                                                       @Field("id") String id,
                                                       @Field("operator") String operator,
                                                       @Field("sign") String sign,
                                                       @Field("device_id") String device_id,
                                                       @Field("device_type") String device_type,
                                                       @Field("is_sim") int is_sim,
                                                       @Field("ip_operator") int ip_operator);

    /**
     * Same fields and order as getJuji, with index inserted right after id.
     */
    @FormUrlEncoded
    @POST("app/android_v1.0/getVideoInfo.php")
    io.reactivex.Observable<okhttp3.ResponseBody> getVideoInfo(@Field("os") String os,
                                                            @Field("os_version") String os_version,
                                                            @Field("app_version") String app_version,
                                                            @Field("timestamp") long timestamp,
                                                            @Field("id") String id,
                                                            @Field("index") String index,
                                                            @Field("operator") String operator,
                                                            @Field("sign") String sign,
                                                            @Field("device_id") String device_id,
                                                            @Field("device_type") String device_type,
                                                            @Field("is_sim") int is_sim,
                                                            @Field("ip_operator") int ip_operator);

    /**
     * The only call with none of os, os_version, timestamp or sign. It sends id, index,
     * app_version, the device fields, is_sim and ip_operator.
     */
    @FormUrlEncoded
    @POST("app/android_v1.0/down.php")
    io.reactivex.Observable<okhttp3.ResponseBody> downloadVideo(@Field("id") String id,
                                                             @Field("index") String index,
                                                             @Field("app_version") String app_version,
                                                             @Field("device_id") String device_id,
                                                             @Field("device_type") String device_type,
                                                             @Field("is_sim") int is_sim,
                                                             @Field("ip_operator") int ip_operator);

    /**
     * Its field list and order match getTrailerRec exactly; only the path differs.
     */
    @FormUrlEncoded
    @POST("app/android_v1.0/getTimeTableHead.php")
    io.reactivex.Observable<okhttp3.ResponseBody> getTimeTableHead(@Field("os") String os,
                                                                 @Field("os_version") String os_version,
                                                                 @Field("app_version") String app_version,
                                                                 @Field("timestamp") long timestamp,
                                                                 @Field("last_ts") long last_ts,
                                                                 @Field("operator") String operator,
                                                                 @Field("sign") String sign);

    @FormUrlEncoded
    @POST("app/android_v1.0/playvideo.php")
    io.reactivex.Observable<okhttp3.ResponseBody> playVideo(@Field("os") String os,
                                                         @Field("os_version") String os_version,
                                                         @Field("app_version") String app_version,
                                                         @Field("timestamp") long timestamp,
                                                         @Field("id") String id,
                                                         @Field("is_sim") int is_sim,
                                                         @Field("device_id") String device_id,
                                                         @Field("device_type") String device_type,
                                                         @Field("index") String index,
                                                         @Field("caton_list") String caton_list,
                                                         @Field("operator") String operator,
                                                         @Field("sign") String sign,
                                                         @Field("ip_operator") int ip_operator,
                                                         @Field("is_down") int is_down);
}
