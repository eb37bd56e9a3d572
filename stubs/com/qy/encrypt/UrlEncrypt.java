// Stand-in for com.qy.encrypt.UrlEncrypt (the maker's request/response encoding library, not served by any
// registry): a reversible encoding of text with a code table from CodeTableCreator. The encoded text is the key
// character at the table's size, the table, then two table characters per UTF-8 byte (the byte's digits in
// base size); decrypt reads the table back from the text, so it needs only the key.
package com.qy.encrypt;

import java.nio.charset.StandardCharsets;

public class UrlEncrypt {

    private final char[] mKey;

    public UrlEncrypt(char[] key) {
        mKey = key;
    }

    public String encrypt(String text, char[] table) {
        StringBuilder builder = new StringBuilder().append(mKey[table.length]).append(table);
        for (byte b : text.getBytes(StandardCharsets.UTF_8)) {
            builder.append(table[(b & 0xFF) / table.length]).append(table[(b & 0xFF) % table.length]);
        }
        return builder.toString();
    }

    /**
     * Empty text decodes to empty text, as the callers' blank checks after decoding expect.
     */
    public String decrypt(String text) {
        if (text.isEmpty()) {
            return "";
        }
        int size = new String(mKey).indexOf(text.charAt(0));
        String table = text.substring(1, 1 + size);
        byte[] bytes = new byte[(text.length() - 1 - size) / 2];
        for (int i = 0; i < bytes.length; i++) {
            int at = 1 + size + 2 * i;
            bytes[i] = (byte) (table.indexOf(text.charAt(at)) * size + table.indexOf(text.charAt(at + 1)));
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
