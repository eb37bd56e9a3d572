// Stand-in for com.js.movie.u1d4eu2ce (ᵎˎ), the maker's HLS helper (app code repackaged by the obfuscator, not
// served by any registry).
package com.js.movie;

import android.content.Context;
import android.net.Uri;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class u1d4eu2ce {

    /** Whether url serves an HLS playlist, i.e. its body starts with #EXTM3U. Network I/O: not on the main thread. */
    public static boolean ʼ(Context context, String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
                String line = reader.readLine();
                return line != null && line.trim().startsWith("#EXTM3U");
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            return false;
        }
    }

    /** A playable URL for a non-http m3u8 link, a local playlist: its file URL, or null when there is no such file. */
    public static String ʽ(String m3u8Url) {
        String path = Uri.parse(m3u8Url).getPath();
        return path != null && new File(path).isFile() ? Uri.fromFile(new File(path)).toString() : null;
    }
}
