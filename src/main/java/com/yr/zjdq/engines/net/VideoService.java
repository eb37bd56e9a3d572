package com.yr.zjdq.engines.net;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit form-encoded POST endpoints; each method returns the raw ResponseBody, so callers parse
 * JSON themselves. Field names are the wire keys and must stay exact.
 */
public interface VideoService {

    /**
     * 详情
     * @param os
     * @param os_version
     * @param app_version
     * @param timestamp
     * @param id
     * @param index
     * @param operator
     * @param sign
     * os,os_version,app_version,timestamp,id,index,operator,sign
     * @return
     */
    @FormUrlEncoded
    @POST("app/android_v1.0/getVideoInfo.php")
    Observable<ResponseBody> fetchVideoPageInfo(@Field("os") String os
            , @Field("os_version") String os_version
            , @Field("app_version") String app_version
            , @Field("timestamp") long timestamp
            , @Field("id") String id
            , @Field("index") String index
            , @Field("operator") String operator
            , @Field("sign") String sign
            , @Field("device_id") String device_id
            , @Field("device_type") String device_type
            , @Field("is_sim") int is_sim
            , @Field("ip_operator") int ipOperator
    );


    /**
     * 栏目列表
     *
     * @param os
     * @param os_version
     * @param app_version
     * @param timestamp
     * @param last_ts
     * @param operator
     * @param sign
     * @param col
     * os,os_version,app_version,timestamp,last_ts,operator,sign,col
     * @return
     */
    @FormUrlEncoded
    @POST("app/android_v1.0/getColumn.php")
    Observable<ResponseBody> fetchColumnList(@Field("os") String os
            , @Field("os_version") String os_version
            , @Field("app_version") String app_version
            , @Field("timestamp") long timestamp
            , @Field("last_ts") long last_ts
            , @Field("operator") String operator
            , @Field("sign") String sign
            , @Field("col") String col);

    /**
     * 推荐接口
     *
     * @param os          系统类型
     * @param os_version  系统版本号
     * @param app_version app版本号
     * @param timestamp   时间戳
     * @param last_ts     上一次的时间戳
     * @param operator    运营商名称
     * @param sign        签名
     * @return
     */
    @FormUrlEncoded
    @POST("app/android_v1.0/getTrailerRec.php")
    Observable<ResponseBody> fetchCatchRecommendList(@Field("os") String os
            , @Field("os_version") String os_version
            , @Field("app_version") String app_version
            , @Field("timestamp") long timestamp
            , @Field("last_ts") long last_ts
            , @Field("operator") String operator
            , @Field("sign") String sign
    );


    /**
     * 猜你喜欢, 随机数据
     *
     * @param os          系统类型
     * @param os_version  系统版本号
     * @param app_version app版本号
     * @param timestamp   时间戳
     * @param last_ts     上一次的时间戳
     * @param sign        签名
     * @return
     */
    @FormUrlEncoded
    @POST("app/android_v1.0/getRandTrailer.php")
    Observable<ResponseBody> fetchGuessVideoList(@Field("os") String os
            , @Field("os_version") String os_version
            , @Field("app_version") String app_version
            , @Field("timestamp") long timestamp
            , @Field("last_ts") long last_ts
            , @Field("sign") String sign
    );


    /**
     * 获取片源
     * os,os_version,app_version,timestamp,id,is_sim,ip_operator,device_id,device_type,index,caton_list,operator,sign
     * @return
     */
    @FormUrlEncoded
    @POST("app/android_v1.0/getvideo.php")
    Observable<ResponseBody> fetchVideoInfo(@Field("os") String os
            , @Field("os_version") String os_version
            , @Field("app_version") String app_version
            , @Field("timestamp") long timestamp
            , @Field("id") String id
            , @Field("is_sim") int is_sim
            , @Field("device_id") String device_id
            , @Field("device_type") String device_type
            , @Field("index") String index
            , @Field("caton_list") String caton_list
            , @Field("operator") String operator
            , @Field("sign") String sign
            , @Field("ip_operator") int ipOperator
            , @Field("is_down") int is_down
    );


    /**
     * 时间表列表
     *
     * @param os          系统类型
     * @param os_version  系统版本号
     * @param app_version app版本号
     * @param timestamp   时间戳
     * @param last_ts     上一次的时间戳
     * @param operator    运营商名称
     * @param sign        签名
     * @param type        类型
     * @return
     */
    @FormUrlEncoded
    @POST("app/android_v1.0/getTimeTable.php")
    Observable<ResponseBody> fetchTimeMediaList(@Field("os") String os
            , @Field("os_version") String os_version
            , @Field("app_version") String app_version
            , @Field("timestamp") long timestamp
            , @Field("last_ts") long last_ts
            , @Field("operator") String operator
            , @Field("sign") String sign
            , @Field("type") int type
    );

    /**
     * 视频详情页流媒体
     *
     * @param os
     * @param os_version
     * @param app_version
     * @param timestamp
     * @param id
     * @param is_sim
     * @param device_id
     * @param device_type
     * @param index
     * @param caton_list
     * @param operator
     * @param sign
     * os,os_version,app_version,timestamp,id,is_sim,ip_operator,device_id,device_type,index,caton_list,operator,sign
     * @return
     */
    @FormUrlEncoded
    @POST("app/android_v1.0/playvideo.php")
    Observable<ResponseBody> fetchH5VideoInfo(@Field("os") String os
            , @Field("os_version") String os_version
            , @Field("app_version") String app_version
            , @Field("timestamp") long timestamp
            , @Field("id") String id
            , @Field("is_sim") int is_sim
            , @Field("device_id") String device_id
            , @Field("device_type") String device_type
            , @Field("index") String index
            , @Field("caton_list") String caton_list
            , @Field("operator") String operator
            , @Field("sign") String sign
            , @Field("ip_operator") int ipOperator
            , @Field("is_down") int is_down
    );

    /**
     * 播放错误回执接口
     *
     * @param os         系统类型
     * @param os_version 系统版本号
     * @param timestamp  时间戳
     * @param id         视频ID
     * @param index      剧集
     * @param type       播放错误类型
     * @param sign       签名
     * @param device_id
     * @param is_sim
     * os, os_version, app_version,timestamp, id,index,type,sign,network,model,progress,excess,is_sim
     * @return
     */
    @FormUrlEncoded
    @POST("app/android_v1.0/resolve_err.php")
    Observable<ResponseBody> fetchVideoError(@Field("os") String os
            , @Field("os_version") String os_version
            , @Field("app_version") String app_version
            , @Field("timestamp") long timestamp
            , @Field("id") String id
            , @Field("index") String index
            , @Field("type") int type
            , @Field("sign") String sign
            , @Field("network") String network
            , @Field("model") String model
            , @Field("progress") long progress
            , @Field("excess") String excess
            , @Field("device_id") String device_id
            , @Field("device_type") String device_type
            , @Field("is_sim") int is_sim
            , @Field("operator") String operator
            , @Field("ip_operator") int ipOperator
    );

    /**
     * 播放页--频道接口
     * @param os
     * @param os_version
     * @param app_version
     * @param timestamp
     * @param id
     * @param index
     * @param is_sim
     * @param device_id
     * @param device_type
     * @param fromIndex
     * @param operator
     * @param sign
     * @param ipOperator
     * os,os_version,app_version,timestamp,id,index,is_sim,ip_operator,device_id,device_type,fromindex,operator,sign
     * @return
     */
    @FormUrlEncoded
    @POST("app/android_v1.0/play.php ")
    Observable<ResponseBody> fetchChannelVideoInfo(@Field("os") String os
            , @Field("os_version") String os_version
            , @Field("app_version") String app_version
            , @Field("timestamp") long timestamp
            , @Field("id") String id
            , @Field("index") String index
            , @Field("is_sim") int is_sim
            , @Field("device_id") String device_id
            , @Field("device_type") String device_type
            , @Field("fromindex") int fromIndex
            , @Field("operator") String operator
            , @Field("sign") String sign
            , @Field("ip_operator") int ipOperator
    );

    /**
     * 获取剧集
     * os,os_version,app_version,timestamp,id,operator,sign,device_id,device_type,is_sim,ip_operator
     * @return
     */
    @FormUrlEncoded
    @POST("app/android_v1.0/getjuji.php")
    Observable<ResponseBody> fetchDramaInfo(@Field("os") String os
            , @Field("os_version") String os_version
            , @Field("app_version") String app_version
            , @Field("timestamp") long timestamp
            , @Field("id") String id
            , @Field("operator") String operator
            , @Field("sign") String sign
            , @Field("device_id") String device_id
            , @Field("device_type") String device_type
            , @Field("is_sim") int is_sim
            , @Field("ip_operator") int ipOperator
    );

    /**
     * 视频列表
     *
     * @param os
     * @param os_version
     * @param app_version
     * @param timestamp
     * @param last_ts
     * @param sign
     * @param genres
     * @param area
     * @param time
     * @param cid
     * @param operator
     * @param page
     * os,os_version,app_version,timestamp,last_ts,sign,genres,time,area,cid,operator,page
     * @return
     */
    @FormUrlEncoded
    @POST("app/android_v1.0/getVodList.php")
    Observable<ResponseBody> fetchVideoList(@Field("os") String os
            , @Field("os_version") String os_version
            , @Field("app_version") String app_version
            , @Field("timestamp") long timestamp
            , @Field("last_ts") long last_ts
            , @Field("sign") String sign
            , @Field("genres") String genres
            , @Field("area") String area
            , @Field("time") String time
            , @Field("cid") int cid
            , @Field("page") int page
            , @Field("operator") String operator
            , @Field("ip_operator") int ipOperator
    );

    /**
     * 超清下载
     * @param id
     * @param index
     * @param app_version
     * @param device_id
     * @param device_type
     * @param is_sim
     * @param ip_operator
     */

    @FormUrlEncoded
    @POST("app/android_v1.0/down.php")
    Observable<ResponseBody> fetchSuperDown(
            @Field("id") String id
            , @Field("index") String index
            , @Field("app_version") String app_version
            , @Field("device_id") String device_id
            , @Field("device_type") String device_type
            , @Field("is_sim") int is_sim
            , @Field("ip_operator") int ipOperator
    );
}
