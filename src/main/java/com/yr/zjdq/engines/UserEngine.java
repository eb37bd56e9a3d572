/*
 * Declares the account and per-user list operations that callers reach through
 * EngineFactory.createEngine(UserEngine.class). Login, binding and profile calls return
 * Observables of UserResult, SampleResult or AZJUmengBindResult. The later calls add, remove, list
 * and update collected and pursued videos. Every call yields an Observable, so its result or
 * failure arrives through the subscription.
 */
package com.yr.zjdq.engines;

import com.yr.zjdq.bean.AZJUmengBindResult;
import com.yr.zjdq.bean.CollectInfo;
import com.yr.zjdq.bean.CollectListResult;
import com.yr.zjdq.bean.LikeResult;
import com.yr.zjdq.bean.SampleResult;
import com.yr.zjdq.bean.UserResult;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

public interface UserEngine {
    Observable<UserResult> login(String mobile, String verifyCode, String deviceName);
    Observable<UserResult> loginBind(String openid, String type, String encryptKey, String userName, String avatar, String deviceName);
    Observable<SampleResult> bindNew(String openid, String type, String mobile, String code, String userName, String avatar, String deviceName);
    Observable<AZJUmengBindResult> bindUmeng(String userId, String openid, String type, String applet, String alias, String key, String iv, String source);
    Observable<AZJUmengBindResult> rebindUmeng(String userId, String openid, String type, String source);
    Observable<SampleResult> unbind(String userId, String openid, String type, String source);
    Observable<SampleResult> requestCodeNew(String mobile, String scene);
    Observable<SampleResult> checkMobile(String mobile, String userName, String scene, String deviceName);
    /**
     * The only call here taking a File, passed alongside the user name, info string and integer
     * gender.
     */
    Observable<UserResult> modifyUserInfo(String userName, String deviceName, String userId, File avatarImage, String userInfo, int gender);
    Observable<UserResult> getUserInfo( String sign, String userId);
    Observable<UserResult> otherLogin(int typeId, String openId, String mobile, String verifyCode, String userName, int scene);

    Observable<CollectListResult> fetchCollect(String right);
    Observable<SampleResult> addCollect(CollectInfo collectInfo);
    /**
     * Removal takes a List of Integer values, and deletePursueVideo below takes the same shape,
     * while addCollect takes a whole CollectInfo object.
     */
    Observable<SampleResult> deleteCollect(String right, List<Integer> list);
    Observable<SampleResult> addPursueVideo(String videoId, String videoName, String img, int pushTrack);
    Observable<SampleResult> deletePursueVideo(List<Integer> list);
    Observable<LikeResult> fetchPursueVideo(String filter);
    Observable<SampleResult> updateTrackVideoProgress(String id, String stop, String right, String video, String cur_resolution);
}
