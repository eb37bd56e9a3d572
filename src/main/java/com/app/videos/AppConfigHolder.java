/*
 * Holds the application config and the private ad config for the whole process. The application
 * config is written to CacheStore whenever a non-null value is set, and it is read back from there
 * on the first read that finds nothing in memory. The private ad config lives only in memory and
 * is replaced by a fresh default object when absent.
 */
package com.app.videos;

import com.app.videos.bean.config.VideosApplicationConfig;
import com.app.videos.bean.config.VideosPrivateAdConfig;

public class AppConfigHolder {

    private static AppConfigHolder instance;
    public static synchronized AppConfigHolder getInstance() {
        if (instance == null) {
            synchronized (AppConfigHolder.class) {
                if (instance == null) {
                    instance = new AppConfigHolder();
                }
            }
        }
        return instance;
    }

    private AppConfigHolder() {
    }

    private boolean loaded;
    private VideosApplicationConfig applicationConfig;

    public void setApplicationConfig(VideosApplicationConfig applicationConfig) {
        this.applicationConfig = applicationConfig;
        if (this.applicationConfig != null) {
            CacheStore.getInstance().put("azj.cache.group.config", "application", this.applicationConfig);
        }
    }

    public VideosApplicationConfig getApplicationConfig() {
        // Reads the cache at most once; after that a null result stays null until
        // setApplicationConfig supplies a value.
        if (applicationConfig == null && !loaded) {
            applicationConfig = CacheStore.getInstance().get("azj.cache.group.config", "application", VideosApplicationConfig.class);
            loaded = true;
        }
        return applicationConfig;
    }

    private VideosPrivateAdConfig privateAdConfig;
    public void setPrivateAdConfig(VideosPrivateAdConfig privateAdConfig) {
        this.privateAdConfig = privateAdConfig;
    }

    public VideosPrivateAdConfig getPrivateAdConfig() {
        // Never returns null: passing null to the setter just makes the next read build a new
        // default object.
        if (privateAdConfig == null) {
            privateAdConfig = new VideosPrivateAdConfig();
        }
        return privateAdConfig;
    }
}
