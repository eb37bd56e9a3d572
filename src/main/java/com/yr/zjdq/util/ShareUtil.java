/*
 * Shares a web link through Umeng's ShareAction. The share overloads show a SharePopupWindow and
 * store adType. When the popup hides with a channel chosen, ShareDialogCallback calls
 * shareWithConfig, whose ShareFlowHandler reports reward texts and may set the
 * "sp_key_jump_no_video_ad" preference. shareMovie skips the popup and shares a signed, encrypted
 * movie link, reporting plain texts through ShareResultHandler. Both paths use the server share
 * config when its title is non-blank, and otherwise fall back to a built-in link, the app icon and
 * the app name.
 */
package com.yr.zjdq.util;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;

import java.util.Random;

import com.qy.encrypt.CodeTableCreator;
import com.qy.encrypt.RandomGetter;
import com.qy.encrypt.UrlEncrypt;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.yr.zjdq.AppContext;
import com.yr.zjdq.R;
import com.yr.zjdq.advertisement.AZJApplicationConfigHelper;
import com.yr.zjdq.bean.config.AZJApplicationConfig;
import com.yr.zjdq.bean.MovieResult;
import com.yr.zjdq.bean.config.AZJShareConfig;
import com.yr.zjdq.dialog.PopupWindowCallbackAZJ;
import com.yr.zjdq.preferences.AZJConfigPreferencesHelper;
import com.yr.zjdq.ui.BaseActivity;
import com.yr.zjdq.widget.pop.SharePopupWindow;

/**
 * Singleton. adType is shared by every popup, and share listeners read it when the share finishes,
 * so the most recent share call decides the reward.
 */
public class ShareUtil {

    /**
     * Callers pass these to share. Any other value gets the next-viewing text and, on success,
     * the next-viewing result.
     */
    public static final int VIDEO_AD_FREE_CURRENT = 23;

    public static final int VIDEO_AD_FREE_NEXT = 582;

    /**
     * Written by the two share overloads, then read by their tip switch and by
     * ShareFlowHandler.onResult through getInstance.
     */
    private int adType ;

    public static ShareUtil getInstance() {
        // Holder idiom: the instance is created when SingletonHolder is first used, and class
        // initialization makes that thread-safe.
        return SingletonHolder.instance;
    }

    private void shareWithConfig(@NonNull Activity activity, @NonNull SHARE_MEDIA platform, VideoShareCallBack callback) {
        AZJApplicationConfig applicationConfig = AZJApplicationConfigHelper.getInstance().getApplicationConfig();

        // One handler serves whichever branch runs below, so config shares and default shares
        // report the same way.
        ShareFlowHandler handler = new ShareFlowHandler(callback);

        // A missing config and a blank title both lead to shareDefault.
        if (null == applicationConfig) {
            shareDefault(activity, platform, handler);
            return;
        }

        AZJShareConfig shareConfig = applicationConfig.getShareConfig();

        // Only the title is checked; the config's image, URL and description are passed on as
        // given.
        if (null != shareConfig && null != shareConfig.getTitle() && shareConfig.getTitle().trim().length() > 0) {

            UMImage image = new UMImage(activity, shareConfig.getImage());

            // Uses the config's main URL, where shareMovie uses the video URL plus an encrypted
            // query.
            UMWeb web = new UMWeb(shareConfig.getUrlMain());
            web.setTitle(shareConfig.getTitle());
            web.setDescription(shareConfig.getDescription());//描述
            web.setThumb(image);  //缩略图

            new ShareAction(activity)
                    .setPlatform(platform)
                    .withText("分享面板")
                    .withMedia(web)
                    .setCallback(handler)
                    .share();
        } else {
            shareDefault(activity, platform, handler);
        }

    }

    /**
     * Fallback share with the app logo, a fixed URL and the app name.
     */
    private void shareDefault(Activity activity, SHARE_MEDIA platform, ShareFlowHandler handler) {
        // The thumbnail is the app icon, decoded as a bitmap from the activity's resources.
        UMImage image = new UMImage(activity, BitmapFactory.decodeResource(activity.getResources(), activity.getApplicationInfo().icon));
        UMWeb web = new UMWeb("http://share.example/");
        web.setTitle(AppContext.getInstance().getString(R.string.app_name));//标题
        web.setDescription("手机在线看全网最新电影电视剧");
        web.setThumb(image);  //缩略图
        new ShareAction(activity)
                .setPlatform(platform)
                .withText("分享面板")
                .withMedia(web)
                .setCallback(handler)
                .share();
    }

    /**
     * Shares straight to the given platform without the popup. In the config branch movieInfo must
     * be non-null, since its id, index and title build the link and text.
     */
    public void shareMovie(@NonNull Activity activity, @NonNull SHARE_MEDIA platform, MovieResult.MsgInfo movieInfo, VideoShareCallBack callback) {

        AZJApplicationConfig applicationConfig = AZJApplicationConfigHelper.getInstance().getApplicationConfig();

        // This flow never reads adType or writes the ad preference. A null callback means results
        // go unreported.
        ShareResultHandler shareResultHandler = new ShareResultHandler(callback);

        if (null == applicationConfig) {
            shareDefault(activity, platform, shareResultHandler);
            return;
        }

        AZJShareConfig shareConfig = applicationConfig.getShareConfig();

        if (null != shareConfig && null != shareConfig.getTitle() && shareConfig.getTitle().trim().length() > 0) {

            UMImage image = new UMImage(activity, shareConfig.getImage());

            // The encrypted query is appended to getUrlVideo with no separator added.
            UMWeb web = new UMWeb(shareConfig.getUrlVideo() + buildShareUrl(movieInfo));
            // A movie titled "X" gives "X-" followed by the app name.
            web.setTitle(String.format("%s-%s", movieInfo.getTitle(), activity.getString(R.string.app_name)));//标题
            web.setDescription(String.format("%s海量影视免费看-%s免费观看", activity.getString(R.string.app_name), movieInfo.getTitle()));
            web.setThumb(image);  //缩略图

            new ShareAction(activity)
                    .setPlatform(platform)
                    .withText("分享面板")
                    .withMedia(web)
                    .setCallback(shareResultHandler)
                    .share();
        } else {
            shareDefault(activity, platform, shareResultHandler);
        }
    }

    /**
     * Same default content as the overload above; Java chooses between the two by the type of
     * listener passed in.
     */
    private void shareDefault(Activity activity, SHARE_MEDIA platform, ShareResultHandler shareResultHandler) {
        UMImage image = new UMImage(activity, BitmapFactory.decodeResource(activity.getResources(), activity.getApplicationInfo().icon));
        UMWeb web = new UMWeb("http://share.example/");
        web.setTitle(AppContext.getInstance().getString(R.string.app_name));//标题
        web.setDescription("手机在线看全网最新电影电视剧");
        web.setThumb(image);  //缩略图
        new ShareAction(activity)
                .setPlatform(platform)
                .withText("分享面板")
                .withMedia(web)
                .setCallback(shareResultHandler)
                .share();
    }

    public SharePopupWindow share(BaseActivity activity, int adType, VideoShareCallBack shareCallback) {

        // A null activity shows nothing and returns null without touching adType.
        if (null == activity) {
            return null;
        }

        // Stored before the popup opens because the listener reads it only when the share
        // completes.
        this.adType = adType;
        String tipContent = "下次观看可用";

        switch (this.adType){

            case VIDEO_AD_FREE_CURRENT:
                tipContent = "当次观看可用";
                break;

            case VIDEO_AD_FREE_NEXT:
                tipContent = "下次观看可用";
                break;
        }

        SharePopupWindow pop = new SharePopupWindow(activity);
        pop.addWindowCallback(new ShareDialogCallback(activity,shareCallback));
        pop.setTips(tipContent);
        // A finishing activity still gets a popup object back, but the popup is never shown.
        if (!activity.isFinishing()) {
            pop.show(null);
        }

        return pop;
    }


    /**
     *  share
     * @param adType to show different text
     */
    public SharePopupWindow share(BaseActivity activity, int adType) {

        if (null == activity) {
            return null;
        }

        String tipContent = "下次观看可用";
        this.adType = adType;
        switch (this.adType){

            case VIDEO_AD_FREE_CURRENT:
                tipContent = "当次观看可用";
                break;

            case VIDEO_AD_FREE_NEXT:
                tipContent = "下次观看可用";
                break;
        }

        SharePopupWindow pop = new SharePopupWindow(activity);
        // A null callback makes ShareFlowHandler report through toasts instead of a callback.
        pop.addWindowCallback(new ShareDialogCallback(activity,null));
        pop.setTips(tipContent);
        if (!activity.isFinishing()) {
            pop.show(null);
        }

        return pop;
    }

    private class ShareDialogCallback extends PopupWindowCallbackAZJ {

        private BaseActivity activity;
        private VideoShareCallBack callback;

        public ShareDialogCallback(BaseActivity activity,VideoShareCallBack callback) {
            this.activity = activity;
            this.callback = callback;
        }

        /**
         * Runs after the popup's hide animation, so the share starts only once the popup is gone.
         */
        @Override
        public void onHideAnimatorCompleted(Bundle bundle) {
            // 0, a missing key or no bundle means no platform was chosen; 1 to 4 map to QQ, QZone,
            // WeChat and WeChat Moments. Other values do nothing.
            int channel = null == bundle ? 0 : bundle.getInt("channel", 0);

            if (0 == channel) {
                return;
            }

            // channel holds a single value, so at most one of these four branches runs.
            if (4 == channel) {
                shareWithConfig(activity, SHARE_MEDIA.WEIXIN_CIRCLE,callback);
            }

            if (3 == channel) {
                shareWithConfig(activity, SHARE_MEDIA.WEIXIN,callback);
            }

            if (2 == channel) {
                shareWithConfig(activity, SHARE_MEDIA.QZONE,callback);
            }

            if (1 == channel) {
                shareWithConfig(activity, SHARE_MEDIA.QQ,callback);
            }

        }

    }


    /**
     * Static, so it reaches adType through getInstance rather than through an outer instance.
     */
    private static class ShareFlowHandler implements UMShareListener{

        private VideoShareCallBack callback;

        private ShareFlowHandler(VideoShareCallBack callback) {
            this.callback = callback;
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // A favorite result is checked first. It gets its own text, with no reward and no
            // preference change, whatever adType holds.
            if (null != callback && SHARE_MEDIA.WEIXIN_FAVORITE == share_media) {
                callback.onShareSuccess("收藏成功啦");
            } else if (null != callback){
                int adType =  ShareUtil.getInstance().adType;
                switch (adType){

                    case VIDEO_AD_FREE_CURRENT:
                        // For the current viewing only the text is reported; nothing is persisted.
                        callback.onShareSuccess("分享成功，当次看片免广告");
                        break;

                    case VIDEO_AD_FREE_NEXT:
                        // The flag is written synchronously before the callback, so code run by
                        // the callback already sees it.
                        AZJConfigPreferencesHelper.putBooleanSync("sp_key_jump_no_video_ad", true);
                        callback.onShareSuccess("分享成功，下次看片免广告");
                        break;

                    default:
                        AZJConfigPreferencesHelper.putBooleanSync("sp_key_jump_no_video_ad", true);
                        callback.onShareSuccess("分享成功，下次看片免广告");
                        break;
                }
            } else {
                // Without a callback only a toast appears, and the preference is not written even
                // for the next-viewing type.
                ToastUtil.showToast("分享成功，下次看片免广告");
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // The install check names a missing app only for that app's own platforms. If the app
            // is installed, or the platform is another one, the generic failure text is used.
            if (null != callback && (SHARE_MEDIA.WEIXIN_CIRCLE == share_media || SHARE_MEDIA.WEIXIN == share_media)
                    && !AppUtils.isAppInstalled("com.tencent.mm")) {
                callback.onShareFailure("未安装微信客户端");
            } else if (null != callback && (SHARE_MEDIA.QZONE == share_media || SHARE_MEDIA.QQ == share_media)
                    && !AppUtils.isAppInstalled("com.tencent.mobileqq")) {
                callback.onShareFailure("未安装QQ客户端");
            } else if (null != callback) {
                callback.onShareFailure("分享失败");
            } else {
                ToastUtil.showToast("分享失败");
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            if (null != callback) {
                // A cancel is reported as a failure.
                callback.onShareFailure("取消分享");
            } else {
                ToastUtil.showToast("取消分享");
            }
        }


    }

    /**
     * Unlike ShareFlowHandler, it ignores adType, writes no preference and shows no toast, so a
     * null callback silences every outcome.
     */
    private static class ShareResultHandler implements UMShareListener {

        private VideoShareCallBack callback;

        private ShareResultHandler(VideoShareCallBack callback) {
            this.callback = callback;
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            if (null != callback && SHARE_MEDIA.WEIXIN_FAVORITE == share_media) {
                callback.onShareSuccess("收藏成功啦");
            } else if (null != callback){
                callback.onShareSuccess("分享成功");
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // The checks run in the opposite order to ShareFlowHandler. That changes nothing,
            // since each branch tests different platforms.
            if (null != callback && (SHARE_MEDIA.QZONE == share_media || SHARE_MEDIA.QQ == share_media)
                    && !AppUtils.isAppInstalled("com.tencent.mobileqq")) {
                callback.onShareFailure("未安装QQ客户端");
            } else if (null != callback && (SHARE_MEDIA.WEIXIN_CIRCLE == share_media || SHARE_MEDIA.WEIXIN == share_media)
                    && !AppUtils.isAppInstalled("com.tencent.mm")) {
                callback.onShareFailure("未安装微信客户端");
            } else if (null != callback) {
                callback.onShareFailure("分享失败");
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            if (null != callback) {
                callback.onShareFailure("取消分享");
            }
        }

    }

    private String buildShareUrl(MovieResult.MsgInfo movieInfo) {
        // Seconds since the epoch. The sign is the lower-case hex MD5 of id, timestamp, index and
        // a fixed suffix joined with no separator: id 12, timestamp 1000 and index 3 give
        // "1210003" before the suffix.
        long timestamp = System.currentTimeMillis() / 1000L;
        String plainText = movieInfo.getId() + timestamp + movieInfo.getIndex() + "SHARE_SIGN_SALT";
        String sign = Base64Utils.getStringMD5(plainText);

        // ip_operator comes from the "sp_key_ip_typepro" preference, or 5002 when that is unset.
        String sourceUrl = String.format("id=%s&index=%s&timestamp=%s&ip_operator=%s&sign=%s", movieInfo.getId(), movieInfo.getIndex(), timestamp,
                AZJConfigPreferencesHelper.getIntSync("sp_key_ip_typepro", 5002), sign);

        RandomGetter randomGetter = new RandomGetter();

        // The same random characters seed both the code table creator and the encryptor.
        char[] randomBytes = new String(randomGetter.get64Bytes1()).toCharArray();

        CodeTableCreator creator = new CodeTableCreator(randomBytes);

        UrlEncrypt encryptor = new UrlEncrypt(randomBytes);

        // The table is drawn from a freshly created, unseeded Random with a size argument of 32.
        char[] table = creator.getTableByRandom(new Random(), 32);

        // Returns only the encrypted query; shareMovie adds the video URL in front of it.
        return encryptor.encrypt(sourceUrl, table);
    }

    static class SingletonHolder {
        static ShareUtil instance = new ShareUtil();
    }

    /**
     * Receives display texts. A cancel arrives through onShareFailure, and a favorite result
     * arrives through onShareSuccess in both handlers.
     */
    public interface VideoShareCallBack {

        void onShareSuccess(String text);

        void onShareFailure(String text);

    }
}
