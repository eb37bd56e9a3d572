// Stand-in for com.qy.encrypt.ResponseEncrypt (the maker's request/response encoding library, not served by any
// registry): server responses use the UrlEncrypt encoding with the RandomGetter key. encrypt is the inverse
// that a server needs.
package com.qy.encrypt;

import java.security.SecureRandom;

public class ResponseEncrypt {

    public static String decrypt(String text) {
        return new UrlEncrypt(key()).decrypt(text);
    }

    public static String encrypt(String text) {
        return new UrlEncrypt(key()).encrypt(text, new CodeTableCreator(key()).getTableByRandom(new SecureRandom(), 32));
    }

    private static char[] key() {
        return new String(new RandomGetter().get64Bytes1()).toCharArray();
    }
}
