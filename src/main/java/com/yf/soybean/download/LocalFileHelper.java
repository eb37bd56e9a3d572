/*
 * Downloads a URL into the app cache under a name derived from the URL's hash, so a later call for
 * the same URL returns the cached file at once. A shared map of in-flight calls keyed the same way
 * suppresses a second download while one is pending; entries leave it only through remove. Bytes
 * go to a .tmp file that is renamed on completion, so the final name exists only for fully written
 * files.
 */
package com.yf.soybean.download;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 把GIF、MP4等文件下载到缓存目录; 同一地址同时只下载一次, 下载结束后由回调调用remove
 */
public class LocalFileHelper {

    /**
     * One client shared by all downloads, with OkHttp's default timeouts.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    /**
     * Concurrent map because callers and network callbacks reach it from different threads.
     */
    private static final Map<String, Call> DOWNLOADING = new ConcurrentHashMap<>();

    public static String keyOf(String url) {
        // URLs with equal String hash codes share a key, and so share a cache file.
        return Integer.toHexString(url.hashCode());
    }

    /**
     * Must be called once a download ends; until then further calls for the same URL return
     * without doing anything.
     */
    public static void remove(String key) {
        DOWNLOADING.remove(key);
    }

    public static void deleteFile(File file) {
        if (file != null && file.exists()) {
            file.delete();
        }
    }

    /**
     * 已下载过的文件直接返回
     */
    public static void download(Context context, String url, DownloadCallback callback) {
        String key = keyOf(url);
        File dir = new File(context.getCacheDir(), "soybean_download");
        File file = new File(dir, key);
        if (file.exists()) {
            // The cached case calls onSuccess synchronously on the caller's thread, and onStart
            // and onFinish are not called.
            callback.onSuccess(file);
            return;
        }
        if (DOWNLOADING.containsKey(key)) {
            // A duplicate request while one is pending returns with no callback at all.
            return;
        }
        dir.mkdirs();
        Call call = CLIENT.newCall(new Request.Builder().url(url).build());
        DOWNLOADING.put(key, call);
        // enqueue runs the callbacks on OkHttp's dispatcher thread, not the caller's.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError(e.getMessage());
                callback.onFinish();
            }

            @Override
            public void onResponse(Call call, Response response) {
                File temp = new File(dir, key + ".tmp");
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        // The early return still passes through finally, so onFinish follows this
                        // error.
                        callback.onError(response.message());
                        return;
                    }
                    // contentLength is -1 when the size is unknown, and progress is then not
                    // reported.
                    long total = body.contentLength();
                    callback.onStart(total);
                    try (InputStream input = body.byteStream(); OutputStream output = new FileOutputStream(temp)) {
                        byte[] buffer = new byte[8192];
                        long sofar = 0;
                        for (int count; (count = input.read(buffer)) != -1; ) {
                            output.write(buffer, 0, count);
                            sofar += count;
                            if (total > 0) {
                                // e.g. with total 16384 and two full 8192-byte reads, progress
                                // reports 8192 and then 16384.
                                callback.onProgress(sofar, total);
                            }
                        }
                    }
                    // A failed rename leaves no final file, so the next call for this URL
                    // downloads again.
                    if (temp.renameTo(file)) {
                        callback.onSuccess(file);
                    } else {
                        callback.onError("保存失败");
                    }
                } catch (IOException e) {
                    // The partial temp file is deleted before the error is reported.
                    deleteFile(temp);
                    callback.onError(e.getMessage());
                } finally {
                    callback.onFinish();
                }
            }
        });
    }
}
