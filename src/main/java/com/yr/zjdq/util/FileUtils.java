/*
 * File helpers: recursive delete and size over a directory tree, byte-count formatting, free space
 * and volume paths for external storage, and a device id kept in a dot-named file at the external
 * storage root. saveDeviceUuidToSD writes that file and recoverDeviceUuidFromSD reads it back,
 * both through DEVICE_UUID_FILE.
 */
package com.yr.zjdq.util;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.os.storage.StorageManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileInputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

public class FileUtils {

    /**
     * 设备ID在SD卡上的备份文件，清除应用数据后仍可恢复
     */
    private static final String DEVICE_UUID_FILE = ".azj_device_uuid";

    /**
     * Deletes a file, or a directory with everything under it. A missing file is ignored.
     */
    public static void deleteFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        // listFiles returns null for a plain file, so the recursion stops there. Children go first
        // because File.delete fails on a non-empty directory.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }

    /**
     * Size in bytes of a file, or of everything under a directory; 0 when the path does not exist.
     */
    public static long getFileSize(String path) {
        return getFileSize(new File(path));
    }

    private static long getFileSize(File file) {
        File[] children = file.listFiles();
        // A plain file or a missing path has no listing, so its length is used, which is 0 when
        // the path does not exist. Directories add nothing for themselves: a folder holding files
        // of 100 and 200 bytes gives 300.
        if (children == null) {
            return file.length();
        }
        long size = 0L;
        for (File child : children) {
            size += getFileSize(child);
        }
        return size;
    }

    /**
     * Formats a byte count, e.g. 1536 gives "1.50KB".
     */
    public static String long2Size(long size) {
        // Each upper bound is exclusive: 1023 gives "1023B" and 1048576 gives "1.00MB". The
        // default locale may print a comma as the decimal separator.
        if (size < 1024L) {
            return size + "B";
        } else if (size < 1024L * 1024L) {
            return String.format(Locale.getDefault(), "%.2fKB", size / 1024.0);
        } else if (size < 1024L * 1024L * 1024L) {
            return String.format(Locale.getDefault(), "%.2fMB", size / 1024.0 / 1024.0);
        }
        return String.format(Locale.getDefault(), "%.2fGB", size / 1024.0 / 1024.0 / 1024.0);
    }

    /**
     * SD卡剩余空间（字节）
     */
    public static long getSDFreeSize() {
        StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
        // Counts only the bytes available to the app on the primary external storage.
        return statFs.getAvailableBytes();
    }

    /**
     * 获取外置（is_removable为true）或内置存储的路径，找不到时返回null
     */
    public static String getStoragePath(Context context, boolean is_removable) {
        StorageManager storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        try {
            // StorageManager.getVolumeList and the StorageVolume methods are reached by
            // reflection; any lookup or invoke failure returns null.
            Class<?> volumeClass = Class.forName("android.os.storage.StorageVolume");
            Method getVolumeList = storageManager.getClass().getMethod("getVolumeList");
            Method getPath = volumeClass.getMethod("getPath");
            Method isRemovable = volumeClass.getMethod("isRemovable");
            Object volumes = getVolumeList.invoke(storageManager);
            for (int i = 0; i < Array.getLength(volumes); i++) {
                Object volume = Array.get(volumes, i);
                // The first volume in list order whose removable flag matches wins.
                if (is_removable == (Boolean) isRemovable.invoke(volume)) {
                    return (String) getPath.invoke(volume);
                }
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    public static void saveDeviceUuidToSD(String uuid) {
        try (FileOutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), DEVICE_UUID_FILE))) {
            // Overwrites any earlier file. Errors are swallowed, so a failed save is not reported.
            out.write(uuid.getBytes(StandardCharsets.UTF_8));
        } catch (Exception ignored) {
        }
    }

    /**
     * Returns null when no id was saved or the file cannot be read.
     */
    public static String recoverDeviceUuidFromSD() {
        File file = new File(Environment.getExternalStorageDirectory(), DEVICE_UUID_FILE);
        if (!file.exists()) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int length = in.read(data);
            // The buffer is sized from the file length and filled by a single read. Math.max turns
            // a -1 result into an empty string.
            return new String(data, 0, Math.max(length, 0), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
