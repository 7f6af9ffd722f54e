package com.aspose.email;

/**
 * Values of the WebDAV requests the Exchange client sends.
 */
final class MailSchemaNames {
    /** The Depth header value: the request applies to the resource itself only. */
    static final String depthValue = "0";

    /**
     * Private constructor: the class only holds constants and is never instantiated.
     */
    private MailSchemaNames() {
    }
}
