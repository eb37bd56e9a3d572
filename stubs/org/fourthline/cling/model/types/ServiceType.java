// Stand-in for Cling 2.x org.fourthline.cling.model.types.ServiceType
// (org.fourthline.cling: not served by any registry).
package org.fourthline.cling.model.types;

/**
 * A service type, "urn:<namespace>:service:<type>:<version>".
 */
public class ServiceType {

    private final String mNamespace;
    private final String mType;
    private final int mVersion;

    /**
     * Takes any strings, unlike Cling, which throws on illegal namespace or type characters.
     */
    public ServiceType(String namespace, String type, int version) {
        mNamespace = namespace;
        mType = type;
        mVersion = version;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ServiceType && toString().equals(o.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        return "urn:" + mNamespace + ":service:" + mType + ":" + mVersion;
    }
}
