/*
 * Describes why a download failed. The ErrorType is fixed at construction, while the response
 * code, file and url are optional details added through setters. Only the type can be read back
 * from this class.
 */
package com.yr.zjdq.download;

import java.io.File;

/**
 * 下载失败的原因
 */
public class DownloadError {

    public enum ErrorType {
        /** 无网络 */
        NETWORK_ERROR,
        /** SD卡未挂载 */
        SDCARD_UNMOUNTED,
        /** 下载地址错误 */
        URL_ERROR,
        /** 服务器返回错误 */
        SERVICE_ERROR,
        /** 创建文件失败 */
        CREATEFILE_ERROR,
        /** 剩余空间不足 */
        FREESPACE_LACK,
        /** 下载被停止 */
        STOP_DOWNLOAD,
        /** 该地址已在下载 */
        REPEAT_DOWNLOAD,
        /** 下载超时无进度 */
        TIMEOUT_DOWN,
        /** 其他错误 */
        UNDEFINED_ERROR
    }

    private ErrorType mErrorType;

    /**
     * Stays 0 until setResponseCode is called.
     */
    private int mResponseCode;

    private File mFile;

    private String mUrl;

    public DownloadError(ErrorType errorType) {
        mErrorType = errorType;
    }

    public ErrorType getErrorType() {
        return mErrorType;
    }

    public void setResponseCode(int responseCode) {
        mResponseCode = responseCode;
    }

    public void setFile(File file) {
        mFile = file;
    }

    public void setUrl(String url) {
        mUrl = url;
    }
}
