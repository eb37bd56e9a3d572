// Stand-in for com.meituan.android.walle.WalleChannelReader (Walle's library is not served here). Walle writes
// the channel as JSON ({"channel": ...}) into the APK Signing Block under ID 0x71777777; getChannel reads it from
// the installed APK, or returns null when the APK has none.
package com.meituan.android.walle;

import android.content.Context;

import org.json.JSONObject;

import java.io.RandomAccessFile;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;

public class WalleChannelReader {

    public static String getChannel(Context context) {
        try (RandomAccessFile file = new RandomAccessFile(context.getApplicationInfo().sourceDir, "r")) {
            MappedByteBuffer apk = file.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length());
            apk.order(ByteOrder.LITTLE_ENDIAN);
            // End of central directory record: the last one, a zip comment may follow it.
            int eocd = apk.capacity() - 22;
            while (apk.getInt(eocd) != 0x06054b50) {
                eocd--;
            }
            int centralDirectory = apk.getInt(eocd + 16);
            // The signing block ends right before the central directory with its size and magic.
            byte[] magic = new byte[16];
            apk.position(centralDirectory - 16);
            apk.get(magic);
            if (!"APK Sig Block 42".equals(new String(magic, StandardCharsets.US_ASCII))) {
                return null;
            }
            long end = centralDirectory - 24;
            for (long at = centralDirectory - apk.getLong((int) end); at < end; at += 8 + apk.getLong((int) at)) {
                if (apk.getInt((int) at + 8) == 0x71777777) {
                    byte[] value = new byte[(int) apk.getLong((int) at) - 4];
                    apk.position((int) at + 12);
                    apk.get(value);
                    return new JSONObject(new String(value, StandardCharsets.UTF_8)).optString("channel", null);
                }
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }
}
