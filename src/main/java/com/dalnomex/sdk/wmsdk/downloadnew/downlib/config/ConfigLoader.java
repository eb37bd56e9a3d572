/*
 * Adapts a caching preloader to the Prefetcher interface. prefetch derives a numeric key from this
 * loader and its URLs, hands both to PreloadTask and relays the outcome to the listener.
 * isPrefetched asks CacheManager whether one URL is already cached.
 */
package com.dalnomex.sdk.wmsdk.downloadnew.downlib.config;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.app.videos.PrefetchListener;
import com.app.videos.Prefetcher;
import com.dalnomex.sdk.wmsdk.core.GlobalContext;
import com.dalnomex.sdk.wmsdk.core.cache.CacheManager;
import com.dalnomex.sdk.wmsdk.preload.PreloadTask;

import java.lang.ref.WeakReference;

public class ConfigLoader implements Prefetcher {
  private final WeakReference<Context> contextRef;

  public ConfigLoader(Context context) {
    contextRef = new WeakReference<>(context);
  }

  @Override
  public void prefetch(@Nullable Context context, @NonNull String[] urls, final PrefetchListener listener) {
    if (urls != null && urls.length > 0) {

      // The key is this instance's hashCode plus every URL's hash, summed in a long, so URL order
      // does not change it: an instance hash of 10 with URL hashes 3 and 4 gives key "17". Every
      // element must be non-null, or hashCode throws.
      long hash = hashCode();
      for (String url : urls){
        hash += url.hashCode();
      }

      PreloadTask.preload(String.valueOf(hash), urls, new PreloadTask.PreloadCallback() {
        @Override
        public void onFail() {
          if (listener != null) {
            listener.onFail();
          }
        }

        @Override
        public void onSuccess(String filePath) {
          if (listener != null) {
            listener.onSuccess(filePath);
          }
        }
      });
    } else {
      // invalid urls
      if (listener != null) {
        listener.onFail();
      }
    }
  }

  @Override
  public boolean isPrefetched(@Nullable Context context, @NonNull String url) {
    // A null context is replaced by GlobalContext.get() before the cache lookup.
    if (context == null) {
      context = GlobalContext.get();
    }
    return CacheManager.getInstance().isCached(context, url);
  }
}
