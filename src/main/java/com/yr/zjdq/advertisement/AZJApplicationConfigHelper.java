/*
 * Lazily created, process-wide holder for the application config. A saved value is kept in memory.
 * Otherwise the first read falls back to the "application" entry of the "zjdq.cache.group.config"
 * cache group.
 */
package com.yr.zjdq.advertisement;

import com.yr.zjdq.bean.config.AZJApplicationConfig;
import com.yr.zjdq.helper.AZJCacheHelper;

public class AZJApplicationConfigHelper {
    private static AZJApplicationConfigHelper sHelper;

    private AZJApplicationConfig mApplicationConfig;
    /**
     * Limits the cache lookup to one attempt. A null result from it stays null on later calls
     * until saveApplicationConfig supplies a config.
     */
    private boolean mLoadCache;

    public static synchronized AZJApplicationConfigHelper getInstance() {
        if (sHelper == null) {
            synchronized (AZJApplicationConfigHelper.class) {
                if (sHelper == null) {
                   sHelper = new AZJApplicationConfigHelper();
                }
            }
        }
        return sHelper;
    }

    private AZJApplicationConfigHelper() {

    }

    public void saveApplicationConfig(AZJApplicationConfig config) {
        this.mApplicationConfig = config;
    }

    public AZJApplicationConfig getApplicationConfig() {
        if (mApplicationConfig == null && !mLoadCache) {
            AZJCacheHelper cacheHelper = AZJCacheHelper.getInstance();
            mApplicationConfig = cacheHelper.getCache("zjdq.cache.group.config", "application", AZJApplicationConfig.class);
            mLoadCache = true;
        }
        return mApplicationConfig;
    }
}
