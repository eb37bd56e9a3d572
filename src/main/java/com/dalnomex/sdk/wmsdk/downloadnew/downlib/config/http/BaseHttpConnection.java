/*
 * Base of both HTTP clients here; it keeps the given Context only through a weak reference, so the
 * Context can still be garbage collected.
 */
package com.dalnomex.sdk.wmsdk.downloadnew.downlib.config.http;

import android.content.Context;

import com.ss.android.socialbase.downloader.h.u2be;

import java.lang.ref.WeakReference;

public abstract class BaseHttpConnection implements u2be {
  protected final WeakReference<Context> contextRef;

  public BaseHttpConnection(Context context) {
    contextRef = new WeakReference<>(context);
  }
}
