package com.yr.zjdq.util;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Base64, URL encoding and MD5 helpers.
 */
public class Base64Utils {

    /**
     * Base64.DEFAULT wraps the output with newlines, including a trailing one.
     */
    public static String getStringBase64(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
    }

    /**
     * Returns null when the text is not valid Base64.
     */
    public static String getDecodeBase64(String text) {
        try {
            return new String(Base64.decode(text, Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static String encodedText(String text) {
        return getStringBase64(text);
    }

    /**
     * Decodes the request a page sends to QyJsInterface.request: Base64 text whose bytes are
     * XOR-ed with the 8-character id that precedes it. Returns null when the text is not Base64.
     */
    public static String decodeFromJs(String text, String id) {
        try {
            byte[] data = Base64.decode(text, Base64.DEFAULT);
            // id must not be empty once data has bytes: with key.length 0, i % key.length throws
            // ArithmeticException, which the catch does not cover. The key repeats: with an 8-byte
            // key, byte 9 is XOR-ed with key[1]. Applying the same XOR again restores the input.
            byte[] key = id.getBytes(StandardCharsets.UTF_8);
            for (int i = 0; i < data.length; i++) {
                data[i] ^= key[i % key.length];
            }
            return new String(data, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static String getURLEncoded(String text) {
        try {
            // Spaces become "+". UTF-8 is a required charset, so the null branch is not expected.
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    /**
     * Lower-case hex MD5 of the UTF-8 bytes.
     */
    public static String getStringMD5(String text) {
        MessageDigest digest = getMD5Digest();
        return toHex(digest.digest(text.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * Lower-case hex MD5 of the file content; null when the file cannot be read.
     */
    public static String getFileMD5(File file) {
        MessageDigest digest = getMD5Digest();
        try (InputStream in = new FileInputStream(file)) {
            // The file is read in 8 KB chunks, so it is never held in memory whole.
            byte[] buf = new byte[8192];
            int read;
            while ((read = in.read(buf)) != -1) {
                digest.update(buf, 0, read);
            }
        } catch (Exception e) {
            return null;
        }
        return toHex(digest.digest());
    }

    private static MessageDigest getMD5Digest() {
        try {
            // MD5 is a required algorithm; the unchecked wrap spares callers a checked exception.
            return MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String toHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            // Masking gives 0..255, so each byte is exactly two digits: -1 becomes "ff". A 16-byte
            // MD5 gives 32 characters.
            builder.append(String.format("%02x", b & 0xff));
        }
        return builder.toString();
    }
}
