package com.aspose.email;

/**
 * Search keys of the IMAP SEARCH command (RFC 3501, 6.4.4; OLDER/YOUNGER from RFC 5032).
 */
final class ImapSearchKeywords
{
    static final String NOT = "NOT";
    static final String HEADER = "HEADER";
    static final String BEFORE = "BEFORE";
    static final String SINCE = "SINCE";
    static final String SENT_BEFORE = "SENTBEFORE";
    static final String SENT_SINCE = "SENTSINCE";
    /** Prefix that turns ON/BEFORE/SINCE into the keys on the Date: header (SENTON ...). */
    static final String SENT_PREFIX = "SENT";
    /**
     * OLDER and YOUNGER take a count of seconds rather than a date, unlike BEFORE and SINCE.
     */
    static final String OLDER = "OLDER";
    static final String YOUNGER = "YOUNGER";

    private ImapSearchKeywords()
    {
    }
}
