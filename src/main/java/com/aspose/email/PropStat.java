package com.aspose.email;

/**
 * A WebDAV propstat element: the properties and the status they were returned with.
 */
class PropStat {
    private PropContainer prop;
    private String status;
    private String responseDescription;

    public PropContainer getProp() {
        return prop;
    }

    public void setProp(PropContainer value) {
        prop = value;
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
