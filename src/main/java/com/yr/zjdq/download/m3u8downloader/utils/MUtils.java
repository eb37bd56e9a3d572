/*
 * Builds the per-episode download paths, reads a remote m3u8 playlist into an M3U8 of segments,
 * and writes a local playlist for those segments. parseIndex fetches through openConnection and
 * gives each segment an absolute URL, its duration and a sequential local name, which
 * createLocalM3U8 later writes out.
 */
package com.yr.zjdq.download.m3u8downloader.utils;

import com.yr.zjdq.AppConfig;
import com.yr.zjdq.download.m3u8downloader.bean.M3U8;
import com.yr.zjdq.download.m3u8downloader.bean.M3U8Ts;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

public class MUtils {

    private static final int TIME_OUT = 20 * 1000;

    /**
     * 每个视频每一集的保存目录
     */
    public static String getSaveFileDir(String title, String episode) {
        // Title and episode are used as given, so a separator inside either one adds directory
        // levels.
        return AppConfig.DEFAULT_SAVE_DOWNLOAD_FILE_PATH + title + File.separator + episode + File.separator;
    }

    /**
     * 本地m3u8文件的路径
     */
    public static String getM3u8FilePata(String title, String episode) {
        return getM3u8File(getSaveFileDir(title, episode)).getPath();
    }

    /**
     * 保存目录中的本地m3u8文件
     */
    public static File getM3u8File(String saveDir) {
        return new File(saveDir, AppConfig.DEFAULT_M3U8_FILE_NAME);
    }

    /**
     * 读取m3u8，分片地址按m3u8地址解析为绝对地址；多码率列表取第一个码率
     */
    public static M3U8 parseIndex(String uri) throws IOException {
        M3U8 m3u8 = new M3U8(uri);
        readTsList(uri, m3u8);
        return m3u8;
    }

    private static void readTsList(String url, M3U8 m3u8) throws IOException {
        HttpURLConnection conn = openConnection(url);
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), StandardCharsets.UTF_8))) {
            float seconds = 0F;
            boolean streamInf = false;
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                // "#EXTINF:9.976,title" yields 9.976, the text between the 8-character prefix and
                // the first comma; a non-number throws NumberFormatException out of parseIndex.
                if (line.startsWith("#EXTINF:")) {
                    int end = line.indexOf(',');
                    seconds = Float.parseFloat(line.substring(8, end < 0 ? line.length() : end));
                } else if (line.startsWith("#EXT-X-STREAM-INF")) {
                    // The next URI line then names a variant playlist, not a segment.
                    streamInf = true;
                } else if (line.length() > 0 && !line.startsWith("#")) {
                    String absoluteUrl = new URL(new URL(url), line).toString();
                    if (streamInf) {
                        // Only the first variant is read; the finally block still disconnects this
                        // connection after the return.
                        readTsList(absoluteUrl, m3u8);
                        return;
                    }
                    // Named by position, so segments become "0.ts", "1.ts" and so on in playlist
                    // order.
                    m3u8.getTsList().add(new M3U8Ts(absoluteUrl, seconds, m3u8.getTsList().size() + ".ts"));
                    // A URI line without its own #EXTINF therefore gets 0, not the previous
                    // duration.
                    seconds = 0F;
                }
            }
        } finally {
            conn.disconnect();
        }
    }

    /**
     * GET请求，响应码不是2xx时抛出IOException
     */
    public static HttpURLConnection openConnection(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(TIME_OUT);
        conn.setReadTimeout(TIME_OUT);
        // getResponseCode sends the request; a failing connection is disconnected here, so callers
        // only disconnect the ones returned.
        int code = conn.getResponseCode();
        if (code < 200 || code >= 300) {
            conn.disconnect();
            throw new IOException("HTTP " + code + ": " + url);
        }
        return conn;
    }

    /**
     * 写本地m3u8：分片用本地文件名（相对m3u8所在目录）
     */
    public static void createLocalM3U8(File m3u8File, M3U8 m3u8) throws IOException {
        float maxSeconds = 0F;
        for (M3U8Ts ts : m3u8.getTsList()) {
            maxSeconds = Math.max(maxSeconds, ts.getSeconds());
        }
        try (Writer writer = new FileWriter(m3u8File)) {
            writer.write("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-MEDIA-SEQUENCE:0\n");
            // The longest duration rounded up: 9.976 and 10.01 give 11, and no segments give 0.
            writer.write("#EXT-X-TARGETDURATION:" + (int) Math.ceil(maxSeconds) + "\n");
            for (M3U8Ts ts : m3u8.getTsList()) {
                // Locale.US keeps the decimal dot, so 9.976 is written "9.976" under any device
                // locale.
                writer.write(String.format(Locale.US, "#EXTINF:%.3f,\n%s\n", ts.getSeconds(), ts.getFileName()));
            }
            writer.write("#EXT-X-ENDLIST\n");
        }
    }
}
