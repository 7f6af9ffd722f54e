package com.aspose.email;

/**
 * A response element of a WebDAV multistatus answer.
 */
class MultistatusResponse {
    private String href;
    private PropStat[] propStats;
    private String status;
    private String responseDescription;

    public String getHref() {
        return href;
    }

    public void setHref(String value) {
        href = value;
    }

    public PropStat[] getPropStats() {
        return propStats;
    }

    public void setPropStats(PropStat[] value) {
        propStats = value;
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
