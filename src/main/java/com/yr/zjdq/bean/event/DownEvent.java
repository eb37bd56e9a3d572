/*
 * Holds one public flag, isRefresh, which starts out false.
 */
package com.yr.zjdq.bean.event;

public class DownEvent {
    public boolean isRefresh = false;
}
