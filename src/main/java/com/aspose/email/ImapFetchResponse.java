package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

/**
 * A multipart part of an IMAP BODYSTRUCTURE: a part that holds other parts.
 */
class ImapFetchResponse extends PartInfo
{
    /**
     * Never null; an empty list means the part holds no child parts.
     */
    private final List<PartInfo> parts = new List<PartInfo>();

    /**
     * Gets the parts the multipart part holds, in order.
     */
    final List<PartInfo> getParts()
    {
        return parts;
    }

    /**
     * Finds, in this part and the parts below it, the part with the given Content-ID (angle
     * brackets ignored), or null.
     */
    final PartInfo findByContentId(String contentId)
    {
        // Brackets are stripped on both sides, so "<a@b>" matches "a@b".
        String wanted = stripBrackets(contentId);
        for (PartInfo part : parts)
        {
            // The search is depth-first in order, so the first match wins; a null id matches
            // nothing.
            if (wanted != null && wanted.equals(stripBrackets(part.getContentId())))
            {
                return part;
            }
            if (part instanceof ImapFetchResponse)
            {
                // The raw contentId is passed down, and each level strips it again.
                PartInfo found = ((ImapFetchResponse) part).findByContentId(contentId);
                if (found != null)
                {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Finds, in this part and the parts below it, the part with the given name (its part number),
     * or null.
     */
    final PartInfo findByName(String name)
    {
        for (PartInfo part : parts)
        {
            // The match is exact and case-sensitive; a null name matches nothing, but the tree is
            // still walked.
            if (name != null && name.equals(part.getName()))
            {
                return part;
            }
            if (part instanceof ImapFetchResponse)
            {
                PartInfo found = ((ImapFetchResponse) part).findByName(name);
                if (found != null)
                {
                    return found;
                }
            }
        }
        return null;
    }

    private static String stripBrackets(String value)
    {
        if (value == null)
        {
            return null;
        }
        // Surrounding whitespace is removed even when there are no brackets.
        String trimmed = value.trim();
        if (trimmed.startsWith("<") && trimmed.endsWith(">") && trimmed.length() >= 2)
        {
            trimmed = trimmed.substring(1, trimmed.length() - 1);
        }
        return trimmed;
    }
}
