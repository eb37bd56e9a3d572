// Stand-in for the GDT (Tencent Guangdiantong) ad SDK, com.qq.e.union:union (not served by any registry): com.qq.e.ads.nativ.NativeMediaADData.
package com.qq.e.ads.nativ;

import com.qq.e.ads.contentad.ContentAdData;

/**
 * A loaded native ad that may carry a video, played in a MediaView.
 */
public interface NativeMediaADData extends NativeADDataRef, ContentAdData {
    boolean isVideoAD();

    boolean isVideoLoaded();

    boolean isPlaying();

    void bindView(MediaView view, boolean useDefaultController);

    void play();

    void setVolumeOn(boolean on);

    void setMediaListener(MediaListener listener);
}
