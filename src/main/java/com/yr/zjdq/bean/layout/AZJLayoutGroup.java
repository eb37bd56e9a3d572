/*
 * One layout group with an int type, icon, name and intent strings, and a list of
 * AZJLayoutSublayout children that carry the same icon, name and intent fields. All values are
 * readable only.
 */
package com.yr.zjdq.bean.layout;

import java.util.List;

public class AZJLayoutGroup {

    private int type;
    private String icon;
    private String name;
    private String intent;
    private List<AZJLayoutSublayout> sublayouts;

    public int getType() {
        return type;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getIntent() {
        return intent;
    }

    public List<AZJLayoutSublayout> getSublayouts() {
        return sublayouts;
    }
}
