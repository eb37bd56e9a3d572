/*
 * Declares Retrofit endpoints for the shop content feed, comments, likes, thumb-ups, plays,
 * shares, GIF and barrage lists, tab and config fetches, plus statistics reports. Every method
 * returns an RxJava 2 Observable of the raw ResponseBody, so the Retrofit instance must carry an
 * RxJava 2 call adapter and callers parse the body themselves, for example with JsonConverter or
 * DecryptedJsonConverter. Paths starting with a slash resolve against the host root of the base
 * URL, while the report and config endpoints give absolute URLs that bypass the base URL entirely.
 */
package com.yf.soybean.api;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ShopVideoApi {

    /**
     * Takes no parameters and is not form-encoded, so the POST goes out without form fields.
     */
    @POST("/shop/v5/content/recommend")
    io.reactivex.Observable<okhttp3.ResponseBody> getRecommend();



    @FormUrlEncoded
    @POST("/shop/v4-em/picture/barrage-list")
    io.reactivex.Observable<okhttp3.ResponseBody> getBarrageList(@Field("picture_id") int pictureId,
                                                               @Field("index_id") int indexId,
                                                               @Field("uid") int uid
    );

    /**
     * The String passed as content is sent under the content_id field, and index under index_id;
     * no token is sent.
     */
    @FormUrlEncoded
    @POST("/shop/v4-em/comment")
    io.reactivex.Observable<okhttp3.ResponseBody> postComment(@Field("uid") int uid,
                                                            @Field("content_id") String content,
                                                            @Field("index_id") int index
    );

    /**
     * uid and token accompany most user actions below; content_page is a plain int supplied by the
     * caller.
     */
    @FormUrlEncoded
    @POST("/shop/v4-em/find-like")
    io.reactivex.Observable<okhttp3.ResponseBody> findLike(@Field("uid") int uid, @Field("token") String token,
                                                         @Field("content_id") int contentId, @Field("content_page") int contentPage);



    @FormUrlEncoded
    @POST("/shop/v4/comment/thumb-up")
    io.reactivex.Observable<okhttp3.ResponseBody> thumbUpComment(@Field("uid") int uid, @Field("token") String token,
                                                               @Field("to_uid") int toUid, @Field("comment_id") int commentId, @Field("type") int type);


    @FormUrlEncoded
    @POST("/shop/v4-em/gif-list")
    io.reactivex.Observable<okhttp3.ResponseBody> getGifList(@Field("uid") int uid,
                                                            @Field("token") String token,
                                                            @Field("content_bj_id") String contentBjId);

    @FormUrlEncoded
    @POST("/shop/v4-em/content")
    io.reactivex.Observable<okhttp3.ResponseBody> getContent(@Field("uid") int uid, @Field("token") String token,
                                                            @Field("content_type") String contentType, @Field("content_page") int contentPage);




    /**
     * Absolute URL: this and the other stat endpoints go to a separate host regardless of the base
     * URL, with use_time sent as a long in decimal.
     */
    @FormUrlEncoded
    @POST("http://collector.example:82/stat/runtime")
    io.reactivex.Observable<okhttp3.ResponseBody> reportRuntime(@Field("use_time") long useTime);

    @FormUrlEncoded
    @POST("http://collector.example:82/stat/column")
    io.reactivex.Observable<okhttp3.ResponseBody> reportColumn(@Field("column") String column);

    /**
     * Takes eight JSON strings that the caller has already serialised, one per statistic kind,
     * each sent as its own form field.
     */
    @FormUrlEncoded
    @POST("http://collector.example:82/stat/content")
    io.reactivex.Observable<okhttp3.ResponseBody> reportContent(@Field("view_json") String viewJson,
                                                               @Field("play_json") String playJson,
                                                               @Field("praise_json") String praiseJson,
                                                               @Field("comment_json") String commentJson,
                                                               @Field("share_json") String shareJson,
                                                               @Field("click_gif_json") String clickGifJson,
                                                               @Field("effect_play_json") String effectPlayJson,
                                                               @Field("single_gif_praise_json") String singleGifJson);

    /**
     * Like getRecommend, a POST with no fields.
     */
    @POST("/shop/v4-em/tab")
    io.reactivex.Observable<okhttp3.ResponseBody> getTab();




    @FormUrlEncoded
    @POST("/shop/v4/default/add-view-record")
    io.reactivex.Observable<okhttp3.ResponseBody> addViewRecord(@Field("uid") int uid,
                                                               @Field("token") String token,
                                                               @Field("content_id") int contentId);

    /**
     * Besides the content id, sends topic_id and a numeric scenes value exactly as the caller
     * gives them.
     */
    @FormUrlEncoded
    @POST("/shop/v4-em/default/play")
    io.reactivex.Observable<okhttp3.ResponseBody> play(@Field("uid") int uid,
                                                      @Field("token") String token,
                                                      @Field("content_id") int contentId,
                                                      @Field("topic_id") int topicId,
                                                      @Field("scenes") int scenes);

    /**
     * content_id is a String here, unlike the int content_id used by share, play and
     * addViewRecord.
     */
    @FormUrlEncoded
    @POST("/shop/v4-em/default/thumb-up")
    io.reactivex.Observable<okhttp3.ResponseBody> thumbUpDefault(@Field("uid") int uid, @Field("token") String token,
                                                                @Field("content_id") String contentId, @Field("type") int type);



    @FormUrlEncoded
    @POST("http://collector.example:82/stat/down")
    io.reactivex.Observable<okhttp3.ResponseBody> reportDown(@Field("down_url") String downUrl);

    /**
     * The only GET; like the stat reports it uses an absolute URL, so it does not depend on the
     * base URL.
     */
    @GET("http://settings.example:82/api/v3-em/config")
    io.reactivex.Observable<okhttp3.ResponseBody> getConfig();

    @FormUrlEncoded
    @POST("/shop/v4-em/default/share")
    io.reactivex.Observable<okhttp3.ResponseBody> share(@Field("uid") int uid,
                                                       @Field("token") String token,
                                                       @Field("content_id") int contentId);



    /**
     * Sends picture_id and content_id together with the caller's type value.
     */
    @FormUrlEncoded
    @POST("/shop/v4-em/picture/thumb-up")
    io.reactivex.Observable<okhttp3.ResponseBody> thumbUpPicture(@Field("uid") int uid,
                                                                @Field("token") String token,
                                                                @Field("picture_id") int pictureId,
                                                                @Field("content_id") int contentId,
                                                                @Field("type") int type);




















    /**
     * Posts nums as one String form field to the statistics host.
     */
    @FormUrlEncoded
    @POST("http://collector.example:82/stat/run")
    io.reactivex.Observable<okhttp3.ResponseBody> reportRun(@Field("nums") String num);
}
