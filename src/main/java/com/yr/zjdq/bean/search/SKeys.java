/*
 * Pairs a result code with a list of strings, exposed only through getters.
 */
package com.yr.zjdq.bean.search;

import java.util.List;

public class SKeys {

    private int code;
    private List<String> data;

    public int getCode() {
        return code;
    }

    public List<String> getData() {
        return data;
    }
}
