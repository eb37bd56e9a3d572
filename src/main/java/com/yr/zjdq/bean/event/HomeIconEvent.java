/*
 * Holds one public flag, isRefresh, which defaults to false.
 */
package com.yr.zjdq.bean.event;

/**
 * 首页图标改变事件
 */

public class HomeIconEvent {

    public boolean isRefresh;

}
