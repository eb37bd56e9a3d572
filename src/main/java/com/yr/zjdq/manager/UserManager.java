/*
 * Keeps the current user in memory and in preferences as Gson JSON, and runs third-party sign-in
 * through Umeng. login and bind both go through authorize, which opens the platform sign-in on the
 * main thread and emits the platform user. The UserEngine request that follows runs on the io
 * scheduler.
 */
package com.yr.zjdq.manager;

import android.app.Activity;
import android.content.Context;

import com.umeng.message.PushAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yr.zjdq.AppContext;
import com.yr.zjdq.bean.AZJUmengBindResult;
import com.yr.zjdq.bean.UserInfo;
import com.yr.zjdq.bean.UserResult;
import com.yr.zjdq.engines.EngineFactory;
import com.yr.zjdq.engines.UserEngine;
import com.yr.zjdq.preferences.AZJConfigPreferencesHelper;
import com.yr.zjdq.util.StringUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * 用户登录状态：当前用户信息（保存在配置中，重启后恢复），友盟第三方登录与绑定
 */
public class UserManager {

    private static final String SP_KEY_USER_INFO = "sp_key_user_info";

    private UserInfo mUserInfo;

    public static UserManager getInstance() {
        return SingletonHolder.instance;
    }

    private UserManager() {
        // Read synchronously on the first getInstance call; an empty or missing value leaves no
        // user.
        String json = AZJConfigPreferencesHelper.getStringSync(SP_KEY_USER_INFO, null);
        if (!StringUtils.isEmpty(json)) {
            mUserInfo = AppContext.getInstance().getGson().fromJson(json, UserInfo.class);
        }
    }

    /**
     * null when nobody is logged in.
     */
    public UserInfo getUserInfo() {
        return mUserInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        mUserInfo = userInfo;
        // Logging out stores "" rather than removing the key, and the constructor reads that back
        // as no user after a restart.
        AZJConfigPreferencesHelper.putStringSync(SP_KEY_USER_INFO, null == userInfo ? "" : AppContext.getInstance().getGson().toJson(userInfo));
    }

    public boolean isLoggedIn() {
        // A stored user with an empty uid still counts as logged out.
        return null != mUserInfo && !StringUtils.isEmpty(mUserInfo.getUid());
    }

    /**
     * 退出登录：清除保存的用户信息
     */
    public void clearLoginData(Context context) {
        setUserInfo(null);
    }

    /**
     * 第三方登录：友盟授权取得第三方用户信息后，调用第三方登录接口
     */
    public Observable<UserResult> login(SHARE_MEDIA platform, Activity activity) {
        // Read on the calling thread when login is called, not when the sign-in finishes.
        String deviceToken = PushAgent.getInstance(activity).getRegistrationId();
        // observeOn moves the flatMap off the main thread, where authorize delivers the platform
        // user, so the network call runs on io.
        return authorize(platform, activity).observeOn(Schedulers.io())
                .flatMap(info -> EngineFactory.createEngine(UserEngine.class).otherLogin(getPlatformType(platform), info.getUid(),
                        deviceToken, info.getNickname(), info.getAvatar(), info.getGenderInt()));
    }

    /**
     * 当前用户绑定第三方账号：友盟授权取得第三方用户信息后，调用绑定接口
     */
    public Observable<AZJUmengBindResult> bind(SHARE_MEDIA platform, Activity activity) {
        String deviceToken = PushAgent.getInstance(activity).getRegistrationId();
        // mUserInfo is read when the platform user arrives, not when bind is called; the platform
        // type is sent as text, e.g. "2" for WEIXIN.
        return authorize(platform, activity).observeOn(Schedulers.io())
                .flatMap(info -> EngineFactory.createEngine(UserEngine.class).bindUmeng(mUserInfo.getUid(), String.valueOf(getPlatformType(platform)),
                        mUserInfo.getType(), info.getUid(), info.getAvatar(), info.getNickname(), info.getGender(), deviceToken));
    }

    /**
     * The platform's sign-in screen is opened on the main thread; ShareAuthListener emits the
     * platform user.
     */
    private Observable<UserInfo> authorize(SHARE_MEDIA platform, Activity activity) {
        return Observable.<UserInfo>create(emitter -> UMShareAPI.get(activity).getPlatformInfo(activity, platform,
                new ShareAuthListener(this, activity, emitter))).subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 1 = QQ，2 = 微信，3 = 微博
     */
    private int getPlatformType(SHARE_MEDIA platform) {
        if (SHARE_MEDIA.QQ == platform) {
            return 1;
        }
        // Any platform other than QQ and WEIXIN maps to 3.
        return SHARE_MEDIA.WEIXIN == platform ? 2 : 3;
    }

    /**
     * 友盟返回的第三方用户信息转为UserInfo（uid、昵称、头像、性别 1 = 男，2 = 女）
     */
    UserInfo convertResponse(SHARE_MEDIA platform, Map<String, String> data) {
        // The values under "uid", "name" and "iconurl" go to the UserInfo constructor in that
        // order.
        UserInfo info = new UserInfo(data.get("uid"), data.get("name"), data.get("iconurl"));
        String gender = data.get("gender");
        // Any other gender text, including a missing one, becomes "0".
        info.setGender("男".equals(gender) ? "1" : "女".equals(gender) ? "2" : "0");
        return info;
    }

    /**
     * 清除友盟旧授权的回调，结果不需处理
     */
    class OauthDeleteListener implements UMAuthListener {

        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
        }
    }

    /**
     * The instance is created on the first getInstance call, and class initialization makes that
     * creation happen once across threads.
     */
    private static class SingletonHolder {
        private static final UserManager instance = new UserManager();
    }
}
