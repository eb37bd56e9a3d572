// Stand-in for Cling 2.x org.fourthline.cling.support.model.PositionInfo
// (org.fourthline.cling-support: not served by any registry).
package org.fourthline.cling.support.model;

/**
 * Where a renderer is in its track; times as "hh:mm:ss", duration "00:00:00" when unknown.
 */
public class PositionInfo {

    private final String mTrackDuration;
    private final String mTrackURI;
    private final String mRelTime;

    public PositionInfo(String trackDuration, String trackURI, String relTime) {
        mTrackDuration = trackDuration;
        mTrackURI = trackURI;
        mRelTime = relTime;
    }

    public String getTrackDuration() {
        return mTrackDuration;
    }

    public String getTrackURI() {
        return mTrackURI;
    }

    public String getRelTime() {
        return mRelTime;
    }
}
