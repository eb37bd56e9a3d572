/*
 * Names one ad source for a slot: a type code, the app_id stored as appKey, and the place_id
 * stored as advertisementId, all kept as strings by Gson.
 */
package com.yr.zjdq.bean.advertisement;

import com.coder.mario.android.lib.utils.ParseUtil;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AZJAdvertisementInfo implements Serializable {

    @SerializedName("type")
    private String type;

    @SerializedName("app_id")
    private String appKey;

    @SerializedName("place_id")
    private String advertisementId;

    public String getType() {
        return type;
    }

    /**
     * Passes the type string and 0 to ParseUtil.parse2Int; the other two values have no int form.
     */
    public int getTypeInt() {
        return ParseUtil.parse2Int(type, 0);
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getAdvertisementId() {
        return advertisementId;
    }

    public void setAdvertisementId(String advertisementId) {
        this.advertisementId = advertisementId;
    }
}
