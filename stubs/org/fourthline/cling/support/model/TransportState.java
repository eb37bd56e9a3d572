// Stand-in for Cling 2.x org.fourthline.cling.support.model.TransportState
// (org.fourthline.cling-support: not served by any registry).
package org.fourthline.cling.support.model;

/**
 * State of a renderer's transport.
 */
public enum TransportState {
    STOPPED,
    PLAYING,
    TRANSITIONING,
    PAUSED_PLAYBACK,
    /**
     * Cling also has RECORDING, PAUSED_RECORDING and CUSTOM.
     */
    NO_MEDIA_PRESENT
}
