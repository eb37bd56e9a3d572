// Stand-in for Cling 2.x org.fourthline.cling.model.gena.CancelReason
// (org.fourthline.cling: not served by any registry).
package org.fourthline.cling.model.gena;

/**
 * Why a subscription ended without being asked to.
 */
public enum CancelReason {
    /**
     * Cling has further reasons, such as EXPIRED.
     */
    DEVICE_WAS_REMOVED
}
