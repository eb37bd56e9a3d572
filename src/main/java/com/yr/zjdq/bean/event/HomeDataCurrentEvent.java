/*
 * Immutable event whose only value is an int index, fixed at construction.
 */
package com.yr.zjdq.bean.event;

/**
 * 切换首页数据页的频道标签
 */
public class HomeDataCurrentEvent {

    private int index;

    public HomeDataCurrentEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
