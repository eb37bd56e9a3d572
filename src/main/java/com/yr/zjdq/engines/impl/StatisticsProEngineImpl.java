/*
 * Sends the extended analytics events (recommendation show and click, search show and click, play
 * start and progress, download start and finish, and return time) to the statistics server through
 * StatisticsProService, returning SampleResult Observables undecoded. Each method refreshes five
 * shared fields, including the carrier name in operator. It then signs a fresh millisecond time as
 * the MD5 of device id, "A", version name, "A" and that time, and calls one of five service
 * methods. Several public methods share one service call and differ only in fixed type codes and
 * in which arguments fill each slot. Every method assigns all the fields before using them, so
 * call order does not matter.
 */
package com.yr.zjdq.engines.impl;

import com.qq.e.comm.util.Md5Util;
import com.yr.zjdq.AppContext;
import com.yr.zjdq.UriConfig;
import com.yr.zjdq.bean.SampleResult;
import com.yr.zjdq.engines.StatisticsProEngine;
import com.yr.zjdq.engines.net.StatisticsProService;
import com.yr.zjdq.util.AppUtils;
import com.yr.zjdq.util.DeviceUtils;

import io.reactivex.Observable;

/**
 * <p/>
 * SDK服务器统计_pro
 */

public class StatisticsProEngineImpl extends BaseEngineImpl implements StatisticsProEngine {
    /**
     * This is built in a field initializer, which runs after the superclass constructor has
     * finished; no encryption is enabled for this engine.
     */
    StatisticsProService statisticsService = mRetrofit.create(StatisticsProService.class);
    String channel;
    String app_version;
    String phone_type;
    String device_id;
    /**
     * operator holds the carrier name from DeviceUtils and is refreshed with the other fields at
     * the start of every method.
     */
    String operator;


    public StatisticsProEngineImpl() {
        super(UriConfig.STATISTICS_URL);
    }

    @Override
    public Observable<SampleResult> uploadLikeShow(int showType) {
        channel = AppUtils.getUmengChannelName(AppContext.getInstance());
        app_version = String.valueOf(AppUtils.getVersionName(AppContext.getInstance()));
        phone_type ="1";
        device_id = DeviceUtils.getUniqueDeviceId(AppContext.getInstance());
        operator = DeviceUtils.getProvidersName();
        long curtime = System.currentTimeMillis();
        // Signing matches the plain statistics engine: device "d1", version "2.0" and curtime 5000
        // sign "d1A2.0A5000".
        String sign = Md5Util.encode(device_id + "A" + app_version + "A" + curtime);
        // 1 = show event
        return statisticsService.uploadLike(channel,app_version,phone_type,device_id, curtime, 1,showType,sign,null,0,DeviceUtils.getProvidersName());
    }

    @Override
    public Observable<SampleResult> uploadLikeClick(String mediaName, int mediaType, int mediaId) {
        channel = AppUtils.getUmengChannelName(AppContext.getInstance());
        app_version = String.valueOf(AppUtils.getVersionName(AppContext.getInstance()));
        phone_type ="1";
        device_id = DeviceUtils.getUniqueDeviceId(AppContext.getInstance());
        operator = DeviceUtils.getProvidersName();
        long curtime = System.currentTimeMillis();
        String sign = Md5Util.encode(device_id + "A" + app_version + "A" + curtime);
        // 2 = click event
        return statisticsService.uploadLike(channel,app_version,phone_type,device_id, curtime, 2,mediaId,sign,mediaName,mediaType,operator);
    }

    @Override
    public Observable<SampleResult> uploadSearch(String keyWord,int showType) {
        channel = AppUtils.getUmengChannelName(AppContext.getInstance());
        app_version = String.valueOf(AppUtils.getVersionName(AppContext.getInstance()));
        phone_type ="1";
        device_id = DeviceUtils.getUniqueDeviceId(AppContext.getInstance());
        operator = DeviceUtils.getProvidersName();
        long curtime = System.currentTimeMillis();
        String sign = Md5Util.encode(device_id + "A" + app_version + "A" + curtime);
        // This call sends code 1 with the click type, media type and media id left null;
        // uploadSearchOnClick sends code 2 with those three filled, through the same service
        // method.
        return statisticsService.uploadSearch(channel,app_version,phone_type,device_id, curtime, keyWord,sign, 1,showType,null,null,null,operator);
    }

    @Override
    public Observable<SampleResult> uploadSearchOnClick(String keyWord, String mediaId, String mediaType, String clickType, int showType) {
        channel = AppUtils.getUmengChannelName(AppContext.getInstance());
        app_version = String.valueOf(AppUtils.getVersionName(AppContext.getInstance()));
        phone_type ="1";
        device_id = DeviceUtils.getUniqueDeviceId(AppContext.getInstance());
        operator = DeviceUtils.getProvidersName();
        long curtime = System.currentTimeMillis();
        String sign = Md5Util.encode(device_id + "A" + app_version + "A" + curtime);
        return statisticsService.uploadSearch(channel,app_version,phone_type,device_id, curtime,  keyWord,sign, 2,showType, clickType, mediaType, mediaId, operator);
    }

    @Override
    public Observable<SampleResult> uploadStartPlay(int mediaId, String mediaName, String icon, String index, String mediaType, String categoryId, String categoryName, int videoId, int status) {
        channel = AppUtils.getUmengChannelName(AppContext.getInstance());
        app_version = String.valueOf(AppUtils.getVersionName(AppContext.getInstance()));
        phone_type ="1";
        device_id = DeviceUtils.getUniqueDeviceId(AppContext.getInstance());
        operator = DeviceUtils.getProvidersName();
        long curtime = System.currentTimeMillis();
        String sign = Md5Util.encode(device_id + "A" + app_version + "A" + curtime);
        // This uses the same service call as uploadPlay, with 0L in place of a cut id.
        return statisticsService.uploadPlay(channel,app_version,phone_type,device_id, curtime, 0L,mediaId,mediaName,icon,index,mediaType,categoryId,categoryName,status,sign,videoId,operator);
    }

    @Override
    public Observable<SampleResult> uploadPlay(int cutId, int mediaId, String mediaName, String icon, String index, String mediaType, String categoryId, String categoryName, int status,int videoId) {
        channel = AppUtils.getUmengChannelName(AppContext.getInstance());
        app_version = String.valueOf(AppUtils.getVersionName(AppContext.getInstance()));
        phone_type ="1";
        device_id = DeviceUtils.getUniqueDeviceId(AppContext.getInstance());
        operator = DeviceUtils.getProvidersName();
        long curtime = System.currentTimeMillis();
        String sign = Md5Util.encode(device_id + "A" + app_version + "A" + curtime);
        // cutId is widened from int to long for the slot that uploadStartPlay fills with 0L.
        return statisticsService.uploadPlay(channel,app_version,phone_type,device_id, curtime, cutId,mediaId,mediaName,icon,index,mediaType,categoryId,categoryName,videoId,sign,status,operator);
    }

    @Override
    public Observable<SampleResult> uploadDownStart(String name, String icon, int mediaId, int videoId, String quality, String size, String index, int status) {
        channel = AppUtils.getUmengChannelName(AppContext.getInstance());
        app_version = String.valueOf(AppUtils.getVersionName(AppContext.getInstance()));
        phone_type = "1";
        device_id = DeviceUtils.getUniqueDeviceId(AppContext.getInstance());
        operator = DeviceUtils.getProvidersName();
        long curtime = System.currentTimeMillis();
        String sign = Md5Util.encode(device_id + "A" + app_version + "A" + curtime);
        // mediaId and videoId precede name and icon here, unlike in this method's parameter list.
        return statisticsService.uploadDown(channel, app_version, phone_type, device_id, curtime, mediaId, videoId, name, icon, quality, size, index, status, sign,operator);
    }

    @Override
    public Observable<SampleResult> uploadDown(String name, String icon, int mediaId, int videoId, String quality, String size, String index, int status) {
        channel = AppUtils.getUmengChannelName(AppContext.getInstance());
        app_version = String.valueOf(AppUtils.getVersionName(AppContext.getInstance()));
        phone_type ="1";
        device_id = DeviceUtils.getUniqueDeviceId(AppContext.getInstance());
        operator = DeviceUtils.getProvidersName();
        long curtime = System.currentTimeMillis();
        String sign = Md5Util.encode(device_id + "A" + app_version + "A" + curtime);
        return statisticsService.uploadDown(channel,app_version,phone_type,device_id, curtime, mediaId,videoId,name,icon,quality,size,index,status,sign,operator);
    }

    @Override
    public Observable<SampleResult> uploadReturn(int pid, int time, float rate) {
        channel = AppUtils.getUmengChannelName(AppContext.getInstance());
        app_version = String.valueOf(AppUtils.getVersionName(AppContext.getInstance()));
        phone_type ="1";
        device_id = DeviceUtils.getUniqueDeviceId(AppContext.getInstance());
        operator = DeviceUtils.getProvidersName();
        long curtime = System.currentTimeMillis();
        String sign = Md5Util.encode(device_id + "A" + app_version + "A" + curtime);
        // time and rate are sent after sign, with operator last, as in every other service call in
        // this class.
        return statisticsService.uploadReturnTime(channel,app_version,phone_type,device_id, curtime, pid,sign,time,rate,operator);
    }



}
