/*
 * Carries a result code, a key string and a list of SVideo hits, all readable only.
 */
package com.yr.zjdq.bean.search;

import java.util.List;

public class SResult {

    private int code;
    private String key;
    private List<SVideo> data;

    public int getCode() {
        return code;
    }

    public String getKey() {
        return key;
    }

    public List<SVideo> getData() {
        return data;
    }
}
