// Stand-in for the Umeng social SDK (share-core, not served by any registry): com.umeng.socialize.UMShareAPI.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.Map;

/**
 * Sign-in and share answer as on a phone without the QQ, WeChat and Weibo clients: the SDK's
 * "not installed" error, delivered on the main thread. A platform that a test has given a profile
 * (setPlatformInfo) answers as a signed-in client instead.
 */
public class UMShareAPI {

    static final String NOT_INSTALL = "错误码：2008 错误信息：没有安装应用";
    static final Map<SHARE_MEDIA, Map<String, String>> PROFILES = new EnumMap<>(SHARE_MEDIA.class);

    /**
     * A new object on every call here; the SDK hands back one shared instance.
     */
    public static UMShareAPI get(Context context) {
        return new UMShareAPI();
    }

    /**
     * Not in the SDK: a test's own call. The platform then signs in with this user info (null
     * takes it back).
     */
    public static void setPlatformInfo(SHARE_MEDIA platform, Map<String, String> profile) {
        PROFILES.put(platform, profile);
    }

    /**
     * No client activity is ever started here, so there is no result to take.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        listener.onStart(platform);
        final Map<String, String> profile = PROFILES.get(platform);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (profile != null) {
                listener.onComplete(platform, UMAuthListener.ACTION_GET_PROFILE, profile);
            } else {
                listener.onError(platform, UMAuthListener.ACTION_GET_PROFILE, new Throwable(NOT_INSTALL));
            }
        });
    }

    /**
     * No token is kept here, so the deletion always completes.
     */
    public void deleteOauth(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(platform, UMAuthListener.ACTION_DELETE, null));
    }
}
