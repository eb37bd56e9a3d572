// Stand-in for com.hls.code.u2bc (ʼ), the maker's HLS download/proxy SDK (not served by any registry), set up in
// AppContext.onCreate with u2bc.ʼ(context).ʻ(1). It keeps the proxy cache of each stream URL in a folder of its
// own (named by u2ca.ʼ of the URL) under the app's cache directory.
package com.hls.code;

import android.content.Context;

import java.io.File;

public class u2bc {

    private static u2bc sInstance;

    private final File mRoot;

    private u2bc(Context context) {
        mRoot = new File(context.getApplicationContext().getCacheDir(), "hls");
    }

    public static synchronized u2bc ʼ(Context context) {
        if (sInstance == null) {
            sInstance = new u2bc(context);
        }
        return sInstance;
    }

    /** Initialisation: creates the cache folder. The argument selects an SDK mode; this stand-in has a single one and does not read it. */
    public void ʻ(int mode) {
        mRoot.mkdirs();
    }

    /** The proxy cache file of the stream at url. */
    public static String ʼ(Context context, String url) {
        String name = u2ca.ʼ(url);
        return new File(new File(ʼ(context).mRoot, name), name).getAbsolutePath();
    }
}
