/*
 * Sends analytics events (start, search, view, collect, download, play, share, VIP purchase and
 * app jump) to the statistics server through StatisticsService, returning the raw SampleResult
 * Observable without decoding. Every method first refreshes the four shared fields from
 * AppContext. It then signs a fresh millisecond time as the MD5 of device id, "A", app version
 * name, "A" and that time, and passes the fields, time and signature along with the event data.
 * Because each method reassigns all four fields before reading them, no call order between methods
 * is required; the fields simply hold the values from the latest call.
 */
package com.yr.zjdq.engines.impl;

import com.qq.e.comm.util.Md5Util;
import com.yr.zjdq.AppContext;
import com.yr.zjdq.UriConfig;
import com.yr.zjdq.bean.SampleResult;
import com.yr.zjdq.engines.StatisticsEngine;
import com.yr.zjdq.engines.net.StatisticsService;
import com.yr.zjdq.util.AppUtils;
import com.yr.zjdq.util.DeviceUtils;

import io.reactivex.Observable;

/**
 * <p/>
 * SDK服务器统计
 */

public class StatisticsEngineImpl extends BaseEngineImpl implements StatisticsEngine {
    /**
     * Field initializers run after the superclass constructor has returned, so mRetrofit is usable
     * here just as the video engines use it in their constructor bodies. This class never calls
     * setEncryption.
     */
    StatisticsService statisticsService = mRetrofit.create(StatisticsService.class);
    /**
     * These fields hold the shared request context and are overwritten at the start of every
     * upload method; phone_type is always set to "1".
     */
    String channel;
    String app_version;
    String phone_type;
    String device_id;

    public StatisticsEngineImpl() {
        super(UriConfig.STATISTICS_URL);
    }

    /**
     * 启动上传
     */
    @Override
    public Observable<SampleResult> uploadStart(String type, String pageName) {
        channel = AppUtils.getUmengChannelName(AppContext.getInstance());
        app_version = String.valueOf(AppUtils.getVersionName(AppContext.getInstance()));
        phone_type = "1";
        device_id = DeviceUtils.getUniqueDeviceId(AppContext.getInstance());
        long curtime = System.currentTimeMillis();
        // For example, device id "d1", version "2.0" and curtime 5000 give the signed text
        // "d1A2.0A5000". The same curtime value is also passed to the service.
        String sign = Md5Util.encode(device_id + "A" + app_version + "A" + curtime);
        // This is the only upload here where sign is not the last argument: a fixed 0 follows
        // curtime, and type and pageName follow sign.
        return statisticsService.uploadState(channel, app_version, phone_type, device_id, curtime, 0, sign, type, pageName);
    }

    /**
     * 搜索上传
     * @param keyword
     * @return
     */
    @Override
    public Observable<SampleResult> uploadSearch(String keyword) {
        channel = AppUtils.getUmengChannelName(AppContext.getInstance());
        app_version = String.valueOf(AppUtils.getVersionName(AppContext.getInstance()));
        phone_type = "1";
        device_id = DeviceUtils.getUniqueDeviceId(AppContext.getInstance());
        long curtime = System.currentTimeMillis();
        String sign = Md5Util.encode(device_id + "A" + app_version + "A" + curtime);
        return statisticsService.uploadSearch(channel, app_version, phone_type, device_id,curtime, keyword, sign);
    }

    /**
     * 浏览上传
     * @param mediaid
     * @return
     */
    @Override
    public Observable<SampleResult> uploadView(int mediaid) {
        // Uses the same context refresh and signature as uploadStart; only mediaid is added as
        // event data.
        channel = AppUtils.getUmengChannelName(AppContext.getInstance());
        app_version = String.valueOf(AppUtils.getVersionName(AppContext.getInstance()));
        phone_type ="1";
        device_id = DeviceUtils.getUniqueDeviceId(AppContext.getInstance());
        long curtime = System.currentTimeMillis();
        String sign = Md5Util.encode(device_id+"A"+app_version+"A"+curtime);
        return statisticsService.uploadView(channel,app_version,phone_type,device_id,curtime,mediaid,sign);
    }

    /**
     * 收藏上传
     * @param mediaid
     * @param name
     * @param index
     * @param action
     * @return
     */
    @Override
    public Observable<SampleResult> uploadCollect(int mediaid, String name, String index, int action) {
        channel = AppUtils.getUmengChannelName(AppContext.getInstance());
        app_version = String.valueOf(AppUtils.getVersionName(AppContext.getInstance()));
        phone_type ="1";
        device_id = DeviceUtils.getUniqueDeviceId(AppContext.getInstance());
        long curtime = System.currentTimeMillis();
        String sign = Md5Util.encode(device_id+"A"+app_version+"A"+curtime);
        // The event fields mediaid, name, index and action are passed between curtime and sign.
        return statisticsService.uploadCollect(channel,app_version,phone_type,device_id,curtime,mediaid,name,index,action,sign);
    }

    /**
     * 下载上传
     * @param name
     * @param coverUrl
     * @param mediaId
     * @param orderId
     * @param orderName
     * @param quality
     * @param path
     * @return
     */
    @Override
    public Observable<SampleResult> uploadDown(String name, String coverUrl, int mediaId, int orderId, String orderName, String quality, String path) {
        channel = AppUtils.getUmengChannelName(AppContext.getInstance());
        app_version = String.valueOf(AppUtils.getVersionName(AppContext.getInstance()));
        phone_type ="1";
        device_id = DeviceUtils.getUniqueDeviceId(AppContext.getInstance());
        long curtime = System.currentTimeMillis();
        String sign = Md5Util.encode(device_id+"A"+app_version+"A"+curtime);
        // The argument order differs from this method's parameters: mediaId and orderId are sent
        // before name and coverUrl, matching StatisticsService.uploadDown.
        return statisticsService.uploadDown(channel,app_version,phone_type,device_id,curtime,mediaId,orderId,name,coverUrl,orderName,quality,path,sign);
    }

    /**
     * 播放上传
     * @param cutid
     * @param mediaid
     * @param name
     * @param coverurl
     * @param index
     * @param quality
     * @param resourceurl
     * @param resourcesize
     * @return
     */
    @Override
    public Observable<SampleResult> uploadPlay(int cutid, int mediaid, String name, String coverurl, String index, String quality, String resourceurl, String resourcesize) {
        channel = AppUtils.getUmengChannelName(AppContext.getInstance());
        app_version = String.valueOf(AppUtils.getVersionName(AppContext.getInstance()));
     phone_type ="1";
        device_id = DeviceUtils.getUniqueDeviceId(AppContext.getInstance());
        long curtime = System.currentTimeMillis();
        String sign = Md5Util.encode(device_id+"A"+app_version+"A"+curtime);
        // resourcesize travels as the caller's String; nothing here parses or checks it.
        return statisticsService.uploadPlay(channel,app_version,phone_type,device_id,curtime,cutid,mediaid,name,coverurl,index,quality,resourceurl,resourcesize,sign);
    }

    /**
     * 分享上传
     * @param id
     * @return
     */
    @Override
    public Observable<SampleResult> uploadShare(int id) {
        channel = AppUtils.getUmengChannelName(AppContext.getInstance());
        app_version = String.valueOf(AppUtils.getVersionName(AppContext.getInstance()));
        phone_type ="1";
        device_id = DeviceUtils.getUniqueDeviceId(AppContext.getInstance());
        long curtime = System.currentTimeMillis();
        String sign = Md5Util.encode(device_id+"A"+app_version+"A"+curtime);
        return statisticsService.uploadShare(channel,app_version,phone_type,device_id,curtime,id,sign);
    }

    /**
     * 购买VIP上传
     * @param rderid
     * @param productID
     * @param paystate
     * @param money
     * @param paytime
     * @param paysource
     * @return
     */
    @Override
    public Observable<SampleResult> uploadVip(String rderid, String productID, String paystate, String money, long paytime, String paysource) {
        channel = AppUtils.getUmengChannelName(AppContext.getInstance());
        app_version = String.valueOf(AppUtils.getVersionName(AppContext.getInstance()));
        phone_type = "1";
        device_id = DeviceUtils.getUniqueDeviceId(AppContext.getInstance());
        long curtime = System.currentTimeMillis();
        String sign = Md5Util.encode(device_id + "A" + app_version + "A" + curtime);
        // paytime is the caller's own long and is sent alongside curtime, which is the time this
        // method ran.
        return statisticsService.uploadVip(channel, app_version, phone_type, device_id, curtime, rderid, productID, paystate, money, paytime, paysource,sign);
    }

    /**
     * 跳转app上传
     * @param appcode
     * @return
     */
    @Override
    public Observable<SampleResult> uploadUpApp(String appcode) {
        channel = AppUtils.getUmengChannelName(AppContext.getInstance());
        app_version = String.valueOf(AppUtils.getVersionName(AppContext.getInstance()));
        phone_type ="1";
        device_id = DeviceUtils.getUniqueDeviceId(AppContext.getInstance());
        long curtime = System.currentTimeMillis();
        // This signature uses appcode in place of app_version; for example, appcode "x", device
        // "d1" and curtime 5000 sign "d1AxA5000". app_version is still sent as its own field.
        String sign = Md5Util.encode(device_id+"A"+appcode+"A"+curtime);
        // appcode is passed second, between channel and app_version.
        return statisticsService.uploadApp(channel,appcode,app_version,phone_type,device_id,curtime,sign);
    }


}
