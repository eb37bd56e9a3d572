// Stand-in for Cling 2.x org.fourthline.cling.model.types.DeviceType
// (org.fourthline.cling: not served by any registry).
package org.fourthline.cling.model.types;

/**
 * A device type, "urn:<namespace>:device:<type>:<version>".
 */
public class DeviceType {

    private final String mNamespace;
    private final String mType;
    private final int mVersion;

    /**
     * Takes any strings, unlike Cling, which throws on illegal namespace or type characters.
     */
    public DeviceType(String namespace, String type, int version) {
        mNamespace = namespace;
        mType = type;
        mVersion = version;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DeviceType && toString().equals(o.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        return "urn:" + mNamespace + ":device:" + mType + ":" + mVersion;
    }
}
