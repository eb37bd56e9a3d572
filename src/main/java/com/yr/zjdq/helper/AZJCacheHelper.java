/*
 * Stores objects as JSON in Volley DiskBasedCache directories under the app's files dir, one
 * directory per file name with the app version code appended, so each app version reads only its
 * own entries. init(Context) must run before getCache or putCache, because both need the context
 * for the version code and the files dir. Opened caches are kept in a map keyed by the suffixed
 * name and are initialized only once. Reads return null for null arguments, missing entries or
 * JSON that fails to parse.
 */
package com.yr.zjdq.helper;

import android.content.Context;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.js.movie.u1d4eu2c8;
import com.yr.zjdq.util.AppUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 缓存帮助类
 */
public class AZJCacheHelper {

    private static AZJCacheHelper sCacheHelper;
    private Context mContext;

    public synchronized static AZJCacheHelper getInstance() {
        if (sCacheHelper == null) {
            synchronized (AZJCacheHelper.class) {
                if (sCacheHelper == null) {
                    sCacheHelper = new AZJCacheHelper();
                }
            }
        }
        return sCacheHelper;
    }

    private AZJCacheHelper() {

    }

    public void init(Context context) {
        mContext = context;
    }

    private Map<String, DiskBasedCache> mCacheMap;

    private Map<String, DiskBasedCache> getCacheMap() {
        if (mCacheMap == null) {
            mCacheMap = new HashMap<>();
        }
        return mCacheMap;
    }

    public <T> T getCache(String fileName, String key, Class<T> clazz) {
        T result = null;
        if (fileName == null || key == null) {
            return result;
        }
        // Example: name "home" with version code 12 uses directory "home12"; after an update to
        // 13, the "home13" directory is read instead and the old entries are ignored.
        fileName = fileName + AppUtils.getVersionCode(mContext);
        DiskBasedCache diskCache = initCache(fileName);
        if (diskCache == null) {
            return result;
        }
        Cache.Entry entry = diskCache.get(key);
        if (entry != null && entry.data != null) {
            try {
                // Bytes are decoded with the platform default charset, matching the getBytes()
                // call in putCache.
                result = getGson().fromJson(new String(entry.data), clazz);
            } catch (Exception e) {
                u1d4eu2c8.ʼ(e);
                result = null;
            }
        }
        return result;
    }

    public boolean putCache(String fileName, String key, Object object) {
        boolean result = false;
        if (object == null) {
            return result;
        }
        if (fileName == null || key == null) {
            return result;
        }
        fileName = fileName + AppUtils.getVersionCode(mContext);
        DiskBasedCache diskCache = initCache(fileName);
        if (diskCache == null) {
            return result;
        }
        byte[] bytes = getGson().toJson(object).getBytes();
        if (bytes.length <= 0) {
            return result;
        }
        // The entry is built from a NetworkResponse that has no headers. getCache reads only its
        // data field, so any expiry values the entry carries are not checked here.
        diskCache.put(key, HttpHeaderParser.parseCacheHeaders(new NetworkResponse(bytes)));
        result = true;
        return result;
    }

    private DiskBasedCache initCache(String fileName) {
        DiskBasedCache diskCache = null;
        if (getCacheMap().containsKey(fileName)) {
            diskCache = getCacheMap().get(fileName);
        }
        if (diskCache != null) {
            return diskCache;
        }
        File directory = new File(getFilesDir(), fileName);
        diskCache = new DiskBasedCache(directory);
        // initialize() scans the directory so entries written in an earlier run can be read.
        diskCache.initialize();
        getCacheMap().put(fileName, diskCache);
        return diskCache;
    }

    private File mFilesDir;

    private File getFilesDir() {
        if (mFilesDir == null) {
            mFilesDir = mContext.getFilesDir();
        }
        return mFilesDir;
    }

    private Gson mGson;

    private Gson getGson() {
        if (mGson == null) {
            mGson = new Gson();
        }
        return mGson;
    }
}
