// Stand-in for com.qy.encrypt.RandomGetter (the maker's request/response encoding library, not served by any
// registry). get64Bytes1() gives the 64-character key alphabet that CodeTableCreator, UrlEncrypt and
// ResponseEncrypt build on. The key here is this stand-in's own, the 64 URL-safe Base64 characters (so encoded
// text can go into a URL as is); it is not the library's key.
package com.qy.encrypt;

import java.nio.charset.StandardCharsets;

public class RandomGetter {

    public byte[] get64Bytes1() {
        return "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_".getBytes(StandardCharsets.US_ASCII);
    }
}
