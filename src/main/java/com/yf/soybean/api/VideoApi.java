/*
 * Retrofit service interface covering the content feed, comments, likes, thumb-ups, play, share
 * and view records, GIF and barrage lists, the tab list, remote config and statistics reports.
 * Each method hands back an RxJava 2 Observable of the unparsed ResponseBody, which means the
 * Retrofit builder needs an RxJava 2 call adapter and the caller does its own parsing, for
 * instance through JsonConverter or DecryptedJsonConverter. Relative paths here start with a
 * slash, so they resolve against the base URL's host root; the stat and config methods carry
 * absolute URLs and ignore the base URL.
 */
package com.yf.soybean.api;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface VideoApi {



    /**
     * Neither form-encoded nor parameterised, so the POST carries no fields.
     */
    @POST("/v5/content/recommend")
    io.reactivex.Observable<okhttp3.ResponseBody> getRecommend();



    @FormUrlEncoded
    @POST("/v4-em/picture/barrage-list")
    io.reactivex.Observable<okhttp3.ResponseBody> getBarrageList(@Field("picture_id") int pictureId,
                                                               @Field("index_id") int indexId,
                                                               @Field("uid") int uid
    );

    /**
     * The content argument travels as content_id and index as index_id; unlike most calls here, no
     * token is sent.
     */
    @FormUrlEncoded
    @POST("/v4-em/comment")
    io.reactivex.Observable<okhttp3.ResponseBody> postComment(@Field("uid") int uid,
                                                            @Field("content_id") String content,
                                                            @Field("index_id") int index
    );

    /**
     * content_page is a plain int page number chosen by the caller; uid and token here, as in most
     * calls below, identify the user.
     */
    @FormUrlEncoded
    @POST("/v4-em/find-like")
    io.reactivex.Observable<okhttp3.ResponseBody> findLike(@Field("uid") int uid, @Field("token") String token,
                                                         @Field("content_id") int contentId, @Field("content_page") int contentPage);



    @FormUrlEncoded
    @POST("/v4/comment/thumb-up")
    io.reactivex.Observable<okhttp3.ResponseBody> thumbUpComment(@Field("uid") int uid, @Field("token") String token,
                                                               @Field("to_uid") int toUid, @Field("comment_id") int commentId, @Field("type") int type);


    @FormUrlEncoded
    @POST("/v4-em/gif-list")
    io.reactivex.Observable<okhttp3.ResponseBody> getGifList(@Field("uid") int uid,
                                                           @Field("token") String token,
                                                           @Field("content_bj_id") String contentBjId);

    @FormUrlEncoded
    @POST("/v4-em/content")
    io.reactivex.Observable<okhttp3.ResponseBody> getContent(@Field("uid") int uid, @Field("token") String token,
                                                           @Field("content_type") String contentType, @Field("content_page") int contentPage);




    /**
     * The stat methods target a separate host by absolute URL; use_time goes out as a long in
     * decimal form.
     */
    @FormUrlEncoded
    @POST("http://collector.example:82/stat/runtime")
    io.reactivex.Observable<okhttp3.ResponseBody> reportRuntime(@Field("use_time") long useTime);

    @FormUrlEncoded
    @POST("http://collector.example:82/stat/column")
    io.reactivex.Observable<okhttp3.ResponseBody> reportColumn(@Field("column") String column);

    /**
     * Eight JSON strings, already serialised by the caller, each posted as its own field.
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
     * A POST without fields, as with getRecommend.
     */
    @POST("/v4-em/tab")
    io.reactivex.Observable<okhttp3.ResponseBody> getTab();




    @FormUrlEncoded
    @POST("/v4/default/add-view-record")
    io.reactivex.Observable<okhttp3.ResponseBody> addViewRecord(@Field("uid") int uid,
                                                              @Field("token") String token,
                                                              @Field("content_id") int contentId);

    /**
     * topic_id and scenes are passed through as given alongside the content id.
     */
    @FormUrlEncoded
    @POST("/v4-em/default/play")
    io.reactivex.Observable<okhttp3.ResponseBody> play(@Field("uid") int uid,
                                                     @Field("token") String token,
                                                     @Field("content_id") int contentId,
                                                     @Field("topic_id") int topicId,
                                                     @Field("scenes") int scenes);

    /**
     * Here content_id is typed String, whereas share, play and addViewRecord take it as int.
     */
    @FormUrlEncoded
    @POST("/v4-em/default/thumb-up")
    io.reactivex.Observable<okhttp3.ResponseBody> thumbUpDefault(@Field("uid") int uid, @Field("token") String token,
                                                               @Field("content_id") String contentId, @Field("type") int type);



    @FormUrlEncoded
    @POST("http://collector.example:82/stat/down")
    io.reactivex.Observable<okhttp3.ResponseBody> reportDown(@Field("down_url") String downUrl);

    /**
     * The sole GET in the interface, also addressed by absolute URL.
     */
    @GET("http://settings.example:82/api/v3-em/config")
    io.reactivex.Observable<okhttp3.ResponseBody> getConfig();

    @FormUrlEncoded
    @POST("/v4-em/default/share")
    io.reactivex.Observable<okhttp3.ResponseBody> share(@Field("uid") int uid,
                                                      @Field("token") String token,
                                                      @Field("content_id") int contentId);



    /**
     * Sends picture_id and content_id together with the caller's type value.
     */
    @FormUrlEncoded
    @POST("/v4-em/picture/thumb-up")
    io.reactivex.Observable<okhttp3.ResponseBody> thumbUpPicture(@Field("uid") int uid,
                                                               @Field("token") String token,
                                                               @Field("picture_id") int pictureId,
                                                               @Field("content_id") int contentId,
                                                               @Field("type") int type);




















    /**
     * nums is posted as a single String field to the statistics host.
     */
    @FormUrlEncoded
    @POST("http://collector.example:82/stat/run")
    io.reactivex.Observable<okhttp3.ResponseBody> reportRun(@Field("nums") String num);
}
