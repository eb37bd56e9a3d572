package com.yr.zjdq;

public interface ConstantField {
    String QY_BROWSER = "PHBrowser";
    String QY_BROWSER_VERSION = "PHBrowserVersion";

    //常用key
    String URL = "url";

    //js 调取对象名称
    String JAVA_QY = "java_qy";

    //请求码打开videoPlayer
    int REQUEST_CODE_TO_VIDEO_PLAYER = 0x90;

    //手机号验证正则表达式
    String MOBILE_REGEX = "^((13[0-9])|(14[5,7,9])|(15[^4])|(18[0-9])|(17[0,1,3,5,6,7,8]))\\d{8}$";

    // JS调取的接口方法枚举值key
    String TYPE = "type";
    // JS调取的接口方法参数key
    String CARD_INFO = "CARD_INFO";
    String CARD_POSITION = "CARD_POSITION";

    // SharedPreferences key
    String SP_KET_LAST_APP_VERSION = "sp_ket_last_app_version";
    String SP_KEY_HOME_LOAD_DATA_USER = "sp_key_home_load_data_user";
    String SP_KEY_CITY_JS = "sp_key_city_js";

    String SP_KEY_IP_TYPE = "sp_key_ip_typepro";
    String SP_KEY_UNIQUE_DEVICE_ID = "sp_key_unique_device_id";
    String SP_KEY_UMENG_DEVICE_TOKEN = "sp_key_umeng_device_token";
    String SP_KEY_CATCH_TV_GUIDE = "sp_key_catch_tv_show_guide";
    String SP_KEY_LIKE_SHOW_USED = "sp_key_like_show_used";
    String SP_KEY_LIKE_CLICK_USED = "sp_key_like_click_used";
    String SP_KEY_SEARCH_SHOW_USED = "sp_key_search_show_used";
    String SP_KEY_SEARCH_CLICK_USED = "sp_key_search_click_used";
    String SP_KEY_VIDEO_PLAY_START_USED = "sp_key_video_play_start_used";
    String SP_KEY_VIDEO_PLAY_ERROR_USED = "sp_key_video_play_error_used";
    String SP_KEY_VIDEO_PLAY_OK_USED = "sp_key_video_play_ok_used";
    String SP_KEY_VIDEO_DOWN_START = "sp_key_video_down_start";
    String SP_KEY_VIDEO_DOWN_ERROR = "sp_key_video_down_error";
    String SP_KEY_VIDEO_DOWN_OK = "sp_key_video_down_ok";
    String SP_KEY_GUESS_YOU_LIKE_POP_FIRST_OPEN ="sp_key_guess_you_like_pop_first_open";
    String SP_KEY_START_JSON = "sp_key_start_data";
    String SP_KEY_RUNTIMES_KEY = "sp_key_runtimes_key";
    String SP_KEY_RUNTIMES_OLD_DAY = "sp_key_runtimes_old_day";
    String SP_KEY_IS_SAVE_RUNTIMES_KEY = "sp_key_is_save_runtimes_key";


    String SP_KEY_MEANWHILE_DOWN ="sp_key_meanwhile_down";

    String SP_KEY_RESTART_TIME ="sp_key_restart_time";
    String SP_KEY_IS_EXAMINE ="SP_KEY_IS_EXAMINE";
    String SP_KEY_SEARCH_LOAD_DATA_USER ="sp_key_search_load_data_user";

    /**
     * 视频详情数据
     */
    String SP_KEY_VIDEO_DETAILS_LOAD_DATA_USER ="sp_key_video_details_load_data_user";

    String SP_KEY_IS_PLAY_VIDEO_SPREAD_ITS_TAIL ="sp_key_is_play_video_spread_ist_tail";

    String SP_KEY_ON_RESUME_TIME = "sp_key_on_resume_time";
    String SP_KEY_ON_PAUSE_TIME = "sp_key_on_pause_time";

    String SP_KEY_ABI = "sp_key_abi";

    String SP_KEY_STORAGE = "sp_key_storage";

    String SP_KEY_START_TIME = "sp_key_start_time";

    String SP_KEY_IS_STATISTICS = "sp_key_is_statistics";
    String SP_KEY_IS_PLAYING_SHARE = "sp_key_is_playing_share";
    String SP_KEY_IS_STATISTICS_RECORD_TIME = "sp_key_is_statistics_record_time";

    String SP_KEY_IS_STATISTICS_RECORD_SEARCH = "sp_key_is_statistics_record_search";
    String SP_KEY_IS_STATISTICS_RECORD_PLAY = "sp_key_is_statistics_record_play";
    String SP_KEY_IS_STATISTICS_RECORD_DOWN = "sp_key_is_statistics_record_down";
    String SP_KEY_IS_STATISTICS_RECORD_LIKE = "sp_key_is_statistics_record_like";
    String SP_KEY_IS_APP_PACKAGE_NAME_CHECK = "sp_key_is_app_package_name_check";


    String SP_KEY_DOWN_TIEMOUT = "sp_down_timeout";

    //免流量下载
    String SP_KEY_NO_WIFI_DOWN = "NO_WIFI_DOWN";

    String SP_KEY_SCHEDULE_GUIDE = "sp_key_schedule_show_guide";

    String SP_KEY_BLOCKING_TIME = "sp_key_blocking_time";

    String SP_KEY_CHANNEL_FAIL_TIMES = "sp_key_channel_fail_times";

    String SP_KEY_MAIN_AD_IS_START = "sp_key_main_ad_is_start";
    //保存广告播放用户是否点过关闭和是否首次开启APP用户
    String SP_KEY_AD_END_PLAY_USER = "sp_key_ad_end_play_user";
    String SP_KEY_NO_AD_TIME = "sp_key_no_ad_time";
    String SP_KEY_LAST_VS = "sp_key_last_vs";
    String SP_KEY_JUMP_START_END_VIDEO = "sp_key_jump_start_video";

    String SP_KEY_SEARCH_VIDEO_HISTORY = "sp_key_search_video_history";
    String SP_KEY_DOWN_ERROR_JSON = "sp_key_down_error_json";

    String SP_KEY_JUMP_NO_VIDEO_AD = "sp_key_jump_no_video_ad";

    String SP_KEY_GUESS_YOU_LIKE_LOAD_SUM = "sp_key_guess_you_like_load_sum";

    String SP_KEY_DLNA_DEVICE = "sp_key_dlna_device";

    String SHARE_PREFERENCE_GROUP_AZJ = "share.preference.group.azj";
    String SHARE_PREFERENCE_KEY_INSERT_AD_DISPLAY_NUMBER = "share.preference.key.insert.ad.display.number";
    String SHARE_PREFERENCE_KEY_INSERT_AD_DISPLAY_DATE = "share.preference.key.insert.ad.display.date";

    //本地存储用户信息
    String SHARE_KEY_USER_UID = "share_key_user_uid";
    String SHARE_KEY_USER_TOKEN = "share_key_user_token";
    String SHARE_KEY_USER_TYPE = "share_key_user_type";
    String SHARE_KEY_USER_NICKNAME = "share_key_user_nickname";
    String SHARE_KEY_USER_AVATAR = "share_key_user_avatar";
    String SHARE_KEY_USER_MOBILE = "share_key_user_mobile";
    String SHARE_KEY_USER_GENDER = "share_key_user_gender";
    String SHARE_KEY_USER_NICKNAME_WX = "share_key_user_nickname_wx";
    String SHARE_KEY_USER_UID_WX = "share_key_user_uid_wx";
    String SHARE_KEY_USER_NICKNAME_QQ = "share_key_user_nickname_qq";
    String SHARE_KEY_USER_UID_QQ = "share_key_user_uid_qq";

}
