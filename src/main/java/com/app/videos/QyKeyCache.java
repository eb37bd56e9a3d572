/*
 * Fetches the key once from NDKUtils.getQyKey and keeps it for the life of the process; a null
 * result is stored as an empty string so the lookup is not repeated.
 */
package com.app.videos;

import android.content.Context;

import com.app.videos.util.NDKUtils;

public class QyKeyCache {

    private static QyKeyCache instance;
    public static synchronized QyKeyCache getInstance() {
        if (instance == null) {
            synchronized (QyKeyCache.class) {
                if (instance == null) {
                    instance = new QyKeyCache();
                }
            }
        }
        return instance;
    }

    private QyKeyCache() {
    }

    private String key = null;

    public String getKey(Context context) {
        if (key == null) {
            // The context matters only on this first call; later calls ignore it.
            key = NDKUtils.getQyKey(context);
            if (key == null) {
                key = "";
            }
        }
        return key;
    }
}
