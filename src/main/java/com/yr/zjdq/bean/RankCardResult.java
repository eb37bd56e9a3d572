/*
 * Pairs a status code with a list of WebCardInfo entries, readable only through getters.
 */
package com.yr.zjdq.bean;

import java.util.List;

public class RankCardResult {

    private int status;
    private List<WebCardInfo> webCard;

    public int getStatus() {
        return status;
    }

    public List<WebCardInfo> getWebCard() {
        return webCard;
    }
}
