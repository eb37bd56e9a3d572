// Stand-in for com.coder.mario.android.lib.utils.AssetsUtil (the maker's base library, not served by any
// registry): reads an asset file as UTF-8 text.
package com.coder.mario.android.lib.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AssetsUtil {

    /** The text of the asset at path, or null when it cannot be read. */
    public static String read(Context context, String path) {
        try (InputStream input = context.getAssets().open(path)) {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int count; (count = input.read(buffer)) != -1; ) {
                output.write(buffer, 0, count);
            }
            return output.toString("UTF-8");
        } catch (IOException e) {
            return null;
        }
    }
}
