package com.aspose.email;

import com.aspose.email.internal.text.Encoding;

/**
 * A literal of an IMAP SEARCH command: bytes sent after the server's continuation request.
 */
class ImapLiteralCommandPart extends ImapSearchCommandPart
{
    private final byte[] content;

    /**
     * @param content  The bytes of the literal.
     * @param encoding The charset the bytes are encoded in.
     */
    ImapLiteralCommandPart(byte[] content, Encoding encoding)
    {
        // The array is kept as passed: later changes made by the caller show in getContent.
        this.content = content;
        setEncoding(encoding);
    }

    /**
     * Gets the bytes of the literal.
     */
    final byte[] getContent()
    {
        return content;
    }
}
