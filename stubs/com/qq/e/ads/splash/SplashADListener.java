// Stand-in for the GDT (Tencent Guangdiantong) ad SDK, com.qq.e.union:union (not served by any registry): com.qq.e.ads.splash.SplashADListener.
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

public interface SplashADListener {
    void onADDismissed();

    void onNoAD(AdError error);

    void onADPresent();

    void onADClicked();

    void onADTick(long millisUntilFinished);
}
