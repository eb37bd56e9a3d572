/*
 * Holds a process-wide static map from uri to M3U8Downloader, with add, look-up and remove.
 */
package com.yr.zjdq.download.m3u8downloader;

import java.util.concurrent.ConcurrentHashMap;

public class M3U8DownloaderManger {
    private static ConcurrentHashMap<String , M3U8Downloader> observers = new ConcurrentHashMap<>();

    public static void addM3U8Task(String uri ,M3U8Downloader m3U8Downloader){
        // Adding the same uri again replaces the earlier downloader.
        observers.put(uri, m3U8Downloader);
    }

    public static M3U8Downloader getM3U8Task(String uri){
        return observers.get(uri);
    }

    public static void remove(String uri){
        observers.remove(uri);
    }
}
