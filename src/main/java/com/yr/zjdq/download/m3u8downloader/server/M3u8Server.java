/*
 * Serves downloaded playlists and segments to a player over a small HTTP server on the configured
 * local host and port. start opens the socket once and runs accept on its own thread, which starts
 * one thread per connection. serve answers one request and then closes the connection. stop closes
 * the socket, which ends the accept loop, and createLocalUrl builds the address whose path serve
 * maps back to the file.
 */
package com.yr.zjdq.download.m3u8downloader.server;

import android.content.Context;
import android.net.Uri;

import com.yr.zjdq.AppConfig;
import com.yr.zjdq.download.m3u8downloader.utils.M3U8Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * 本地HTTP服务（http://127.0.0.8:8691），把已下载的m3u8和ts文件交给播放器：请求路径就是本地文件的绝对路径
 */
public class M3u8Server {

    private static ServerSocket sServerSocket;

    /**
     * 本地文件对应的播放地址，如 /sdcard/video_cache/a/1/local.m3u8 -> http://127.0.0.8:8691/sdcard/video_cache/a/1/local.m3u8
     */
    public static String createLocalUrl(String path) {
        // path must be absolute, starting with a slash, since it is appended right after the port.
        return String.format("%s:%s%s", AppConfig.M3U8_DOWN_URI, AppConfig.M3U8_DOWN_PORT, path);
    }

    public static synchronized void start(Context context) {
        if (sServerSocket != null) {
            return;
        }
        try {
            ServerSocket serverSocket = new ServerSocket();
            // Set before bind so a restart can reuse the port while the old socket lingers in
            // TIME_WAIT.
            serverSocket.setReuseAddress(true);
            serverSocket.bind(new InetSocketAddress(InetAddress.getByName(Uri.parse(AppConfig.M3U8_DOWN_URI).getHost()), AppConfig.M3U8_DOWN_PORT));
            // Stored only after a successful bind, so a failed start leaves sServerSocket null and
            // a later call tries again.
            sServerSocket = serverSocket;
            new Thread(() -> accept(serverSocket), "M3u8Server").start();
        } catch (IOException e) {
            M3U8Log.e("M3u8Server start failed: " + e.getMessage());
        }
    }

    public static synchronized void stop() {
        if (sServerSocket == null) {
            return;
        }
        try {
            sServerSocket.close();
        } catch (IOException e) {
            M3U8Log.e(e.getMessage());
        }
        sServerSocket = null;
    }

    private static void accept(ServerSocket serverSocket) {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                // Each connection gets its own thread so one long segment transfer doesn't block
                // other requests.
                new Thread(() -> serve(socket)).start();
            } catch (IOException e) {
                // stop()关闭了ServerSocket
            }
        }
    }

    /**
     * 只处理GET：文件存在时返回200和文件内容，否则404；每个连接只应答一次
     */
    private static void serve(Socket socket) {
        try (Socket s = socket; OutputStream out = s.getOutputStream()) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
            String requestLine = reader.readLine();
            String line;
            // The rest of the request head is read and dropped before any reply is sent.
            while ((line = reader.readLine()) != null && line.length() > 0) {
                // 忽略请求头
            }
            String[] parts = requestLine == null ? new String[0] : requestLine.split(" ");
            // The second token is the decoded path, e.g. GET /sdcard/a%20b/1.ts HTTP/1.1 maps to
            // /sdcard/a b/1.ts; an empty or missing request line yields no file and a 404.
            File file = parts.length > 1 ? new File(Uri.decode(parts[1])) : null;
            if (file == null || !file.isFile() || !(file.getName().endsWith(".m3u8") || file.getName().endsWith(".ts"))) {
                out.write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                return;
            }
            String contentType = file.getName().endsWith(".m3u8") ? "application/vnd.apple.mpegurl" : "video/mp2t";
            // Content-Length is the file's length at this moment, and Connection: close matches
            // try-with-resources closing the socket after the copy.
            out.write(String.format("HTTP/1.1 200 OK\r\nContent-Type: %s\r\nContent-Length: %s\r\nConnection: close\r\n\r\n",
                    contentType, file.length()).getBytes(StandardCharsets.US_ASCII));
            try (InputStream in = new FileInputStream(file)) {
                byte[] buf = new byte[8 * 1024];
                int read;
                while ((read = in.read(buf)) != -1) {
                    out.write(buf, 0, read);
                }
            }
        } catch (IOException e) {
            M3U8Log.e(e.getMessage());
        }
    }
}
