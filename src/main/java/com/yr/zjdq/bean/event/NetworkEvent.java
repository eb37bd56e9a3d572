/*
 * Wraps a single private boolean behind a plain getter and setter.
 */
package com.yr.zjdq.bean.event;

public class NetworkEvent {

    /**  是否使用wifi刷新 */
    private boolean isWifi;

    public boolean isWifi() {
        return isWifi;
    }

    public void setWifi(boolean wifi) {
        isWifi = wifi;
    }
}
