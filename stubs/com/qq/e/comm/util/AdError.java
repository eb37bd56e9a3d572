// Stand-in for the GDT (Tencent Guangdiantong) ad SDK, com.qq.e.union:union (not served by any registry): com.qq.e.comm.util.AdError.
package com.qq.e.comm.util;

/**
 * Why an ad request failed: the SDK's error code and message.
 */
public class AdError {

    private final int mErrorCode;
    private final String mErrorMsg;

    public AdError(int errorCode, String errorMsg) {
        mErrorCode = errorCode;
        mErrorMsg = errorMsg;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getErrorMsg() {
        return mErrorMsg;
    }
}
