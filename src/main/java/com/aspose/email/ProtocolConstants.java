package com.aspose.email;

/**
 * Product constants the protocol clients send (identification, user agent, log headers).
 */
final class ProtocolConstants {
    /**
     * Holds constants only and is never instantiated; PRODUCT_NAME is decoded once at class
     * initialization, and productName and value6 refer to that same String.
     */
    private ProtocolConstants() {
    }

    /** Product name. */
    static final String PRODUCT_NAME = ResourceStringDecoder.decode(new byte[]{});

    /** Product name (as the user agent and log headers read it). */
    static final String productName = PRODUCT_NAME;

    /** Product name (as the licence check and codec read it). */
    static final String value6 = PRODUCT_NAME;

    /** Product vendor. */
    static final String VENDOR = ResourceStringDecoder.decode(new byte[]{});

    /** Support address. */
    static final String SUPPORT_URL = ResourceStringDecoder.decode(new byte[]{});

    /** Release date, as BuildVersionInfo parses it. */
    static final String RELEASE_DATE = ResourceStringDecoder.decode(new byte[]{});

    /** Build date, in the licence loader's date format. */
    static final String value8 = ResourceStringDecoder.decode(new byte[]{});
}
