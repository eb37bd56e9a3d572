package com.yr.zjdq;

public class UriConfig {
    public static final String QY_H5_HEAD_URL = "http://h5.";//H5头部


    public static final String VIDEO_API_VERSION = "v1.0";//API的版本号

    /** H5 地址域名 */
    public static String MAIN_DOMAIN = "media-host.example:82";

    /** 管理后台地址 */
    public static String MANAGE_URL = "http://aadold." + MAIN_DOMAIN + "/";

    /** 数据接口地址 */
    public static String DOMAIN_VIDEO = "http://api." + MAIN_DOMAIN + "/";

    /** 找片接口地址 推广 */
    public static String PROMOTE_VIDEO = "http://faxian." + MAIN_DOMAIN + "/";

    /** 首页地址 */
    public static String MAIN_URL = "http://app." + MAIN_DOMAIN + "/";

    /** 影片搜索的URL  */
    public static String SEARCH_VIDEOS_URL = QY_H5_HEAD_URL + MAIN_DOMAIN + "/userback/needPagel.html";//影片信息的Web端链接接口

    /** 用户反馈的URL */
    public static  String USER_FEEDBACK_URL = QY_H5_HEAD_URL + MAIN_DOMAIN + "/userback/index.html";//用户反馈的Web端链接接口

    /** 获取应用配置接口 */
    public static String APPLICATION_CONFIG = "http://cfg." + MAIN_DOMAIN + "/";

    /** 获取广告配置接口 */
    public static String ADVERTISEMENT_CONFIG = "http://aad." + MAIN_DOMAIN + "/";

    //默认城市IP链接
    public static String DEFAULT_IP_CITY = "http://int.dpool.sina.com.cn/iplookup/iplookup.php?format=js";

    /** 默认链接 */
    public static String DEFAULT_HAOWAN = "https://www.partner-site.example?source=2&channel=2";

    /** 统计链接接口 */
    public static String STATISTICS_URL = "http://count.stats-host.example:82/";
}
