package com.aspose.email;

/**
 * The prop element of a WebDAV propstat: the properties it holds.
 */
class PropContainer {
    private DavProperty[] properties;

    public DavProperty[] getProperties() {
        return properties;
    }

    public void setProperties(DavProperty[] value) {
        properties = value;
    }
}
