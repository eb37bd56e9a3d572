/*
 * Declares form-encoded POST reporting calls for playback, download, search, return time and like
 * events, each answered with a SampleResult. Every path is only a query string such as ?act=play,
 * so it resolves against this Retrofit instance's base URL and names the event through act. All
 * five calls start with the same device fields ri, vs, pt, mc and tm, add event-specific fields
 * and end with operator. The Observables are cold: an event is sent only when subscribed, and a
 * second subscription sends it again.
 */
package com.yr.zjdq.engines.net;

import com.yr.zjdq.bean.SampleResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Compared with StatisticsService, the matching play and down calls here add isf and operator, and
 * play also adds kdnum. Search here posts to act=search2 and carries extra video fields. Wire
 * names differ from parameter names: totalTime goes out as fialt, kdnum as op in down, search and
 * like, and the int named is as m3u8. isf is an int in most calls but a long in uploadDown, which
 * sends the same text for small values. uploadReturnTime sends mobileMegs as a float using its
 * toString form, so 1.5f is sent as 1.5.
 */
public interface StatisticsProService {

    //播放上报
    //UPLOAD_PLAY_SAMPLE_URL=?act=play
    @FormUrlEncoded
    @POST("?act=play")
    Observable<SampleResult> uploadPlay(
        
            @Field("ri") String device_id,
            @Field("vs") String dev_version,
            @Field("pt") String dev_type,
            @Field("mc") String dev_mac,
            @Field("tm") long timestamp,
            @Field("qt") long quitTime,
            @Field("fialt") int totalTime,
            @Field("vid") String video_id,
            @Field("qkid") String qk_id,
            @Field("vname") String video_name,
            @Field("index") String video_index,
            @Field("playfrom") String from,
            @Field("vtype") String video_type,
            @Field("isf") int isf,
            @Field("key") String key,
            @Field("kdnum") int kdnum,
            @Field("operator") String operator
    );

    //下载上报
    //UPLOAD_PLAY_SAMPLE_URL=?act=down
    @FormUrlEncoded
    @POST("?act=down")
    Observable<SampleResult> uploadDown(
        
            @Field("ri") String device_id,
            @Field("vs") String dev_version,
            @Field("pt") String dev_type,
            @Field("mc") String dev_mac,
            @Field("tm") long timestamp,
            @Field("op") int kdnum,
            @Field("m3u8") int is,
            @Field("vid") String video_id,
            @Field("qkid") String qk_id,
            @Field("vname") String video_name,
            @Field("index") String video_index,
            @Field("type") String video_format_type,
            @Field("isf") long isf,
            @Field("key") String key,
            @Field("operator") String operator
    );

    //搜索上报
    //UPLOAD_PLAY_SAMPLE_URL=?act=search2
    @FormUrlEncoded
    @POST("?act=search2")
    Observable<SampleResult> uploadSearch(

            @Field("ri") String device_id,
            @Field("vs") String dev_version,
            @Field("pt") String dev_type,
            @Field("mc") String dev_mac,
            @Field("tm") long timestamp,

            @Field("val") String key_word,
            @Field("key") String key,

            @Field("op") int kdnum,
            @Field("isf") int isf,

            @Field("qkid") String qk_id,
            @Field("vname") String video_name,
            @Field("vid") String video_id,
            @Field("operator") String operator
    );

    //返回时间上报
    //?act=runt
    @FormUrlEncoded
    @POST("?act=runt")
    Observable<SampleResult> uploadReturnTime(
        
            @Field("ri") String device_id,
            @Field("vs") String dev_version,
            @Field("pt") String dev_type,
            @Field("mc") String dev_mac,
            @Field("tm") long timestamp,

            @Field("isf") int isf,
            @Field("key") String key,

            @Field("ctype") int cType,
            @Field("um") float mobileMegs,
            @Field("operator") String operator
    );

    //点赞上报
    //?act=cnxh
    @FormUrlEncoded
    @POST("?act=cnxh")
    Observable<SampleResult> uploadLike(

            @Field("ri") String device_id,
            @Field("vs") String dev_version,
            @Field("pt") String dev_type,
            @Field("mc") String dev_mac,
            @Field("tm") long timestamp,

            @Field("op") int kdnum,
            @Field("isf") int isf,

            @Field("key") String key,
            @Field("vname") String video_name,

            @Field("vid") int vid,
            @Field("operator") String operator
    );
}
