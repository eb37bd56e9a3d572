/*
 * Groups the bottom navigation bar's configurable second, third and fourth slots, each an
 * AZJNavigationHost. With no @SerializedName, Gson matches the JSON keys second, third and fourth
 * to the field names, and a missing key leaves its slot null.
 */
package com.yr.zjdq.bean.config;

import java.io.Serializable;

/**
 * 底部导航栏配置实体
 */
public class AZJNavigationConfig implements Serializable {

    private AZJNavigationHost second;
    private AZJNavigationHost third;
    private AZJNavigationHost fourth;

    public AZJNavigationHost getSecond() {
        return second;
    }

    public void setSecond(AZJNavigationHost second) {
        this.second = second;
    }

    public AZJNavigationHost getThird() {
        return third;
    }

    public void setThird(AZJNavigationHost third) {
        this.third = third;
    }

    public AZJNavigationHost getFourth() {
        return fourth;
    }

    public void setFourth(AZJNavigationHost fourth) {
        this.fourth = fourth;
    }
}
