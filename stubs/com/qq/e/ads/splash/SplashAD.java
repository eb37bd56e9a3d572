// Stand-in for the GDT (Tencent Guangdiantong) ad SDK, com.qq.e.union:union (not served by any registry): com.qq.e.ads.splash.SplashAD.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.qq.e.comm.util.AdError;

/**
 * A splash ad, fetched as soon as it is made. No ad network is reached here: it answers "no ad",
 * on the main thread, as the SDK answers asynchronously.
 */
public class SplashAD {

    public SplashAD(Activity activity, View adContainer, View skipContainer, String appId, String posId, SplashADListener listener, int fetchDelay) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onNoAD(new AdError(5004, "没有匹配的广告")));
    }
}
