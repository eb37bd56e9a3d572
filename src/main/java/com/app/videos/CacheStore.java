/*
 * Stores objects as JSON inside Volley DiskBasedCache directories under the app's files directory,
 * one directory per group name joined with the suffix from AppUtils.getCacheSuffix. put serialises
 * the value with Gson and wraps the bytes in a cache entry. get reads the entry back and
 * deserialises it into the requested class or type, and returns null for a null group or key, a
 * missing entry, missing data or a parse error. init must run first, because both the suffix and
 * the files directory come from the saved context.
 */
package com.app.videos;

import android.content.Context;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HttpHeaderParser;
import com.app.videos.util.AppUtils;
import com.google.gson.Gson;

import java.io.File;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class CacheStore {

    private static CacheStore instance;
    public static synchronized CacheStore getInstance() {
        if (null == instance) {
            synchronized (CacheStore.class) {
                if (null == instance) {
                    instance = new CacheStore();
                }
            }
        }
        return instance;
    }

    private CacheStore() {
    }

    private Context context;

    public void init(Context context) {
        this.context = context;
    }

    public <T> T get(String group, String key, Class<T> cls) {
        if (group == null || key == null) {
            return null;
        }
        DiskBasedCache cache = getCache(group + AppUtils.getCacheSuffix(context));
        if (null == cache) {
            return null;
        }
        Cache.Entry entry = cache.get(key);
        if (null == entry) {
            return null;
        }
        if (null == entry.data) {
            return null;
        }
        try {
            // Bytes are decoded with the platform default charset, which matches the getBytes call
            // in put; parse failures go to ErrorReporter and end in null.
            return getGson().fromJson(new String(entry.data), cls);
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
        return null;
    }

    /**
     * This overload takes a full Type so that generic collections can be read back, for example a
     * type built from a Gson TypeToken.
     */
    public <T> T get(String group, String key, Type type) {
        if (group == null || key == null) {
            return null;
        }
        DiskBasedCache cache = getCache(group + AppUtils.getCacheSuffix(context));
        if (null == cache) {
            return null;
        }
        Cache.Entry entry = cache.get(key);
        if (null == entry) {
            return null;
        }
        if (null == entry.data) {
            return null;
        }
        try {
            return getGson().fromJson(new String(entry.data), type);
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
        return null;
    }

    public boolean put(String group, String key, Object value) {
        if (value == null) {
            return false;
        }
        if (group == null || key == null) {
            return false;
        }
        DiskBasedCache cache = getCache(group + AppUtils.getCacheSuffix(context));
        if (null == cache) {
            return false;
        }
        String text = getGson().toJson(value);
        byte[] data = text.getBytes();
        // An empty serialised form is refused and reported as false, so no empty entry is written.
        if (data.length <= 0) {
            return false;
        }
        // HttpHeaderParser builds a Cache.Entry from a bare NetworkResponse that holds the bytes
        // as its data, which is what get later decodes.
        cache.put(key, HttpHeaderParser.parseCacheHeaders(new NetworkResponse(data)));
        return true;
    }

    private DiskBasedCache getCache(String group) {
        DiskBasedCache cache = null;
        if (getCaches().containsKey(group)) {
            cache = getCaches().get(group);
        }
        if (null != cache) {
            return cache;
        }
        File cacheFile = new File(getCacheDir(), group);
        cache = new DiskBasedCache(cacheFile);
        // initialize scans the directory so that entries written in earlier runs can be found; the
        // instance is then kept in caches and reused for that group name.
        cache.initialize();
        getCaches().put(group, cache);
        return cache;
    }

    private Map<String, DiskBasedCache> caches;
    private Map<String, DiskBasedCache> getCaches() {
        if (null == caches) {
            caches = new HashMap<>();
        }
        return caches;
    }

    private File cacheDir;
    private File getCacheDir() {
        if (null == cacheDir) {
            cacheDir = context.getFilesDir();
        }
        return cacheDir;
    }

    private Gson gson;
    private Gson getGson() {
        if (null == gson) {
            gson = new Gson();
        }
        return gson;
    }
}
