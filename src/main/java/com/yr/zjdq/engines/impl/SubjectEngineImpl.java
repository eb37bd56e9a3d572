/*
 * Fetches topic data from the video domain through a Retrofit-built SubjectService and hands each
 * result back as an RxJava Observable of a bean. Each of the three fetch methods builds the same
 * set of client and device parameters and computes a sign from a fresh timestamp. Each then maps
 * the raw ResponseBody through ApiUtils.decodeResponse into its target class: SjCard, SjList or
 * SjDetail.
 */
package com.yr.zjdq.engines.impl;

import android.content.Context;
import android.os.Build;

import com.yr.zjdq.AppContext;
import com.yr.zjdq.UriConfig;
import com.yr.zjdq.bean.subject.SjCard;
import com.yr.zjdq.bean.subject.SjDetail;
import com.yr.zjdq.bean.subject.SjList;
import com.yr.zjdq.engines.SubjectEngine;
import com.yr.zjdq.engines.net.SubjectService;
import com.yr.zjdq.util.ApiUtils;
import com.yr.zjdq.util.AppUtils;
import com.yr.zjdq.util.Base64Utils;
import com.yr.zjdq.util.DeviceUtils;
import com.yr.zjdq.util.NDKUtils;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

/**
 * @module 专题引擎
 */
public class SubjectEngineImpl extends BaseEngineImpl implements SubjectEngine {

    /**
     * Created once in the constructor from the base class's mRetrofit, so every fetch below goes
     * through the same client.
     */
    private SubjectService subjectService;

    public SubjectEngineImpl() {
        super(UriConfig.DOMAIN_VIDEO);
        setEncryption(true);
        subjectService = mRetrofit.create(SubjectService.class);
    }

    /**
     * Sends only the common parameter set. The passed context feeds just the app version; the
     * device fields come from AppContext.getInstance().
     */
    @Override
    public Observable<SjCard> fetchTopicType(Context context) {
        String osType = "Android";
        String sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
        String appVersion = String.valueOf(AppUtils.getVersionCode(context));
        long timestamp = System.currentTimeMillis();
        long isEncrypt = 0L;
        // The long timestamp is joined as decimal digits in front of the key before hashing, so a
        // timestamp of 123 hashes "123" followed by the key. The same timestamp value is sent in
        // the request next to the sign, so both describe one moment.
        String sign = Base64Utils.getStringMD5(timestamp + NDKUtils.getVideoKey());

        // These four device values are read again on every call rather than cached, so each
        // request reflects the device state at call time.
        String androidId = DeviceUtils.getUniqueDeviceId(AppContext.getInstance());
        String brand = DeviceUtils.getPhoneModel();
        // hasSimCard returns an int, which is sent unchanged as the isPlug parameter.
        int isPlug = DeviceUtils.hasSimCard(AppContext.getInstance());
        String carrier = DeviceUtils.getProvidersName();

        return subjectService.fetchTopicType(osType, sdkVersion, appVersion, timestamp, isEncrypt, sign, androidId, brand, isPlug, carrier)
                .map((ResponseBody response) -> ApiUtils.decodeResponse(response, SjCard.class));

    }

    /**
     * topicType, page and pageSize go to the service unchanged. No range check is made here, so
     * paging limits rest with the server.
     */
    @Override
    public Observable<SjList> fetchTopicList(Context context, int topicType, int page, int pageSize) {
        String osType = "Android";
        String sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
        String appVersion = String.valueOf(AppUtils.getVersionCode(context));
        long timestamp = System.currentTimeMillis();
        long isEncrypt = 0L;
        String sign = Base64Utils.getStringMD5(timestamp + NDKUtils.getVideoKey());

        String androidId = DeviceUtils.getUniqueDeviceId(AppContext.getInstance());
        String brand = DeviceUtils.getPhoneModel();
        int isPlug = DeviceUtils.hasSimCard(AppContext.getInstance());
        String carrier = DeviceUtils.getProvidersName();

        return subjectService.fetchTopicList(osType, sdkVersion, appVersion, timestamp, isEncrypt, sign, topicType, page, pageSize, androidId, brand, isPlug, carrier)
                .map((ResponseBody response) -> ApiUtils.decodeResponse(response, SjList.class));
    }

    /**
     * Uses the same common parameters as the other fetches, with topicId placed between the sign
     * and the device fields in the service call.
     */
    @Override
    public Observable<SjDetail> fetchTopicVod(Context context, int topicId) {
        String osType = "Android";
        String sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
        String appVersion = String.valueOf(AppUtils.getVersionCode(context));
        long timestamp = System.currentTimeMillis();
        long isEncrypt = 0L;
        String sign = Base64Utils.getStringMD5(timestamp + NDKUtils.getVideoKey());

        String androidId = DeviceUtils.getUniqueDeviceId(AppContext.getInstance());
        String brand = DeviceUtils.getPhoneModel();
        int isPlug = DeviceUtils.hasSimCard(AppContext.getInstance());
        String carrier = DeviceUtils.getProvidersName();

        return subjectService.fetchTopicVod(osType, sdkVersion, appVersion, timestamp, isEncrypt, sign, topicId ,androidId, brand, isPlug, carrier)
                .map((ResponseBody response) -> ApiUtils.decodeResponse(response, SjDetail.class));
    }
}
