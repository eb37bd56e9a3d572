// Stand-in for the GDT (Tencent Guangdiantong) ad SDK, com.qq.e.union:union (not served by any registry): com.qq.e.comm.util.AdError.
package com.qq.e.comm.util;

/**
 * Why an ad request failed: the SDK's error code and message. The app reads neither.
 */
public class AdError {

    public AdError(int errorCode, String errorMsg) {
    }
}
