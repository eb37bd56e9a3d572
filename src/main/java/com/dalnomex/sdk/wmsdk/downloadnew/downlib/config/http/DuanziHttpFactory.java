/*
 * Picks an HTTP client implementation from a DuanziType code.
 */
package com.dalnomex.sdk.wmsdk.downloadnew.downlib.config.http;

import android.content.Context;
import android.support.annotation.IntDef;

import com.ss.android.socialbase.downloader.h.u2be;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DuanziHttpFactory {
  public static u2be create(Context context, @DuanziType int type) {

    // Code 2 yields the Apache client; code 3, code 1 and any other value fall back to
    // HttpUrlConnectionClient.
    switch (type) {
      case DuanziType.TYPE_URL_CONNECTION:
        return new HttpUrlConnectionClient(context);
      case DuanziType.TYPE_HTTP_CLIENT:
        return new ApacheHttpConnection(context);
      case DuanziType.TYPE_OK_HTTP:
      default:
        return new HttpUrlConnectionClient(context);
    }
  }

  /**
   * SOURCE retention means the allowed codes are checked only by lint at build time, not at
   * runtime.
   */
  @IntDef({
    DuanziType.TYPE_URL_CONNECTION,
    DuanziType.TYPE_HTTP_CLIENT,
    DuanziType.TYPE_OK_HTTP,
  })
  @Retention(RetentionPolicy.SOURCE)
  public @interface DuanziType {
    int TYPE_URL_CONNECTION = 3;
    int TYPE_HTTP_CLIENT = 2;
    int TYPE_OK_HTTP = 1;
  }
}
