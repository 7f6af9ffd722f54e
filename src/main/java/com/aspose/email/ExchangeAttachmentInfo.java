/*
 * Holds the uri, name and size of one Exchange attachment, which the static readAttachmentInfo
 * fills in from a MessageRecord by writing the package-private fields directly. It walks the
 * record's MIME part blocks and uses fieldKeys on each property item's upper-cased email address
 * to decide whether that item sets the name or the size. If no name is found, it falls back to the
 * uri's file name.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.IntegerHelper;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.util.CharsetMap;
import com.aspose.email.internal.io.PathHelper;

/** 
 Holds information about an Exchange attachment.
*/
public final class ExchangeAttachmentInfo
{
    String attachmentUri;
    String name;
    int size;

    /** 
 Gets the attachment uri that identifies attachment for reading data.
*/
    public final String getAttachmentUri()
    {
        return attachmentUri;
    }

    /** 
 Gets the name of attached file.
*/
    public final String getName()
    {
        return name;
    }

    /** 
 Gets the size of attached file.
*/
    public final int getSize()
    {
        return size;
    }

    /**
     * Returns the result through attachment[0], a one-slot array the caller supplies. The boolean
     * reports whether the record had at least one attachment to read from.
     */
    static boolean readAttachmentInfo(MessageRecord record, ExchangeAttachmentInfo[] attachment)
    {
        if (record == null || record.getAttachments() == null || record.getAttachments().length < 1)
        {
            attachment[0] = null;
            return false;
        }
        attachment[0] = new ExchangeAttachmentInfo();
        attachment[0].attachmentUri = record.getUri();

        // Every matching part feeds the same single result, so a later size item overwrites an
        // earlier size. A name from case 1 is only set when no name exists yet.
        for (MimePartBlock part : record.getAttachments())
        {
            if (part != null && StringHelper.startsWith(part.getTypeName(), ResourceStringDecoder.decode(new byte[]{}), (short) 5) &&
                    part.getPropertyList() != null && part.getPropertyList().getItems() != null && part.getPropertyList().getItems().length > 0)
            {
                for (MailAddressEntry item : part.getPropertyList().getItems())
                {
                    // Items lacking either value are skipped, since the switch keys on the email
                    // address and the cases test the display name.
                    if (StringHelper.isNullOrEmpty(item.getDisplayName()) || StringHelper.isNullOrEmpty(item.getEmailAddress()))
                    {
                        continue;
                    }
                    switch (fieldKeys.indexOf(StringHelper.toUpper(item.getEmailAddress())))
                    {

                        case 0:
                            if (StringHelper.equals(item.getDisplayName(), "", (short) 5))
                            {
                                attachment[0].name = FieldNameHelper.valueToString(item.getKind());
                            }
                            break;

                        case 1:
                            if (StringHelper.equals(item.getDisplayName(), ResourceStringDecoder.decode(new byte[]{}), (short) 5) &&
                                    StringHelper.isNullOrEmpty(attachment[0].name))
                            {
                                attachment[0].name = FieldNameHelper.valueToString(item.getKind());
                            }
                            break;

                        case 2:
                            if (StringHelper.equals(StringHelper.substring(item.getDisplayName(), 1, 4), ResourceStringDecoder.decode(new byte[]{}), (short) 5))
                            {
                                // The slot is seeded with the current size, and whatever tryParse
                                // leaves there is stored back as the size.
                                int[] outValue = new int[]{attachment[0].size};
                                IntegerHelper.tryParse(FieldNameHelper.valueToString(item.getKind()), outValue);
                                attachment[0].size = outValue[0];
                            }
                            break;

                        default:
                            break;
                    }
                }
            }
        }

        // Fall back to the file name taken from the attachment uri
        if (StringHelper.isNullOrEmpty(attachment[0].name) && !StringHelper.isNullOrEmpty(attachment[0].attachmentUri))
        {
            attachment[0].name = FieldNameHelper.decodeName(PathHelper.getFileName(attachment[0].attachmentUri));
        }
        // True is returned once the record has any attachments, even if no part matched. In that
        // case size stays 0, and name stays null when the uri is empty.
        return true;
    }

    /**
     * Key table whose positions 0, 1 and 2 select the cases of the switch in readAttachmentInfo.
     * Any other lookup result goes to default and is ignored.
     */
    private static final CharsetMap fieldKeys =
            new CharsetMap(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}),
                    ResourceStringDecoder.decode(new byte[]{}));
}
