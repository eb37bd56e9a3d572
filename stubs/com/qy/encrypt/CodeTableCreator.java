// Stand-in for com.qy.encrypt.CodeTableCreator (the maker's request/response encoding library, not served by any
// registry): draws a code table, distinct characters of the key in random order, for UrlEncrypt.encrypt.
package com.qy.encrypt;

import java.util.Arrays;
import java.util.Random;

public class CodeTableCreator {

    private final char[] mKey;

    public CodeTableCreator(char[] key) {
        mKey = key;
    }

    /** size characters of the key (16 to 63 for UrlEncrypt), shuffled with random. */
    public char[] getTableByRandom(Random random, int size) {
        char[] table = mKey.clone();
        for (int i = table.length - 1; i > 0; i--) {
            int j = random.nextInt(i + 1);
            char c = table[i];
            table[i] = table[j];
            table[j] = c;
        }
        return Arrays.copyOf(table, size);
    }
}
