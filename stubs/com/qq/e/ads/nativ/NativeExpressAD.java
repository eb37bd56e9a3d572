// Stand-in for the GDT (Tencent Guangdiantong) ad SDK, com.qq.e.union:union (not served by any registry): com.qq.e.ads.nativ.NativeExpressAD.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

import java.util.List;

/**
 * A native express ad request. No ad network is reached here: every load answers "no ad", on the
 * main thread, as the SDK answers asynchronously.
 */
public class NativeExpressAD {

    private final NativeExpressADListener mListener;

    public NativeExpressAD(Context context, ADSize adSize, String appId, String posId, NativeExpressADListener listener) {
        mListener = listener;
    }

    public void loadAD(int count) {
        new Handler(Looper.getMainLooper()).post(() -> mListener.onNoAD(new AdError(5004, "没有匹配的广告")));
    }

    public interface NativeExpressADListener {
        void onNoAD(AdError error);

        void onADLoaded(List<NativeExpressADView> list);

        void onRenderFail(NativeExpressADView view);

        void onRenderSuccess(NativeExpressADView view);

        void onADExposure(NativeExpressADView view);

        void onADClicked(NativeExpressADView view);

        void onADClosed(NativeExpressADView view);

        void onADLeftApplication(NativeExpressADView view);

        void onADOpenOverlay(NativeExpressADView view);

        void onADCloseOverlay(NativeExpressADView view);
    }
}
