/*
 * Pass-through mapper that stores an application configuration result as a side effect and returns
 * the same object unchanged. apply caches the configuration under a fixed group and key, hands it
 * to the configuration helper, then writes its parameter section into configuration preferences.
 * insertParamConfig writes every key on each call, putting an empty string or a default in place
 * of blank values, so values from an earlier configuration are always overwritten.
 */
package com.yr.zjdq.retrofit.function;

import com.js.movie.Mapper;
import com.yr.zjdq.advertisement.AZJApplicationConfigHelper;
import com.yr.zjdq.bean.ApplicationConfigResult;
import com.yr.zjdq.bean.config.AZJApplicationConfig;
import com.yr.zjdq.bean.config.AZJParamConfig;
import com.yr.zjdq.helper.AZJCacheHelper;
import com.yr.zjdq.preferences.AZJConfigPreferencesHelper;
import com.yr.zjdq.util.Base64Utils;

/**
 * 配置
 */
public class ApplicationConfigFunction implements Mapper<ApplicationConfigResult, ApplicationConfigResult> {

    @Override
    public ApplicationConfigResult apply(ApplicationConfigResult o) {
        // 配置
        AZJApplicationConfig applicationConfig = o.getData();
        // 缓存配置
        AZJCacheHelper.getInstance().putCache("zjdq.cache.group.config", "application", applicationConfig);
        AZJApplicationConfigHelper.getInstance().saveApplicationConfig(applicationConfig);
        // 参数配置
        AZJParamConfig paramConfig = applicationConfig.getParamConfig();
        if (paramConfig != null) {
            insertParamConfig(paramConfig);
        }
        return o;
    }

    /**
     * 插入参数
     */
    private void insertParamConfig(AZJParamConfig paramConfig) {
        if (paramConfig == null) {
            return;
        }

        // 接口校验参数
        String abi = paramConfig.getApiVerifyParam();
        // A blank verify parameter is stored as an empty string rather than skipped; a non-blank
        // one is stored Base64-encoded.
        if (abi != null && abi.trim().length() > 0) {
            AZJConfigPreferencesHelper.putStringSync("sp_key_abi", Base64Utils.encodedText(abi));
        } else {
            AZJConfigPreferencesHelper.putStringSync("sp_key_abi", "");
        }
        // 阻塞时间
        String blockingTimes = paramConfig.getBlockingTimes();
        // A missing or blank blocking time falls back to the string "10"; the value is stored as
        // text, not as a number.
        if (blockingTimes != null && blockingTimes.trim().length() > 0) {
            AZJConfigPreferencesHelper.putStringSync("sp_key_blocking_time", blockingTimes);
        } else {
            AZJConfigPreferencesHelper.putStringSync("sp_key_blocking_time", String.valueOf(10));
        }
        // 渠道失败数
        String channelFailTimes = paramConfig.getChannelFailTimes();
        // A missing or blank channel failure count falls back to "4", also stored as a string.
        if (channelFailTimes != null && channelFailTimes.trim().length() > 0) {
            AZJConfigPreferencesHelper.putStringSync("sp_key_channel_fail_times", channelFailTimes);
        } else {
            AZJConfigPreferencesHelper.putStringSync("sp_key_channel_fail_times", String.valueOf(4));
        }
        // 下载超时
        AZJConfigPreferencesHelper.putIntSync("sp_down_timeout", paramConfig.getDownloadTimeoutInt());
        // 是否审核
        AZJConfigPreferencesHelper.putBooleanSync("SP_KEY_IS_EXAMINE", 1 == paramConfig.getIsExamineInt());
        // 是否验证包名
        AZJConfigPreferencesHelper.putBooleanSync("sp_key_is_app_package_name_check", 1 == paramConfig.getIsPackageCheckInt());
    }

}
