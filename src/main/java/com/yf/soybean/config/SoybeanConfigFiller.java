/*
 * Patches a SoybeanConfig received from the server with defaults from AppConfigManager's local
 * config, working as an RxJava Function so it can sit in a map step. The raw apply casts its
 * argument to LocalResponse and delegates to the typed apply. The typed apply edits the config in
 * place in a fixed order: play settings, then share settings, then guide entries, before storing
 * it back on the response. A missing config is replaced wholesale; a present one keeps every field
 * the server sent except where the rules below fill or clamp it.
 */
package com.yf.soybean.config;

import com.yf.soybean.manager.AppConfigManager;
import com.yf.soybean.rxjava.response.LocalResponse;

import java.util.Map;

import io.reactivex.functions.Function;

/**
 * 如果系统从服务器接到的Soybean配置信息有缺失，用此方法补默认值
 */

public class SoybeanConfigFiller implements Function {

    @Override
    public Object apply(Object o) throws Exception {
        // Throws ClassCastException if the stream delivers anything other than a LocalResponse.
        return apply((LocalResponse) o);
    }

    public LocalResponse<SoybeanConfig> apply(LocalResponse<SoybeanConfig> response) throws Exception {

        SoybeanConfig localConfig = AppConfigManager.getInstance().getLocalConfig();
        SoybeanConfig config = response.getData();

        //服务器没有返回config的值，直接使用本地默认的值
        if (config == null) {
            // With no config at all the whole local default is used as is, with no clamping or
            // guide fixes applied.
            response.setData(localConfig);
            return response;
        }

        //PlayConfig
        SoybeanConfigPlay playConfig = config.getPlayConfig();
        if (playConfig == null) {
            //没有返回playConfig，使用本地默认的
            config.setPlayConfig(localConfig.getPlayConfig());
        } else {
            int adRequestInterval = playConfig.getAdRequestIntervalInt();// max(120, getAdRequestInterval)
            // Clamps the ad interval to at least 120: a server value giving 60 becomes "120",
            // while 300 stays "300".
            playConfig.setAdRequestInterval(String.valueOf(Math.max(120, adRequestInterval)));
            config.setPlayConfig(playConfig);
        }

        //ShareConfig
        SoybeanConfigShare shareConfig = config.getShareConfig();
        if (shareConfig == null) {
            // Share fields are filled one by one and only when null, so an empty string from the
            // server is kept; filling requires the local config to have a share config.
            config.setShareConfig(localConfig.getShareConfig());
        } else {
            //appLink
            if (shareConfig.getAppLink() == null) {
                shareConfig.setAppLink(localConfig.getShareConfig().getAppLink());
            }
            //appShare
            if (shareConfig.getAppShare() == null) {
                shareConfig.setAppShare(localConfig.getShareConfig().getAppShare());
            }
            //contentLink
            if (shareConfig.getContentLink() == null) {
                shareConfig.setContentLink(localConfig.getShareConfig().getContentLink());
            }
            //contentShare
            if (shareConfig.getContentShare() == null) {
                shareConfig.setContentShare(localConfig.getShareConfig().getContentShare());
            }
            config.setShareConfig(shareConfig);
        }

        /**
         * 如果intent字段是空的，设为首页地址
         */
        Map<String, SoybeanConfigGuide> guideMap = config.getGuideConfig();
        if (guideMap != null) {
            // Only keys "1" to "4" are checked; a null or blank intent becomes the home deep link,
            // while other keys and a null map pass through unchanged.
            SoybeanConfigGuide guideConfig1 = guideMap.get(String.valueOf(1));
            if (guideConfig1 != null) {
                if (guideConfig1.getIntent() == null || guideConfig1.getIntent().trim().length() <= 0) {
                    guideConfig1.setIntent("soybean://www.soybean.com/home");
                    guideMap.put(String.valueOf(1), guideConfig1);
                }
            }

            SoybeanConfigGuide guideConfig2 = guideMap.get(String.valueOf(2));
            if (guideConfig2 != null) {
                if (guideConfig2.getIntent() == null || guideConfig2.getIntent().trim().length() <= 0) {
                    guideConfig2.setIntent("soybean://www.soybean.com/home");
                    guideMap.put(String.valueOf(2), guideConfig2);
                }
            }

            SoybeanConfigGuide guideConfig3 = guideMap.get(String.valueOf(3));
            if (guideConfig3 != null) {
                if (guideConfig3.getIntent() == null || guideConfig3.getIntent().trim().length() <= 0) {
                    guideConfig3.setIntent("soybean://www.soybean.com/home");
                    guideMap.put(String.valueOf(3), guideConfig3);
                }
            }

            SoybeanConfigGuide guideConfig4 = guideMap.get(String.valueOf(4));
            if (guideConfig4 != null) {
                if (guideConfig4.getIntent() == null || guideConfig4.getIntent().trim().length() <= 0) {
                    guideConfig4.setIntent("soybean://www.soybean.com/home");
                    guideMap.put(String.valueOf(4), guideConfig4);
                }
            }
        }
        config.setGuideConfig(guideMap);

        response.setData(config);
        return response;
    }

}
