/*
 * Keeps one process-wide advertisement config in memory, persists each non-null value set here
 * through CacheStore, and on the first read that finds nothing in memory falls back to the cached
 * copy. Setting a config also forwards the trigger of its getAdvertisementHostSplash2 host to
 * AppForegroundTracker when that trigger is positive.
 */
package com.app.videos;

import com.app.videos.bean.advertisement.VideosAdvertisementConfig;
import com.app.videos.bean.advertisement.VideosAdvertisementHost;
import com.a.videos.manager.AppForegroundTracker;

public class AdvertisementConfigHolder {
    private static AdvertisementConfigHolder instance;
    public static synchronized AdvertisementConfigHolder getInstance() {
        if (instance == null) {
            synchronized (AdvertisementConfigHolder.class) {
                if (instance == null) {
                    instance = new AdvertisementConfigHolder();
                }
            }
        }
        return instance;
    }

    private AdvertisementConfigHolder() {
    }

    private boolean loaded;
    private VideosAdvertisementConfig config;

    public void setConfig(VideosAdvertisementConfig config) {
        this.config = config;
        if (this.config != null) {
            VideosAdvertisementHost host = this.config.getAdvertisementHostSplash2();
            // Only positive triggers are forwarded: a trigger of 3 calls setActivityId(3), while 0
            // or a negative value leaves the tracker unchanged.
            if (host != null && host.getTriggerInt() > 0) {
                AppForegroundTracker.getInstance().setActivityId(host.getTriggerInt());
            }
            CacheStore.getInstance().put("azj.cache.group.config", "advertisement", this.config);
        }
    }

    public VideosAdvertisementConfig getConfig() {
        // loaded limits the disk read to one attempt, so a missing cache entry is not read again
        // on every call.
        if (config == null && !loaded) {
            config = CacheStore.getInstance().get("azj.cache.group.config", "advertisement", VideosAdvertisementConfig.class);
            loaded = true;
        }
        return config;
    }
}
