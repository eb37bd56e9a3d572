/*
 * Bridges UMShareAPI authorization callbacks into an RxJava emitter. When authorization starts it
 * first deletes the stored authorization for that platform through the owner's
 * OauthDeleteListener. A completed login is emitted as the owner's converted response, a cancel
 * becomes an UmengCancelException named after the platform, and errors are mapped by platform.
 */
package com.yr.zjdq.manager;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yr.zjdq.exception.UmengCancelException;
import com.yr.zjdq.exception.UmengNoClientException;
import com.yr.zjdq.util.AppUtils;

import io.reactivex.ObservableEmitter;

import java.util.Map;

class ShareAuthListener implements UMAuthListener{
    final UserManager shareOwner;
    final Activity activity;
    final ObservableEmitter emitter;
    ShareAuthListener(UserManager owner, Activity context, ObservableEmitter emitter){
        this.shareOwner = owner;
        this.activity = context;
        this.emitter = emitter;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        UMShareAPI.get(activity).deleteOauth(activity, share_media, shareOwner.new OauthDeleteListener());
    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> data) {
        emitter.onNext(shareOwner.convertResponse(share_media, data));
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        // For QQ and QZONE, and for WEIXIN and WEIXIN_CIRCLE, a missing client app is reported as
        // UmengNoClientException with a fixed message; with the app installed, or for any other
        // platform, the original throwable is passed on.
        if ((SHARE_MEDIA.QZONE == share_media || SHARE_MEDIA.QQ == share_media)) {
            boolean installedQQ = AppUtils.isAppInstalled("com.tencent.mobileqq");
            if (!installedQQ) {
                emitter.onError(new UmengNoClientException("未安装QQ客户端"));
            }else {
                emitter.onError(throwable);
            }
        }else if(SHARE_MEDIA.WEIXIN_CIRCLE == share_media || SHARE_MEDIA.WEIXIN == share_media){
            boolean installWechat = AppUtils.isAppInstalled("com.tencent.mm");
            if (!installWechat) {
                emitter.onError(new UmengNoClientException("未安装微信客户端"));
            }else {
                emitter.onError(throwable);
            }
        }else {
            emitter.onError(throwable);
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {
        emitter.onError(new UmengCancelException(share_media.name()));
    }
}
