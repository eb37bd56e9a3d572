/*
 * Child entry of AZJLayoutGroup with icon, name and intent strings, readable only through getters.
 */
package com.yr.zjdq.bean.layout;

public class AZJLayoutSublayout {

    private String icon;
    private String name;
    private String intent;

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getIntent() {
        return intent;
    }
}
