/*
 * Requests native ads from the ad SDK and forwards the outcome to an AdDataCallback, delivering at
 * most one ad from a successful batch and reporting both "no ad" and per-ad failures as errors.
 */
package com.yf.soybean.ad;

import android.app.Activity;

import com.qq.e.ads.nativ.NativeAD;
import com.qq.e.ads.nativ.NativeADDataRef;
import com.qq.e.comm.util.AdError;

import java.util.List;

/**
 * 加载广点通原生广告
 */
public class AdLoader2 {

    /**
     * @param type  广告类型, 1为原生广告
     * @param count 请求的广告条数
     */
    public void load(Activity activity, int type, String appId, String posId, int count, AdDataCallback callback) {
        new NativeAD(activity, appId, posId, new NativeAD.NativeAdListener() {
            @Override
            public void onNoAD(AdError error) {
                // No ad object exists when nothing is returned, so the data argument is null and
                // only the error is passed.
                callback.onAdError(null, error);
            }

            @Override
            public void onADLoaded(List<NativeADDataRef> list) {
                // Only the first ad is delivered even when count asks for more; a null or empty
                // list produces no callback at all.
                if (list != null && !list.isEmpty()) {
                    callback.onAdLoaded(list.get(0));
                }
            }

            @Override
            public void onADStatusChanged(NativeADDataRef ad) {
            }

            @Override
            public void onADError(NativeADDataRef ad, AdError error) {
                // Per-ad errors pass the failing ad along with the error.
                callback.onAdError(ad, error);
            }
        }).loadAD(count);
    }
}
