/*
 * Declares form-encoded POST reporting calls for app start, page view, play, download, collect,
 * search, share, upgrade and VIP-video events, each answered with a SampleResult. Each path is a
 * bare query string, for example ?act=view, that resolves against the base URL of the Retrofit
 * instance creating this interface and selects the event through act. Every call opens with the
 * device fields ri, vs, pt, mc and tm and ends with key, and fields are written in parameter
 * order. A request goes out only when the returned Observable is subscribed, and each new
 * subscription repeats the upload.
 */
package com.yr.zjdq.engines.net;

import com.yr.zjdq.bean.SampleResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * uploadState carries extra data in two String fields, json and downjson, which are form-encoded
 * exactly as given; nothing here serialises them. quitTime is an int in uploadState but a long in
 * uploadPlay. Several calls rename fields on the wire: totalTime becomes fialt, kdnum becomes op,
 * the int named is becomes m3u8, the int share_url becomes url, and dev_version_1 becomes vs1, so
 * uploadApp sends both vs and vs1. uploadCollect sends vid and vtype as ints, while play, down and
 * VIP send vid as a String. uploadVip adds vleng as a long beside index and the format type.
 */
public interface StatisticsService {

    //启动日志上报
    //UPLOAD_PLAY_SAMPLE_URL=?act=start
    @FormUrlEncoded
    @POST("?act=start")
    Observable<SampleResult> uploadState(
            @Field("ri") String device_id,
            @Field("vs") String dev_version,
            @Field("pt") String dev_type,
            @Field("mc") String dev_mac,
            @Field("tm") long timestamp,
            @Field("qt") int quitTime,
            @Field("key") String key,
            @Field("json") String json,
            @Field("downjson") String downjson
            );


    //浏览上报
    //UPLOAD_PLAY_SAMPLE_URL=?act=view
    @FormUrlEncoded
    @POST("?act=view")
    Observable<SampleResult> uploadView(
            @Field("ri") String device_id,
            @Field("vs") String dev_version,
            @Field("pt") String dev_type,
            @Field("mc") String dev_mac,
            @Field("tm") long timestamp,
            @Field("lanmu") int lanmu,
            @Field("key") String key
            );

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
            @Field("key") String key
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
            @Field("key") String key
            );

    //收藏上报
    //UPLOAD_PLAY_SAMPLE_URL=?act=collect
    @FormUrlEncoded
    @POST("?act=collect")
    Observable<SampleResult> uploadCollect(

            @Field("ri") String device_id,
            @Field("vs") String dev_version,
            @Field("pt") String dev_type,
            @Field("mc") String dev_mac,
            @Field("tm") long timestamp,

            @Field("vid") int vid,
            @Field("qkid") String qk_id,
            @Field("vname") String video_name,
            @Field("vtype") int video_type,
            @Field("key") String key
    );

    //搜索上报
    //UPLOAD_PLAY_SAMPLE_URL=?act=search
    @FormUrlEncoded
    @POST("?act=search")
    Observable<SampleResult> uploadSearch(

            @Field("ri") String device_id,
            @Field("vs") String dev_version,
            @Field("pt") String dev_type,
            @Field("mc") String dev_mac,
            @Field("tm") long timestamp,
            @Field("val") String key_word,
            @Field("key") String key
    );

    //分享上报
    //UPLOAD_PLAY_SAMPLE_URL=?act=share
    @FormUrlEncoded
    @POST("?act=share")
    Observable<SampleResult> uploadShare(

            @Field("ri") String device_id,
            @Field("vs") String dev_version,
            @Field("pt") String dev_type,
            @Field("mc") String dev_mac,
            @Field("tm") long timestamp,
            @Field("url") int share_url,
            @Field("key") String key
    );

    //上报用户升级情况
    //UPLOAD_APP_SAMPLE_URL=?act=upapp
    @FormUrlEncoded
    @POST("?act=upapp")
    Observable<SampleResult> uploadApp(

            @Field("ri") String device_id,
            @Field("vs") String dev_version,
            @Field("vs1") String dev_version_1,
            @Field("pt") String dev_type,
            @Field("mc") String dev_mac,
            @Field("tm") long timestamp,
            @Field("key") String key
    );

    //VIP影片上报
    //UPLOAD_VIP_SMAPLE_URL=?act=vipv
    @FormUrlEncoded
    @POST("?act=vipv")
    Observable<SampleResult> uploadVip(
            @Field("ri") String device_id,
            @Field("vs") String dev_version,
            @Field("pt") String dev_type,
            @Field("mc") String dev_mac,
            @Field("tm") long timestamp,
            @Field("vid") String video_id,
            @Field("qkid") String qk_id,
            @Field("vname") String video_name,
            @Field("index") String video_index,
            @Field("vleng") long vleng,
            @Field("type") String video_format_type,
            @Field("key") String key
    );
}
