/*
 * Declares the account calls and the video-list calls: requesting a mobile verification code,
 * phone login, first-time binding, third-party login and binding, unbinding, fetching and updating
 * the profile, and the collect and follow lists. Most calls are form-encoded POSTs returning a raw
 * ResponseBody that the caller parses and closes. The collect calls instead return SampleResult or
 * CollectListResult through the converter. modifyUserInfo is the only multipart call. Each request
 * is sent only when its Observable is subscribed, so calling a method without subscribing does
 * nothing.
 */
package com.yr.zjdq.engines.net;

import com.yr.zjdq.bean.CollectListResult;
import com.yr.zjdq.bean.SampleResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * login, loginBind, bindNew and checkMobile all send the user's code under the wire name
 * mobile_code. modifyUserInfo sends params as the part par. The avatar part's name string closes
 * and reopens quotes, so the header reads name="avatar"; filename="avatar.jpg" and the server sees
 * a file named avatar.jpg whatever the body holds. otherLogin takes type and gender as ints, while
 * bindUmeng takes them as Strings, so the two calls need different Java types for the same fields.
 * Both delete calls take one String and send it unchanged under video_ids.
 */
public interface UserService {
    //REQUEST_LOGIN_CODE_URL=api/zj/v1/user/getMobileVerify
    @FormUrlEncoded
    @POST("api/zj/v1/user/getMobileVerify")
    Observable<ResponseBody> requestCodeNew(@Field("mobile") String mobile,
                                         @Field("code_type") String type);

    //REGISTER_URL=api/zj/v1/user/firstBindMobile
    @FormUrlEncoded
    @POST("api/zj/v1/user/firstBindMobile")
    Observable<ResponseBody> loginBind(@Field("uid") String uid,
                                       @Field("type") String login_type,
                                       @Field("device_token") String device_token,
                                       @Field("mobile") String mobile,
                                       @Field("mobile_code") String code,
                                       @Field("is_register") String isRegister
                                       );


    //LOGIN_NEW_URL = api/zj/v1/user/mobileLogin
    @FormUrlEncoded
    @POST("api/zj/v1/user/mobileLogin")
    Observable<ResponseBody> login(@Field("mobile") String mobile,
                                    @Field("mobile_code") String code,
                                    @Field("device_token") String device_token);


    //MODIFY_USER_INFO_URL=api/zj/v1/user/update
    @Multipart
    @POST("api/zj/v1/user/update")
    Observable<ResponseBody> modifyUserInfo(@Part("par") RequestBody  params,
                                            @Part("avatar\"; filename=\"avatar.jpg\"") RequestBody avatar);


    //THIRD_PARTY_LOGIN_URL=api/zj/v1/user/thirdPartyLogin
    @FormUrlEncoded
    @POST("api/zj/v1/user/thirdPartyLogin")
    Observable<ResponseBody> otherLogin(@Field("type") int type,
                                        @Field("open_id") String unique_id,
                                        @Field("device_token") String device_token,
                                        @Field("nickname") String user_name,
                                        @Field("avatar") String icon_url,
                                        @Field("gender") int sex);

    //BIND_MOBILE_NEW_URL=api/zj/v1/user/bindMobile
    @FormUrlEncoded
    @POST("api/zj/v1/user/bindMobile")
    Observable<ResponseBody> bindNew(@Field("uid") String uid,
                                     @Field("token") String token,
                                     @Field("type") String login_type,
                                     @Field("mobile") String mobile,
                                     @Field("old_mobile") String old_mobile,
                                     @Field("device_token") String device_token,
                                     @Field("mobile_code") String code);

    //验证绑定手机
    //CHECK_BIND_URL=api/zj/v1/user/checkBindMobile
    @FormUrlEncoded
    @POST("api/zj/v1/user/checkBindMobile")
    Observable<ResponseBody> checkMobile(@Field("uid") String uid,
                                          @Field("type") String login_type,
                                          @Field("mobile") String mobile,
                                          @Field("mobile_code") String code);


    //第三方用户校验绑定手机
    //CHECK_UMENG_BIND_URL=api/zj/v1/user/checkBand
    @FormUrlEncoded
    @POST("api/zj/v1/user/checkBand")
    Observable<ResponseBody> rebindUmeng(@Field("uid") String uid,
                                        @Field("type") String login_type,
                                        @Field("bd_uid") String bd_uid,
                                        @Field("bd_fuid") String bd_fuid);


    //第三方用户绑定手机
    //BIND_UMENG_URL = api/zj/v1/user/bindThird
    @FormUrlEncoded
    @POST("api/zj/v1/user/bindThird")
    Observable<ResponseBody> bindUmeng(@Field("uid") String uid,
                                        @Field("type") String login_type,
                                        @Field("current_login_type") String uid_type,
                                        @Field("open_id") String open_id,
                                        @Field("avatar") String avatar,
                                        @Field("nickname") String nickname,
                                        @Field("gender") String gender,
                                       @Field("device_token")String device_token);

    //解除绑定
    //UNBIND_UMENG_URL=api/zj/v1/user/untieThird
    @FormUrlEncoded
    @POST("api/zj/v1/user/untieThird")
    Observable<ResponseBody> unbind(@Field("uid") String uid,
                                        @Field("type") String login_type,
                                        @Field("current_login_type") String uid_type,
                                        @Field("bd_uid") String bd_uid
                                       );

    //GET_USER_INFO_URL=api/zj/v1/user/myUserInfo
    @FormUrlEncoded
    @POST("api/zj/v1/user/myUserInfo")
    Observable<ResponseBody> getUserInfo(@Field("uid") String uid,
                                           @Field("type") String login_type);

    //ADD_COLLECT_URL=api/user/addVideoRecord
    @FormUrlEncoded
    @POST("api/user/addVideoRecord")
    Observable<SampleResult> addCollect(@Field("uid") String uid,
                                       @Field("video_id") String video_id,
                                       @Field("title") String title,
                                       @Field("img") String img,
                                       @Field("sub_title") String subtitle,
                                       @Field("index") String index);

    //FETCH_COLLECT_LIST_URL=api/user/getVideoRecord
    @FormUrlEncoded
    @POST("api/user/getVideoRecord")
    Observable<CollectListResult> fetchCollect(@Field("uid") String uid);

    //DELETE_COLLECT_URL=api/user/deleteVideoRecord
    @FormUrlEncoded
    @POST("api/user/deleteVideoRecord")
    Observable<SampleResult> deleteCollect(@Field("uid") String uid,
                                        @Field("video_ids") String video_id);

    //追剧
    @FormUrlEncoded
    @POST("/api/video/follow")
    Observable<ResponseBody> addPursueVideo(@Field("uid") String uid,
                                        @Field("video_id") String video_id,
                                        @Field("title") String title,
                                        @Field("img") String img,
                                        @Field("index") int index);


    /**
     * The path starts with a slash, so Retrofit resolves it from the host root and drops any path
     * in the base URL. With a base path of /x/, this call goes to /api/video/unfollow, whereas the
     * relative followList below goes to /x/api/video/followList. addPursueVideo above uses the
     * same rooted form.
     */
    @FormUrlEncoded
    @POST("/api/video/unfollow")
    Observable<ResponseBody> deletePursueVideo(@Field("uid") String uid,
                                           @Field("video_ids") String video_id
                                           );

    /**
     * Returns the followed list for the uid as a raw ResponseBody. Unlike fetchCollect, no
     * converter maps it to a result type, so the caller parses it.
     */
    @FormUrlEncoded
    @POST("api/video/followList")
    Observable<ResponseBody> fetchPursueVideo(@Field("uid") String uid);

    /**
     * Every field here, including index, video_progress and video_length, is a String, so any
     * numeric progress must be formatted by the caller before the call. The values go onto the
     * form unchanged.
     */
    @FormUrlEncoded
    @POST("api/video/changeFollowsProgress")
    Observable<ResponseBody> updateTrackVideoProgress(
            @Field("uid")String uid,
            @Field("video_id")String video_id,
            @Field("index") String index,
            @Field("video_progress") String video_progress,
            @Field("video_length") String video_length
    );
}
