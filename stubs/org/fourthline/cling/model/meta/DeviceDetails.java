// Stand-in for Cling 2.x org.fourthline.cling.model.meta.DeviceDetails
// (org.fourthline.cling: not served by any registry).
package org.fourthline.cling.model.meta;

/**
 * What a device tells about itself.
 */
public class DeviceDetails {

    private final String mFriendlyName;

    public DeviceDetails(String friendlyName) {
        mFriendlyName = friendlyName;
    }

    public String getFriendlyName() {
        return mFriendlyName;
    }
}
