/*
 * Process-wide holder for the Soybean config. The server config is stored through setConfig, and
 * every read goes through getCurrentConfig. Until a config is set, or if it is set to null, each
 * read is answered from a locally built default instead.
 */
package com.yf.soybean.manager;

import android.content.Context;

import com.yf.soybean.StartupHelper;
import com.yf.soybean.config.SoybeanConfig;
import com.yf.soybean.config.SoybeanConfigPlay;
import com.yf.soybean.config.SoybeanConfigShare;

/**
 * 保存启动时从服务器拉到的Soybean配置; 没有拉到时使用本地默认配置
 */
public class AppConfigManager {

    private static AppConfigManager instance;
    /**
     * Stays null until setConfig is called; null means the local default is used.
     */
    private SoybeanConfig config;

    private AppConfigManager() {
    }

    public static synchronized AppConfigManager getInstance() {
        if (instance == null) {
            instance = new AppConfigManager();
        }
        return instance;
    }

    public void setConfig(SoybeanConfig config) {
        this.config = config;
    }

    private SoybeanConfig getCurrentConfig() {
        // The fallback is rebuilt on each call, so nothing written to a returned local config
        // persists between reads.
        return config == null ? getLocalConfig() : config;
    }

    /**
     * context可以为空(列表的item provider在创建时就读取)
     */
    public SoybeanConfigPlay getConfig(Context context) {
        // The context argument is never read, which is why passing null is allowed.
        return getCurrentConfig().getPlayConfig();
    }

    public SoybeanConfigShare getShareConfig() {
        return getCurrentConfig().getShareConfig();
    }

    //本地默认配置
    public SoybeanConfig getLocalConfig() {
        SoybeanConfigPlay playConfig = new SoybeanConfigPlay();
        playConfig.setAdRequestInterval("120");
        SoybeanConfigShare shareConfig = new SoybeanConfigShare();
        shareConfig.setAppLink(StartupHelper.HOST);
        shareConfig.setAppShare("好看的段子、趣图和短视频都在这里");
        // The content link ends in "content_id=", so a content id can be appended directly; for
        // example, id 42 gives HOST + "share?content_id=42".
        shareConfig.setContentLink(StartupHelper.HOST + "share?content_id=");
        shareConfig.setContentShare("发现一条有趣的内容，快来看看");
        SoybeanConfig localConfig = new SoybeanConfig();
        localConfig.setPlayConfig(playConfig);
        localConfig.setShareConfig(shareConfig);
        return localConfig;
    }
}
