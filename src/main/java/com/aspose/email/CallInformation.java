/*
 * Holds the outcome of a phone call as values fixed at construction: a call state code, a
 * connection failure cause, and a SIP response code with its text, each returned unchanged by its
 * getter.
 */
package com.aspose.email;

/**
 * Information about a phone call: its state, the cause of a failed connection and the SIP response.
 */
public class CallInformation {
    private final int callState;
    private final int connectionFailureCause;
    private final int sipResponseCode;
    private final String sipResponseText;

    /**
     * The constructor is package-private, so only code in this package creates instances; the
     * response text is stored as given, null included.
     */
    CallInformation(int callState, int connectionFailureCause, int sipResponseCode, String sipResponseText) {
        this.callState = callState;
        this.connectionFailureCause = connectionFailureCause;
        this.sipResponseCode = sipResponseCode;
        this.sipResponseText = sipResponseText;
    }

    public int getCallState() {
        return callState;
    }

    public int getConnectionFailureCause() {
        return connectionFailureCause;
    }

    public int getSIPResponseCode() {
        return sipResponseCode;
    }

    public String getSIPResponseText() {
        return sipResponseText;
    }
}
