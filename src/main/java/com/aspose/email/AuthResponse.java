package com.aspose.email;

/**
 * One answer of an authentication mechanism to a server challenge.
 */
class AuthResponse {
    private final String data;
    private final boolean isFinal;
    private final String logText;

    /**
     * @param data    The answer to send to the server.
     * @param isFinal Whether it is the last answer of the exchange.
     */
    public AuthResponse(String data, boolean isFinal) {
        // With no separate log text, the answer itself is what gets logged.
        this(data, isFinal, data);
    }

    /**
     * @param data    The answer to send to the server.
     * @param isFinal Whether it is the last answer of the exchange.
     * @param logText The text written to the log in place of the answer (hides the secret).
     */
    public AuthResponse(String data, boolean isFinal, String logText) {
        this.data = data;
        this.isFinal = isFinal;
        // Callers that log should use logText, which can hide the secret that data holds.
        this.logText = logText;
    }

    public final String getData() {
        return data;
    }

    public final boolean isFinal() {
        return isFinal;
    }

    public final String getLogText() {
        return logText;
    }
}
