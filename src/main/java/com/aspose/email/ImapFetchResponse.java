package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

/**
 * A multipart part of an IMAP BODYSTRUCTURE: a part that holds other parts.
 */
class ImapFetchResponse extends PartInfo
{
    private final List<PartInfo> parts = new List<PartInfo>();

    /**
     * Gets the parts the multipart part holds, in order.
     */
    final List<PartInfo> getParts()
    {
        return parts;
    }
}
