// Stand-in for Cling 2.x org.fourthline.cling.model.message.UpnpResponse
// (org.fourthline.cling: not served by any registry).
package org.fourthline.cling.model.message;

/**
 * The HTTP status a device answered with.
 */
public class UpnpResponse {

    private final int mStatusCode;
    private final String mStatusMessage;

    public UpnpResponse(int statusCode, String statusMessage) {
        mStatusCode = statusCode;
        mStatusMessage = statusMessage;
    }

    public String getResponseDetails() {
        return mStatusCode + " " + mStatusMessage;
    }

    @Override
    public String toString() {
        return "(UpnpResponse) " + getResponseDetails();
    }
}
