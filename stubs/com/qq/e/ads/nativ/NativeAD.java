// Stand-in for the GDT (Tencent Guangdiantong) ad SDK, com.qq.e.union:union (not served by any registry): com.qq.e.ads.nativ.NativeAD.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

import java.util.List;

/**
 * A native (self-rendered) ad request. No ad network is reached here: every load answers "no ad",
 * on the main thread, as the SDK answers asynchronously.
 */
public class NativeAD {

    private final NativeAdListener mListener;

    public NativeAD(Context context, String appId, String posId, NativeAdListener listener) {
        mListener = listener;
    }

    public void loadAD(int count) {
        new Handler(Looper.getMainLooper()).post(() -> mListener.onNoAD(new AdError(5004, "没有匹配的广告")));
    }

    public interface NativeAdListener {
        void onNoAD(AdError error);

        void onADLoaded(List<NativeADDataRef> list);

        void onADStatusChanged(NativeADDataRef ad);

        void onADError(NativeADDataRef ad, AdError error);
    }
}
