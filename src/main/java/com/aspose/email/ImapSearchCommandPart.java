package com.aspose.email;

import com.aspose.email.internal.text.Encoding;
import com.aspose.email.internal.text.StringAccumulator;

/**
 * A part of an IMAP SEARCH command: the criteria text written in one line, with the charset the
 * criteria are given in.
 */
class ImapSearchCommandPart
{
    /**
     * Callers append to this through getBuilder, and toString returns whatever text it holds at
     * that moment.
     */
    private final StringAccumulator builder = new StringAccumulator();
    private Encoding encoding;
    private String options;

    /**
     * Starts with empty criteria; the encoding and options start null.
     */
    ImapSearchCommandPart()
    {
    }

    /**
     * @param criteria The search criteria, for example "UNSEEN".
     */
    ImapSearchCommandPart(String criteria)
    {
        this.builder.append(criteria);
    }

    /**
     * Gets the text of the criteria.
     */
    final StringAccumulator getBuilder()
    {
        return builder;
    }

    /**
     * Gets or sets the charset of the criteria (null: US-ASCII, no CHARSET argument).
     */
    final Encoding getEncoding()
    {
        return encoding;
    }

    final void setEncoding(Encoding value)
    {
        encoding = value;
    }

    /**
     * Gets or sets the search return options (RFC 4731), written before the criteria.
     */
    final String getOptions()
    {
        return options;
    }

    final void setOptions(String value)
    {
        options = value;
    }

    @Override
    public String toString()
    {
        // Only the criteria text is returned; options and encoding are not included.
        return builder.toString();
    }
}
