package com.yr.zjdq;

import android.os.Environment;

import java.io.File;

public class AppConfig {
    //包名
    public static final String APPLICATION_ID = "com.yr.zjdq";
    
    public static boolean DEFAULT_SHOW_AD = true;

    /**
     * 是否是市场版
     */
    public static boolean IS_MARKET;
    /**
     * 开发渠道名称
     */
    public static final String DEFAULT_CHANNEL_NAME = "开发渠道";

    /**
     * 加密计算KEY
     */
    public static final String SHARE_KEY = "YOUR_SHARE_KEY";

    /**
     * 加密生成M3U8的KEY
     */
    public static final String M3U8_KEY = "YOUR_M3U8_KEY";

    //缓存地址
    public static final String QY_CACHE_DIR = "zjdq_cache";

    //默认ok http 缓存大小
    public static final int OK_HTTP_CACHE_SIZE = 1024 * 1024 * 400;

    //默认超时时间
    public static final int TIME_OUT = 20;

    //默认的缓存地址
    public static final String DEFAULT_CACHE_PATH = Environment.getExternalStorageDirectory() + File.separator
            + QY_CACHE_DIR + File.separator;

    //默认的webview路径地址
    public static final String DEFAULT_QY_WEB_PATH = DEFAULT_CACHE_PATH + "js_webview" + File.separator;


    //默认下载地址
    public static String DEFAULT_SAVE_DOWNLOAD_FILE_PATH = Environment.getExternalStorageDirectory()
            + File.separator + "video_cache" + File.separator;

    //默认下载更新APK
    public static final String DEFAULT_UPDATE_APK_NAME = "video-install.apk";

    //默认下载更新APK路径
    public static final String DEFAULT_UPDATE_APK_PATH = DEFAULT_CACHE_PATH ;

    //默认走代码解析的表单请求参数
    public static final String SECRET_FORM_NAME = "par";

    /**
     * 默认的M3U8 文件名称
     */
    public static final String DEFAULT_M3U8_FILE_NAME = "local.m3u8";

    /**
     * 本地m3u8的uri
     */
    public static final String M3U8_DOWN_URI = "http://127.0.0.8";

    /**
     * m3u8下载端口
     */
    public static final int M3U8_DOWN_PORT = 8691;

    /**
     * 默认ok http 保存路径
     */
    public static final String DEFAULT_SAVE_OK_HTTP_PATH = DEFAULT_CACHE_PATH + "okhttp" +File.separator;

    /**
     * 是否有打开淘宝toast过
     */
    public static boolean isOpenTaobaoTips = true;
}
