/*
 * Lazily created, process-wide holder for the advertisement config. A value saved in memory wins.
 * Otherwise the first read pulls the config from the "advertisement" entry of the
 * "zjdq.cache.group.config" cache group and keeps it.
 */
package com.yr.zjdq.advertisement;

import com.yr.zjdq.bean.advertisement.AZJAdvertisementConfig;
import com.yr.zjdq.helper.AZJCacheHelper;

public class AZJAdvertisementHelper {
    private static AZJAdvertisementHelper sHelper;

    private AZJAdvertisementConfig mAdvertisementConfig;
    /**
     * Set after the first cache read so the cache is queried at most once. If that read yields
     * null, later calls return null without asking the cache again, until saveAdvertisementConfig
     * stores a value.
     */
    private boolean mLoadCache;

    public static synchronized AZJAdvertisementHelper getInstance() {
        if (sHelper == null) {
            synchronized (AZJAdvertisementHelper.class) {
                if (sHelper == null) {
                   sHelper = new AZJAdvertisementHelper();
                }
            }
        }
        return sHelper;
    }

    private AZJAdvertisementHelper() {

    }

    public void saveAdvertisementConfig(AZJAdvertisementConfig config) {
        this.mAdvertisementConfig = config;
    }

    public AZJAdvertisementConfig getAdvertisementConfig() {
        if (mAdvertisementConfig == null && !mLoadCache) {
            AZJCacheHelper cacheHelper = AZJCacheHelper.getInstance();
            mAdvertisementConfig = cacheHelper.getCache("zjdq.cache.group.config", "advertisement", AZJAdvertisementConfig.class);
            mLoadCache = true;
        }
        return mAdvertisementConfig;
    }
}
