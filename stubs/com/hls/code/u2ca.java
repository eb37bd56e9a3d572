// Stand-in for com.hls.code.u2ca (ʼ), the key helper of the maker's HLS download/proxy SDK (not served by any
// registry): ʼ(String) is the MD5 of the text in hex, used to name the SDK's files.
package com.hls.code;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class u2ca {

    public static String ʼ(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
