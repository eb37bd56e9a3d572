/*
 * Receives ad load results; implementers must handle loaded and error, while closed and clicked
 * default to empty bodies.
 */
package com.yf.soybean.ad;

/**
 * 广告加载的回调; data是广告SDK返回的广告对象
 */
public interface AdDataCallback {

    void onAdLoaded(Object data);

    void onAdError(Object data, Object error);

    default void onAdClosed(Object data) {
    }

    default void onAdClicked(Object data) {
    }
}
