/*
 * Downloads an HLS playlist on its own background thread. The playlist is parsed through MUtils,
 * and each segment that has no file yet is fetched into saveDir. Progress is reported per segment
 * and speed about once a second. At the end a local playlist is written and onSuccess is called.
 * Each run has its own AtomicBoolean, so stop halts only the latest run; a stopped run ends
 * without a callback and keeps its finished segments for the next call.
 */
package com.yr.zjdq.download.m3u8downloader;

import com.yr.zjdq.download.m3u8downloader.bean.M3U8;
import com.yr.zjdq.download.m3u8downloader.bean.M3U8Ts;
import com.yr.zjdq.download.m3u8downloader.utils.MUtils;
import com.yr.zjdq.util.NetSpeedUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 下载一个m3u8：读取分片列表，逐个下载ts到保存目录（已下载的分片跳过，可续传），最后写本地m3u8
 */
public class M3U8DownloadTask {

    /**
     * 本次下载是否在运行；每次download换一个新对象，stop后旧线程不会被新的下载重新放行
     */
    private AtomicBoolean mRunning = new AtomicBoolean(false);

    public boolean isRunning() {
        return mRunning.get();
    }

    public void download(String uri, String saveDir, OnDownloadListener listener) {
        // This run's thread captures the flag, so replacing mRunning on a restart never revives an
        // earlier thread, which keeps checking its own flag.
        AtomicBoolean running = new AtomicBoolean(true);
        mRunning = running;
        new Thread(() -> {
            try {
                downloadAll(uri, saveDir, listener, running);
            } catch (Exception e) {
                // 暂停后的中断不再回调
                if (running.getAndSet(false)) {
                    listener.onError(e, uri);
                }
            }
        }).start();
    }

    /**
     * 暂停：当前分片写完一块后停止，已下载的分片保留
     */
    public void stop() {
        mRunning.set(false);
    }

    private void downloadAll(String uri, String saveDir, OnDownloadListener listener, AtomicBoolean running) throws IOException {
        M3U8 m3u8 = MUtils.parseIndex(uri);
        File dir = new File(saveDir);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("mkdirs failed: " + saveDir);
        }
        // Truncated, e.g. 95.7 becomes 95; doneSeconds stays a float so fractional segment lengths
        // add up before their own truncation.
        int totalSeconds = (int) m3u8.getTotalSeconds();
        float doneSeconds = 0F;
        long[] speed = {System.currentTimeMillis(), 0L};
        for (int i = 0; i < m3u8.getTsList().size(); i++) {
            M3U8Ts ts = m3u8.getTsList().get(i);
            File file = new File(dir, ts.getFileName());
            // A segment file exists only after a completed rename, so existing files are skipped
            // but still counted below, letting a resumed run report earlier progress.
            if (!running.get() || (!file.exists() && !downloadTs(ts, file, m3u8, listener, running, speed))) {
                return;
            }
            doneSeconds += ts.getSeconds();
            listener.onDownloading(file.length(), m3u8.getTsList().size(), totalSeconds, (int) doneSeconds, m3u8);
        }
        // A stop after the last segment still prevents the local playlist from being written.
        if (!running.get()) {
            return;
        }
        MUtils.createLocalM3U8(MUtils.getM3u8File(saveDir), m3u8);
        running.set(false);
        listener.onSuccess(m3u8);
    }

    /**
     * 下载到临时文件，完整后改名；暂停时返回false。speed为{本秒开始时间, 本秒已读字节}，每秒回调一次速度
     */
    private boolean downloadTs(M3U8Ts ts, File file, M3U8 m3u8, OnDownloadListener listener, AtomicBoolean running, long[] speed) throws IOException {
        // The .tmp file keeps a partial segment from passing as complete; FileOutputStream
        // truncates any temp file left by a stopped run.
        File tempFile = new File(file.getPath() + ".tmp");
        HttpURLConnection conn = MUtils.openConnection(ts.getUrl());
        try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(tempFile)) {
            byte[] buf = new byte[8 * 1024];
            int read;
            while ((read = in.read(buf)) != -1) {
                if (!running.get()) {
                    return false;
                }
                out.write(buf, 0, read);
                speed[1] += read;
                long now = System.currentTimeMillis();
                if (now - speed[0] >= 1000L) {
                    // Bytes per second over this window, e.g. 300000 bytes in 1200 ms gives
                    // 250000, which displayFileSize turns into text.
                    listener.onProgress(speed[1], String.format("%s/s", NetSpeedUtils.getInstance().displayFileSize(speed[1] * 1000L / (now - speed[0]))), m3u8);
                    speed[0] = now;
                    speed[1] = 0L;
                }
            }
        } finally {
            conn.disconnect();
        }
        if (!tempFile.renameTo(file)) {
            throw new IOException("rename failed: " + file);
        }
        return true;
    }
}
