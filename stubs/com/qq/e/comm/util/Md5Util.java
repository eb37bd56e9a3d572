// Stand-in for the GDT (Tencent Guangdiantong) ad SDK, com.qq.e.union:union (not served by any registry): com.qq.e.comm.util.Md5Util.
package com.qq.e.comm.util;

import okio.ByteString;

public class Md5Util {

    /**
     * The MD5 of the UTF-8 bytes of text, as 32 lower-case hex digits.
     */
    public static String encode(String text) {
        return ByteString.encodeUtf8(text).md5().hex();
    }
}
