/*
 * Wraps a list of CollectInfo items under data, exposed only through a getter.
 */
package com.yr.zjdq.bean;

import java.util.List;

public class CollectListResult {

    private List<CollectInfo> data;

    public List<CollectInfo> getData() {
        return data;
    }
}
