// Stand-in for the Umeng social SDK (share-core, not served by any registry): com.umeng.socialize.ShareAction.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * A share to one platform. As UMShareAPI says: without the client it reports the "not installed"
 * error; a platform given a profile reports the share done.
 */
public class ShareAction {

    private SHARE_MEDIA mPlatform;
    private UMShareListener mListener;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    /**
     * Text and media are dropped here; the SDK sends them with the share.
     */
    public ShareAction withText(String text) {
        return this;
    }

    public ShareAction withMedia(UMWeb media) {
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    public void share() {
        final SHARE_MEDIA platform = mPlatform;
        final UMShareListener listener = mListener;
        final boolean installed = UMShareAPI.PROFILES.get(platform) != null;
        listener.onStart(platform);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (installed) {
                listener.onResult(platform);
            } else {
                listener.onError(platform, new Throwable(UMShareAPI.NOT_INSTALL));
            }
        });
    }
}
