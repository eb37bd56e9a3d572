/*
 * Wraps the user and account endpoints at the manage URL as RxJava Observables. Two UserService
 * instances share one interface: mUserService is built on the base mRetrofit and mEncryptService
 * on getEncryptRetrofit(). Calls through the encrypt service, and modifyUserInfo, receive a raw
 * ResponseBody that ApiUtils.decodeResponse turns into the named result class. The collect calls
 * instead return typed results straight from mUserService. addCollect, addPursueVideo and
 * deletePursueVideo take the uid from UserManager's current user info rather than from a
 * parameter, so a user must be held there first.
 */
package com.yr.zjdq.engines.impl;

import com.google.gson.Gson;
import com.qy.encrypt.CodeTableCreator;
import com.qy.encrypt.RandomGetter;
import com.qy.encrypt.UrlEncrypt;
import com.yr.zjdq.UriConfig;
import com.yr.zjdq.bean.AZJUmengBindResult;
import com.yr.zjdq.bean.CollectInfo;
import com.yr.zjdq.bean.CollectListResult;
import com.yr.zjdq.bean.LikeResult;
import com.yr.zjdq.bean.SampleResult;
import com.yr.zjdq.bean.UserResult;
import com.yr.zjdq.engines.UserEngine;
import com.yr.zjdq.engines.net.UserService;
import com.yr.zjdq.manager.UserManager;
import com.yr.zjdq.util.ApiUtils;

import io.reactivex.Observable;

import java.io.File;
import java.security.SecureRandom;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class UserEngineImpl extends BaseEngineImpl implements UserEngine {

    /**
     * Client used for the three collect calls and the multipart profile update.
     */
    UserService mUserService;

    /**
     * Client built from getEncryptRetrofit(). Every method that calls it maps the body with
     * ApiUtils.decodeResponse.
     */
    UserService mEncryptService;


    /**
     * Both services are created here once, and every later call reuses them.
     */
    public UserEngineImpl() {
        super(UriConfig.MANAGE_URL);

        mUserService = mRetrofit.create(UserService.class);
        mEncryptService = getEncryptRetrofit().create(UserService.class);
    }

    @Override
    public Observable<UserResult> otherLogin(int type, String openid, String token, String nickname, String avatar, int sex) {
        return mEncryptService.otherLogin(type, openid, token, nickname, avatar, sex)
                .map((ResponseBody response) -> ApiUtils.decodeResponse(response, UserResult.class));
    }

    @Override
    public Observable<CollectListResult> fetchCollect(String uid) {
        // Returns the service's Observable unchanged, with no decode step.
        return mUserService.fetchCollect(uid);
    }

    @Override
    public Observable<SampleResult> addCollect(CollectInfo collectInfo) {
        // The uid comes from the user held by UserManager, not from collectInfo. getUserInfo()
        // must return a non-null user here, or the call throws before any request is made.
        String uid = UserManager.getInstance().getUserInfo().getUid();
        return mUserService.addCollect(uid, collectInfo.getVideo_id(), collectInfo.getTitle(), collectInfo.getImg(),
                collectInfo.getSub_title(), collectInfo.getIndex());
    }

    @Override
    public Observable<SampleResult> deleteCollect(String uid, List<Integer> videoIds) {
        // The id list is sent as one JSON array string, so [3, 7] becomes "[3,7]" and an empty
        // list becomes "[]".
        return mUserService.deleteCollect(uid, new Gson().toJson(videoIds));
    }

    @Override
    public Observable<LikeResult> fetchPursueVideo(String uid) {
        return mEncryptService.fetchPursueVideo(uid)
                .map((ResponseBody response) -> ApiUtils.decodeResponse(response, LikeResult.class));
    }

    @Override
    public Observable<SampleResult> addPursueVideo(String videoId, String videoTitle, String videoImg, int videoIndex) {
        // As in addCollect, the uid is read from UserManager rather than passed in.
        String uid = UserManager.getInstance().getUserInfo().getUid();
        return mEncryptService.addPursueVideo(uid, videoId, videoTitle, videoImg, videoIndex)
                .map((ResponseBody response) -> ApiUtils.decodeResponse(response, SampleResult.class));
    }

    /**
     * Builds a form-style string and encrypts it with a freshly made key and code table. It then
     * sends the result as a multipart body, with an optional avatar file as a second part.
     */
    @Override
    public Observable<UserResult> modifyUserInfo(String uid, String token, String type, File avatar, String nickname, int sex) {
        RequestBody avatarBody = null;
        RequestBody dataBody = null;
        StringBuilder dataBuilder = new StringBuilder();
        dataBuilder.append(String.format("uid=%s&", uid));
        dataBuilder.append(String.format("token=%s&", token));

        // A sex of 0 leaves gender out entirely, so 0 itself is never sent as a value.
        if (sex != 0) {
            dataBuilder.append(String.format("gender=%s&", sex));
        }

        // A null nickname is skipped, but an empty one is still sent as "nickname=&".
        if (nickname != null) {
            dataBuilder.append(String.format("nickname=%s&", nickname));
        }

        // type always ends the string and has no trailing ampersand. With uid "5", token "t", sex
        // 0, no nickname and type "a", the string is "uid=5&token=t&type=a".
        dataBuilder.append(String.format("type=%s", type));
        RandomGetter randomGetter = new RandomGetter();
        // The key and the code table are made anew on every call rather than kept in a field.
        char[] encryptKey = new String(randomGetter.get64Bytes1()).toCharArray();
        CodeTableCreator codeTableCreator = new CodeTableCreator(encryptKey);
        UrlEncrypt urlEncrypt = new UrlEncrypt(encryptKey);
        // The table is drawn from a new SecureRandom, with 32 passed as the length argument.
        char[] codeTables = codeTableCreator.getTableByRandom(new SecureRandom(), 32);
        String dataStr = urlEncrypt.encrypt(dataBuilder.toString(), codeTables);

        dataBody = RequestBody.create(MediaType.parse("multipart/form-data"), dataStr);
        // The avatar part is added only when the file is non-null and exists on disk. Otherwise
        // null is passed in its place and only the encrypted data part goes out.
        if (avatar != null && avatar.exists()) {
            avatarBody = RequestBody.create(MediaType.parse("multipart/form-data"), avatar);
            return mUserService.modifyUserInfo(dataBody, avatarBody)
                    .map((ResponseBody response) -> ApiUtils.decodeResponse(response, UserResult.class));
        } else {
            return mUserService.modifyUserInfo(dataBody, null)
                    .map((ResponseBody response) -> ApiUtils.decodeResponse(response, UserResult.class));
        }
    }

    @Override
    public Observable<SampleResult> requestCodeNew(String mobile, String action) {
        return mEncryptService.requestCodeNew(mobile, action)
                .map((ResponseBody response) -> ApiUtils.decodeResponse(response, SampleResult.class));
    }

    @Override
    public Observable<SampleResult> deletePursueVideo(List<Integer> videoIds) {
        // The uid comes from UserManager, and the ids go as a JSON array string, as in
        // deleteCollect.
        String uid = UserManager.getInstance().getUserInfo().getUid();
        return mEncryptService.deletePursueVideo(uid, new Gson().toJson(videoIds))
                .map((ResponseBody response) -> ApiUtils.decodeResponse(response, SampleResult.class));
    }

    @Override
    public Observable<UserResult> login(String mobile, String password, String action) {
        return mEncryptService.login(mobile, password, action)
                .map((ResponseBody response) -> ApiUtils.decodeResponse(response, UserResult.class));
    }

    @Override
    public Observable<UserResult> loginBind(String authdata, String appkey, String openid, String telephone, String code, String pcode) {
        return mEncryptService.loginBind(authdata, appkey, openid, telephone, code, pcode)
                .map((ResponseBody response) -> ApiUtils.decodeResponse(response, UserResult.class));
    }

    @Override
    public Observable<SampleResult> bindNew(String uid, String token, String telephone, String password, String code, String passwordAgain, String action) {
        return mEncryptService.bindNew(uid, token, telephone, password, code, passwordAgain, action)
                .map((ResponseBody response) -> ApiUtils.decodeResponse(response, SampleResult.class));
    }

    @Override
    public Observable<AZJUmengBindResult> bindUmeng(String uid, String token, String openid, String type, String appkey, String action, String telephone, String code) {
        return mEncryptService.bindUmeng(uid, token, openid, type, appkey, action, telephone, code)
                .map((ResponseBody response) -> ApiUtils.decodeResponse(response, AZJUmengBindResult.class));
    }

    @Override
    public Observable<SampleResult> unbind(String uid, String token, String appkey, String openid) {
        return mEncryptService.unbind(uid, token, appkey, openid)
                .map((ResponseBody response) -> ApiUtils.decodeResponse(response, SampleResult.class));
    }

    @Override
    public Observable<SampleResult> checkMobile(String uid, String token, String telephone, String code) {
        return mEncryptService.checkMobile(uid, token, telephone, code)
                .map((ResponseBody response) -> ApiUtils.decodeResponse(response, SampleResult.class));
    }

    @Override
    public Observable<AZJUmengBindResult> rebindUmeng(String uid, String token, String mobile, String appkey) {
        return mEncryptService.rebindUmeng(uid, token, mobile, appkey)
                .map((ResponseBody response) -> ApiUtils.decodeResponse(response, AZJUmengBindResult.class));
    }

    @Override
    public Observable<UserResult> getUserInfo(String uid, String token) {
        return mEncryptService.getUserInfo(uid, token)
                .map((ResponseBody response) -> ApiUtils.decodeResponse(response, UserResult.class));
    }

    /**
     * All five values are passed as strings unchanged; any formatting of progress, duration or
     * date is left to the caller.
     */
    @Override
    public Observable<SampleResult> updateTrackVideoProgress(String uid, String videoId, String progress, String duration, String date) {
        return mEncryptService.updateTrackVideoProgress(uid, videoId, progress, duration, date)
                .map((ResponseBody response) -> ApiUtils.decodeResponse(response, SampleResult.class));
    }
}
