package com.aspose.email;

import com.aspose.email.internal.text.CodePage;

/**
 * A line the POP3 server sent, kept as the bytes read and the text they decode to.
 */
class Pop3ResponseLine extends Pop3Response
{
    private final byte[] data;

    /**
     * @param status   1 for +OK, 2 for -ERR, 0 for a data line.
     * @param encoding The encoding of the server's text.
     * @param data     The bytes of the line without the line terminator.
     */
    Pop3ResponseLine(int status, CodePage encoding, byte[] data)
    {
        // The text is decoded once, here, in the given encoding.
        super(status, encoding.getString(data));
        // The array is kept, not copied: changing it later changes what getData returns but not
        // the text.
        this.data = data;
    }

    /**
     * Gets the bytes of the line.
     */
    public final byte[] getData()
    {
        return data;
    }
}
