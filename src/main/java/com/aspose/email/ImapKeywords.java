/*
 * Holds IMAP command keyword strings as constants, each decoded once by ResourceStringDecoder when
 * the class is first loaded.
 */
package com.aspose.email;

class ImapKeywords {

    /**
     * Package-private static finals, so code in this package can read them without an instance.
     */
    static final String selectKeyword = ResourceStringDecoder.decode(new byte[]{});
    static final String examineKeyword = ResourceStringDecoder.decode(new byte[]{});
    static final String listKeyword = ResourceStringDecoder.decode(new byte[]{});
    static final String statusKeyword = ResourceStringDecoder.decode(new byte[]{});
    static final String fetchKeyword = ResourceStringDecoder.decode(new byte[]{});
    static final String searchKeyword = ResourceStringDecoder.decode(new byte[]{});
    static final String storeKeyword = ResourceStringDecoder.decode(new byte[]{});
    static final String expungeKeyword = ResourceStringDecoder.decode(new byte[]{});
}
