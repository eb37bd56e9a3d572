// Stand-in for the GDT (Tencent Guangdiantong) ad SDK, com.qq.e.union:union (not served by any registry): com.qq.e.ads.nativ.NativeADDataRef.
package com.qq.e.ads.nativ;

import android.view.View;

/**
 * A loaded native ad: its texts and image, and the exposure and click reports.
 */
public interface NativeADDataRef {
    String getTitle();

    String getDesc();

    String getImgUrl();

    void onExposured(View view);

    void onClicked(View view);
}
