// Stand-in for com.hls.code.u2ca (ʼ), the key helper of the maker's HLS download/proxy SDK (not served by any
// registry): ʼ(String) is the MD5 of the text in hex, used to name the SDK's files.
package com.hls.code;

import okio.ByteString;

public class u2ca {

    public static String ʼ(String text) {
        return ByteString.encodeUtf8(text).md5().hex();
    }
}
