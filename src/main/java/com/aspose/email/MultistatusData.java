/*
 * Carries a parsed WebDAV multistatus answer as three mutable fields, all null until set. The
 * getters return the stored array and strings unchanged.
 */
package com.aspose.email;

/**
 * A WebDAV multistatus answer: its responses, status and description.
 */
class MultistatusData {
    /**
     * The array is stored and returned without copying, so callers share it.
     */
    private MessageRecord[] responses;
    private String status;
    private String responseDescription;

    public MessageRecord[] getResponses() {
        return responses;
    }

    public void setResponses(MessageRecord[] value) {
        responses = value;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String value) {
        status = value;
    }

    public String getResponseDescription() {
        return responseDescription;
    }

    public void setResponseDescription(String value) {
        responseDescription = value;
    }
}
