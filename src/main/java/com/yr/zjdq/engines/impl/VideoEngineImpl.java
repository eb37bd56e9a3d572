/*
 * Wraps a Retrofit-generated VideoService so that callers get typed Observable results for video
 * details, episode lists, downloads, catalogue lists and rankings. Each method first gathers
 * request metadata: SDK level, app version, device identifiers, carrier name and a stored int
 * preference. Most methods also sign the request with a timestamp plus a native key, and the same
 * timestamp goes into the request. The service call's response is then mapped through
 * ApiUtils.decodeResponse into the expected bean class. The only shared state is the service
 * instance built once in the constructor.
 */
package com.yr.zjdq.engines.impl;

import android.content.Context;
import android.os.Build;

import com.yr.zjdq.AppContext;
import com.yr.zjdq.UriConfig;
import com.yr.zjdq.bean.ColumnResult;
import com.yr.zjdq.bean.DownResult;
import com.yr.zjdq.bean.LikeResult;
import com.yr.zjdq.bean.MediaRankResult;
import com.yr.zjdq.bean.MediaTimeResult;
import com.yr.zjdq.bean.MovieResult;
import com.yr.zjdq.bean.VPlayResult;
import com.yr.zjdq.bean.VideoDesResult;
import com.yr.zjdq.bean.subject.SjList;
import com.yr.zjdq.engines.VideoEngine;
import com.yr.zjdq.engines.net.VideoService;
import com.yr.zjdq.manager.CatonStatisticsManager;
import com.yr.zjdq.preferences.AZJConfigPreferencesHelper;
import com.yr.zjdq.util.ApiUtils;
import com.yr.zjdq.util.AppUtils;
import com.yr.zjdq.util.Base64Utils;
import com.yr.zjdq.util.DeviceUtils;
import com.yr.zjdq.util.NDKUtils;

import io.reactivex.Observable;

/**
 * Stateless apart from the service proxy, so one instance can serve any number of calls; every
 * method computes its parameters afresh on each call.
 */
public class VideoEngineImpl extends BaseEngineImpl implements VideoEngine {

    /**
     * Created once in the constructor from the encrypting Retrofit of the base class; all methods
     * below route their requests through it.
     */
    private VideoService mVideoService;


    /**
     * The base is configured with the video domain before getEncryptRetrofit() is used, so the
     * service's relative endpoints resolve against that domain.
     */
    public VideoEngineImpl() {
        super(UriConfig.DOMAIN_VIDEO);
        mVideoService = getEncryptRetrofit().create(VideoService.class);

    }


    /**
     * Signs with timestamp + channel + key; albumId is sent but is not part of the signature.
     */
    @Override
    public Observable<VideoDesResult> fetchVideoPageInfo(String channel, String albumId) {
        // Every local here is evaluated when the method is called, not when the returned
        // Observable is subscribed, so a late subscriber sends an older timestamp.
        long timeMillis = System.currentTimeMillis();
        // The signature is plain string concatenation, e.g. timeMillis 1000 and channel "ab" give
        // "1000ab" followed by the key; the digest of that string is sent as androidsign alongside
        // the same timeMillis and channel, so both values must come from these variables.
        String signKey = timeMillis + channel + NDKUtils.getVideoKey();
        String androidsign = Base64Utils.getStringMD5(signKey);
        String clientVersion = AppUtils.getVersionName(AppContext.getInstance());
        String mac = DeviceUtils.getUniqueDeviceId(AppContext.getInstance());
        String os = DeviceUtils.getPhoneModel();
        int sim_card = DeviceUtils.hasSimCard(AppContext.getInstance());
        String provider = DeviceUtils.getProvidersName();
        // Read with 5002 as the default argument; the same key and default are used by most
        // methods here.
        int type_pro = AZJConfigPreferencesHelper.getIntSync("sp_key_ip_typepro", 5002);


        // The arguments are passed positionally, so their order must match the VideoService
        // method's parameter order exactly; a swap compiles whenever the types agree.
        return mVideoService.fetchVideoPageInfo("Android",
                String.valueOf(Build.VERSION.SDK_INT),
                clientVersion,
                timeMillis,
                channel,
                albumId,
                provider,
                androidsign,
                mac,
                os,
                sim_card,
                type_pro)
                .map(videoDesResultResponse ->
                        ApiUtils.decodeResponse(videoDesResultResponse, VideoDesResult.class));
    }

    /**
     * Same signing scheme as above. This variant also sends the result of
     * CatonStatisticsManager.uploadCaton() and a loadMode of 0.
     */
    @Override
    public Observable<MovieResult> fetchVideoInfo(String channel, String mark) {
        long timeMillis = System.currentTimeMillis();
        String signKey = timeMillis + channel + NDKUtils.getVideoKey();
        String androidsign = Base64Utils.getStringMD5(signKey);
        String clientVersion = AppUtils.getVersionName(AppContext.getInstance());
        String mac = DeviceUtils.getUniqueDeviceId(AppContext.getInstance());
        String os = DeviceUtils.getPhoneModel();
        int sim_card = DeviceUtils.hasSimCard(AppContext.getInstance());
        // uploadCaton() runs on every call of this method, even if the returned Observable is
        // never subscribed.
        String uptime = CatonStatisticsManager.uploadCaton();
        String provider = DeviceUtils.getProvidersName();
        int type_pro = AZJConfigPreferencesHelper.getIntSync("sp_key_ip_typepro", 5002);
        // 0 marks this as the normal load; fetchDownVideoInfo calls the same endpoint with 1.
        int loadMode = 0;

        return mVideoService.fetchVideoInfo("Android",
                String.valueOf(Build.VERSION.SDK_INT),
                clientVersion,
                timeMillis,
                channel,
                sim_card,
                mac,
                os,
                mark,
                uptime,
                provider,
                androidsign,
                type_pro,
                loadMode)
                .map(movieResultResponse ->
                        ApiUtils.decodeResponse(movieResultResponse, MovieResult.class));
    }

    /**
     * Calls the H5 endpoint, and the signature covers aid in place of channel, e.g. aid "7" at
     * time 1000 signs "10007" followed by the key.
     */
    @Override
    public Observable<MovieResult> fetchH5VideoInfo(String aid, String mark) {
        long timeMillis = System.currentTimeMillis();
        String signKey = timeMillis + aid + NDKUtils.getVideoKey();
        String androidsign = Base64Utils.getStringMD5(signKey);
        String clientVersion = AppUtils.getVersionName(AppContext.getInstance());
        String mac = DeviceUtils.getUniqueDeviceId(AppContext.getInstance());
        String os = DeviceUtils.getPhoneModel();
        int sim_card = DeviceUtils.hasSimCard(AppContext.getInstance());
        String uptime = CatonStatisticsManager.uploadCaton();
        String provider = DeviceUtils.getProvidersName();
        int type_pro = AZJConfigPreferencesHelper.getIntSync("sp_key_ip_typepro", 5002);
        int loadMode = 0;

        return mVideoService.fetchH5VideoInfo("Android",
                String.valueOf(Build.VERSION.SDK_INT),
                clientVersion,
                timeMillis,
                aid,
                sim_card,
                mac,
                os,
                mark,
                uptime,
                provider,
                androidsign,
                type_pro,
                loadMode)
                .map(movieResultResponse ->
                        ApiUtils.decodeResponse(movieResultResponse, MovieResult.class));
    }

    /**
     * Shares the fetchVideoInfo endpoint and parameter layout. The only difference is loadMode 1,
     * which lets the server tell download lookups apart from playback lookups.
     */
    @Override
    public Observable<MovieResult> fetchDownVideoInfo(String channel, String mark) {
        long timeMillis = System.currentTimeMillis();
        String signKey = timeMillis + channel + NDKUtils.getVideoKey();
        String androidsign = Base64Utils.getStringMD5(signKey);
        String clientVersion = AppUtils.getVersionName(AppContext.getInstance());
        String mac = DeviceUtils.getUniqueDeviceId(AppContext.getInstance());
        String os = DeviceUtils.getPhoneModel();
        int sim_card = DeviceUtils.hasSimCard(AppContext.getInstance());
        String uptime = CatonStatisticsManager.uploadCaton();
        String provider = DeviceUtils.getProvidersName();
        int type_pro = AZJConfigPreferencesHelper.getIntSync("sp_key_ip_typepro", 5002);
        int loadMode = 1;

        return mVideoService.fetchVideoInfo("Android",
                String.valueOf(Build.VERSION.SDK_INT),
                clientVersion,
                timeMillis,
                channel,
                sim_card,
                mac,
                os,
                mark,
                uptime,
                provider,
                androidsign,
                type_pro,
                loadMode)
                .map(movieResultResponse ->
                        ApiUtils.decodeResponse(movieResultResponse, MovieResult.class));
    }

    /**
     * Signed on timestamp + channel like the detail calls, but it sends neither uptime nor
     * loadMode, and it decodes into VPlayResult.
     */
    @Override
    public Observable<VPlayResult> fetchDramaInfo(String channel) {
        long timeMillis = System.currentTimeMillis();
        String signKey = timeMillis + channel + NDKUtils.getVideoKey();
        String androidsign = Base64Utils.getStringMD5(signKey);
        String clientVersion = AppUtils.getVersionName(AppContext.getInstance());
        String mac = DeviceUtils.getUniqueDeviceId(AppContext.getInstance());
        String os = DeviceUtils.getPhoneModel();
        int sim_card = DeviceUtils.hasSimCard(AppContext.getInstance());
        String provider = DeviceUtils.getProvidersName();
        int type_pro = AZJConfigPreferencesHelper.getIntSync("sp_key_ip_typepro", 5002);

        return mVideoService.fetchDramaInfo("Android",
                String.valueOf(Build.VERSION.SDK_INT),
                clientVersion,
                timeMillis,
                channel,
                provider,
                androidsign,
                mac,
                os,
                sim_card,
                type_pro)
                .map(vPlayResultResponse ->
                        ApiUtils.decodeResponse(vPlayResultResponse, VPlayResult.class));
    }

    /**
     * Adds the caller's int mime to the signed channel request. mime is not part of the signature.
     */
    @Override
    public Observable<MovieResult> fetchChannelVideoInfo(String channel, String mark, int mime) {
        long timeMillis = System.currentTimeMillis();
        String signKey = timeMillis + channel + NDKUtils.getVideoKey();
        String androidsign = Base64Utils.getStringMD5(signKey);
        String clientVersion = AppUtils.getVersionName(AppContext.getInstance());
        String mac = DeviceUtils.getUniqueDeviceId(AppContext.getInstance());
        String os = DeviceUtils.getPhoneModel();
        int sim_card = DeviceUtils.hasSimCard(AppContext.getInstance());
        String provider = DeviceUtils.getProvidersName();
        int type_pro = AZJConfigPreferencesHelper.getIntSync("sp_key_ip_typepro", 5002);

        // mark is passed before sim_card here, unlike fetchVideoInfo where it comes after os,
        // because each service method has its own parameter order.
        return mVideoService.fetchChannelVideoInfo("Android",
                String.valueOf(Build.VERSION.SDK_INT),
                clientVersion,
                timeMillis,
                channel,
                mark,
                sim_card,
                mac,
                os,
                mime,
                provider,
                androidsign,
                type_pro)
                .map(movieResultResponse ->
                        ApiUtils.decodeResponse(movieResultResponse, MovieResult.class));
    }

    /**
     * 高清下载请求
     */
    @Override
    public Observable<DownResult> fetchSuperDown(String videoId, String rate) {
        // Unlike the other calls, this request carries no timestamp, no androidsign and no SDK
        // level; only the video id, rate and device metadata are sent.
        String clientVersion = AppUtils.getVersionName(AppContext.getInstance());
        String mac = DeviceUtils.getUniqueDeviceId(AppContext.getInstance());
        String os = DeviceUtils.getPhoneModel();
        int sim_card = DeviceUtils.hasSimCard(AppContext.getInstance());
        int type_pro = AZJConfigPreferencesHelper.getIntSync("sp_key_ip_typepro", 5002);

        return mVideoService.fetchSuperDown(videoId, rate, clientVersion, mac, os, sim_card, type_pro)
                .map(resultResponse -> ApiUtils.decodeResponse(resultResponse, DownResult.class));
    }

    /**
     * Lists videos filtered by type, region and sort order, paged by g_offset and pt_num.
     */
    @Override
    public Observable<SjList> fetchVideoList(Context context, String type, String region, String sorted, int g_offset, int pt_num) {
        String version = String.valueOf(Build.VERSION.SDK_INT);
        // The "device" field here is the numeric version code read from the supplied context, not
        // the version name that the detail calls send as clientVersion.
        String device = String.valueOf(AppUtils.getVersionCode(context));
        long timeMillis = System.currentTimeMillis();
        // With no per-request id to include, the signature covers only timestamp + key, e.g. 1000
        // signs "1000" followed by the key.
        String signKey = timeMillis + NDKUtils.getVideoKey();
        String androidsign = Base64Utils.getStringMD5(signKey);
        // uid is always sent as 0 from this class; no user id is looked up.
        long uid = 0L;
        String provider = DeviceUtils.getProvidersName();
        int type_pro = AZJConfigPreferencesHelper.getIntSync("sp_key_ip_typepro", 5002);
        return mVideoService.fetchVideoList("Android",
                version,
                device,
                timeMillis,
                uid,
                androidsign,
                type,
                region,
                sorted,
                g_offset,
                pt_num,
                provider,
                type_pro)
                .map(movieResultResponse ->
                        ApiUtils.decodeResponse(movieResultResponse, SjList.class));
    }

    /**
     * Sends the smallest parameter set of the signed calls: no carrier name, device id or
     * type_pro.
     */
    @Override
    public Observable<LikeResult> fetchGuessVideoList() {
        String version = String.valueOf(Build.VERSION.SDK_INT);
        // This method puts the version name into "device", whereas the neighbouring list calls put
        // the version code there.
        String device = AppUtils.getVersionName(AppContext.getInstance());
        long timeMillis = System.currentTimeMillis();
        String signKey = timeMillis + NDKUtils.getVideoKey();
        String androidsign = Base64Utils.getStringMD5(signKey);
        long uid = 0L;

        return mVideoService.fetchGuessVideoList("Android",
                version,
                device,
                timeMillis,
                uid,
                androidsign)
                .map(movieResultResponse ->
                        ApiUtils.decodeResponse(movieResultResponse, LikeResult.class));
    }

    /**
     * Fetches the time-based media list for the given mt_id. It is signed on timestamp + key only,
     * and mt_id is sent after the signature.
     */
    @Override
    public Observable<MediaTimeResult> fetchMediaTimeList(int mt_id /*类型*/) {
        String version = String.valueOf(Build.VERSION.SDK_INT);
        String device = String.valueOf(AppUtils.getVersionCode(AppContext.getInstance()));
        long timeMillis = System.currentTimeMillis();
        String signKey = timeMillis + NDKUtils.getVideoKey();
        String androidsign = Base64Utils.getStringMD5(signKey);
        long uid = 0L;
        // The carrier name is sent, but the type_pro preference is not read for this call or for
        // the two methods below.
        String mPros = DeviceUtils.getProvidersName();
        return mVideoService.fetchTimeMediaList("Android",
                version,
                device,
                timeMillis,
                uid,
                mPros,
                androidsign, mt_id
        ).map(mediaTimeResultResponse ->
                ApiUtils.decodeResponse(mediaTimeResultResponse, MediaTimeResult.class));
    }

    /**
     * mime is a String here, unlike the int mime in fetchChannelVideoInfo. It is passed through
     * unsigned as the last argument.
     */
    @Override
    public Observable<ColumnResult> fetchColumnList(String mime) {
        String version = String.valueOf(Build.VERSION.SDK_INT);
        String device = String.valueOf(AppUtils.getVersionCode(AppContext.getInstance()));
        long timeMillis = System.currentTimeMillis();
        String signKey = timeMillis + NDKUtils.getVideoKey();
        String androidsign = Base64Utils.getStringMD5(signKey);
        long uid = 0L;
        String mPros = DeviceUtils.getProvidersName();
        return mVideoService.fetchColumnList("Android",
                version,
                device,
                timeMillis,
                uid,
                mPros,
                androidsign,
                mime
        ).map(columnResultResponse ->
                ApiUtils.decodeResponse(columnResultResponse, ColumnResult.class));
    }

    /**
     * Takes no arguments. The request carries only the common list metadata and the timestamp-only
     * signature, and is decoded into MediaRankResult.
     */
    @Override
    public Observable<MediaRankResult> fetchCatchRecommendList() {
        String version = String.valueOf(Build.VERSION.SDK_INT);
        String device = String.valueOf(AppUtils.getVersionCode(AppContext.getInstance()));
        long timeMillis = System.currentTimeMillis();
        String signKey = timeMillis + NDKUtils.getVideoKey();
        String androidsign = Base64Utils.getStringMD5(signKey);
        long uid = 0L;
        String mPros = DeviceUtils.getProvidersName();
        return mVideoService.fetchCatchRecommendList("Android",
                version,
                device,
                timeMillis,
                uid,
                mPros,
                androidsign
        ).map(mediaRankResultResponse ->
                ApiUtils.decodeResponse(mediaRankResultResponse, MediaRankResult.class));
    }


}
