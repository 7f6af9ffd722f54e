package com.aspose.email;

/**
 * Kinds of the identifiers an ObjectIdentifier keeps, one for each protocol.
 */
final class IdentifierTypes {
    /**
     * Private constructor: the class only holds constants and cannot be instantiated from outside.
     */
    private IdentifierTypes() {
    }

    /** Identifier of an Exchange Web Services item. */
    static final String EWS = "EWS";

    /** Identifier (address) of a WebDAV item. */
    static final String WEB_DAV = "WebDAV";

    /** Identifier of a Google item. */
    static final String GOOGLE = "Google";
}
