/*
 * Turns one MessageRecord into an ExchangeMessageInfo by scanning header-like entries inside the
 * record's attachments. populate walks each attachment whose status starts with a fixed prefix and
 * lowercases each entry's display name. It looks that name up in headerTypes and writes the
 * decoded entry value into the matching subject, address, id, date, flag or type property. The
 * result comes back through a one-element array, and the boolean tells the caller whether anything
 * useful was found. Most parse failures are swallowed, so one bad header does not lose the rest.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.DateTime;

class ExchangeMessageInfoBuilder extends ExchangeMessageInfo
{
    /**
     * Precondition: messageInfo has at least one slot, and slot 0 is always overwritten, first
     * with null. Returns false and leaves null when record is null or has no attachments.
     * Otherwise slot 0 holds a new builder even when false is returned, for example for a record
     * with a null URI and no recognized entries. Callers must therefore check the boolean, not the
     * slot.
     */
    static boolean populate(MessageRecord record, ExchangeMessageInfoBuilder[] messageInfo)
    {
        messageInfo[0] = null;
        boolean bResult = false;

        if (record == null || record.getAttachments() == null || record.getAttachments().length == 0)
        {
            return false;
        }

        // Created before any field is read, so every case below can write into it directly.
        messageInfo[0] = new ExchangeMessageInfoBuilder();

        // A non-null URI alone makes the result true. A record with a URI and one attachment whose
        // status does not match yields true with only the unique URI set.
        if (record.getUri() != null)
        {
            messageInfo[0].setUniqueUri(record.getUri());
            bResult = true;
        }

        // Each attachment sits inside its own try. An exception escaping a case ends that
        // attachment's remaining entries, and processing moves on to the next attachment.
        for (MimePartBlock attachment : record.getAttachments())
        {
            try
            {
                // Only attachments whose status is non-null and starts with the decoded prefix are
                // read; others are skipped silently.
                if (attachment.getStatus() != null && StringHelper.startsWith(attachment.getStatus(), ResourceStringDecoder.decode(new byte[] {})))
                {
                    // get all fields
                    if (attachment.getContent() == null || attachment.getContent().getEntries() == null || attachment.getContent().getEntries().length <= 0)
                    {
                        continue;
                    }

                    // Each entry's display name serves as the header name, and its kind holds the
                    // encoded header value, which every case decodes with
                    // FieldNameHelper.decodeValue.
                    for (MailAddressEntry field : attachment.getContent().getEntries())
                    {
                        if (field.getDisplayName() == null)
                        {
                            continue;
                        }

                        // The lookup index selects the case, and a name matching none of cases 0
                        // to 10 is ignored. Repeated headers are applied in order. A later value
                        // wins for single-valued properties such as the subject, while To, CC and
                        // BCC accumulate.
                        switch (headerTypes.indexOf(StringHelper.toLower(field.getDisplayName())))
                        {
                            case 0:
                                // Each case sets bResult before trying to parse, so a recognized
                                // header makes the result true even when its value fails to parse.
                                bResult = true;
                                // Decoded once here, so the catch can store the same text
                                // unparsed.
                                String sSubject = FieldNameHelper.decodeValue(field.getKind());
                                try
                                {
                                    // trying to parse
                                    messageInfo[0].mailMessage.setSubject(EncodingConverter.decodeHeaderValue(sSubject));
                                }
                                catch (RuntimeException ex)
                                {
                                    // fall back to the raw value
                                    messageInfo[0].mailMessage.setSubject(sSubject);
                                }
                                break;
                            case 1:

                                bResult = true;
                                try
                                {
                                    // one and only sender
                                    MailAddressCollection collection = new MailAddressCollection();
                                    // Only the first parsed address becomes the sender, so a value
                                    // listing several addresses keeps the first. An empty result
                                    // leaves From unchanged.
                                    collection.add(FieldNameHelper.decodeValue(field.getKind()));
                                    if (collection.size() > 0)
                                    {
                                        messageInfo[0].mailMessage.setFrom((collection.get_Item(0)));
                                    }
                                }
                                catch (RuntimeException ex)
                                {
                                }

                                break;
                            case 2:
                                bResult = true;

                                try
                                {
                                    // recipients
                                    messageInfo[0].mailMessage.getTo().add(FieldNameHelper.decodeValue(field.getKind()));
                                }
                                catch (RuntimeException ex)
                                {
                                    // On failure the raw value and the record's unique URI are
                                    // written to debug output. The URI is null if the record had
                                    // none.
                                    String value = FieldNameHelper.decodeValue(field.getKind());
                                    com.aspose.email.internal.diagnostics.Debug.writeLine(value);
                                    com.aspose.email.internal.diagnostics.Debug.writeLine(messageInfo[0].getUniqueUri());

                                }

                                break;
                            case 3:
                                bResult = true;

                                try
                                {
                                    // CC recipients
                                    messageInfo[0].mailMessage.getCC().add(FieldNameHelper.decodeValue(field.getKind()));
                                }
                                catch (RuntimeException ex)
                                {
                                }

                                break;
                            case 4:
                                bResult = true;

                                try
                                {
                                    // BCC recipients
                                    messageInfo[0].mailMessage.getBcc().add(FieldNameHelper.decodeValue(field.getKind()));
                                }
                                catch (RuntimeException ex)
                                {
                                }

                                break;
                            case 5:
                                bResult = true;

                                try
                                {
                                    // message id
                                    messageInfo[0].mailMessage.setMessageId(FieldNameHelper.decodeValue(field.getKind()));
                                }
                                catch (RuntimeException ex)
                                {
                                }

                                break;
                            case 6:
                                bResult = true;

                                try
                                {
                                    // A parse failure leaves the raw date unset, with no fallback
                                    // as the subject has.
                                    messageInfo[0].mailMessage.setRawDate(DateTime.parse(FieldNameHelper.decodeValue(field.getKind()))
                                            .Clone());

                                }
                                catch (RuntimeException ex)
                                {
                                }

                                break;
                            case 7:
                                bResult = true;

                                try
                                {
                                    // Sets the info's own internal date rather than the message
                                    // date; a parse failure likewise leaves it unset.
                                    messageInfo[0].setInternalDateTime(DateTime.parse(FieldNameHelper.decodeValue(field.getKind()))
                                            .Clone());
                                }
                                catch (RuntimeException ex)
                                {
                                }

                                break;
                            // Read is true only when the decoded value is exactly "1"; any other
                            // text, such as "0" or "true", gives false.
                            case 8:
                                bResult = true;

                                try
                                {
                                    // read
                                    messageInfo[0].setRead("1"
                                            .equals(FieldNameHelper.decodeValue(field.getKind())));
                                }
                                catch (RuntimeException ex)
                                {
                                    String value = ex.getMessage();
                                    com.aspose.email.internal.diagnostics.Debug.writeLine(value);
                                }

                                break;
                            case 9:
                                bResult = true;
                                // Uses the same "1" rule as the read flag but has no inner try, so
                                // an exception here ends this attachment's remaining entries
                                // through the outer catch.
                                messageInfo[0].setHasAttachments("1".equals(
                                        FieldNameHelper.decodeValue(field.getKind())));
                                break;
                            case 10:
                                bResult = true;
                                // The decoded value is compared with three fixed strings, in
                                // order, to pick message info type 1, 5 or 2; any other value
                                // gives 0.
                                String headersUri = FieldNameHelper.decodeValue(field.getKind());
                                // detect message info type
                                if (StringHelper.equals(
                                        headersUri,
                                        ResourceStringDecoder.decode(new byte[] {})))
                                {
                                    messageInfo[0]
                                            .setMessageInfoType(1);
                                }
                                else if (StringHelper
                                        .equals(
                                                headersUri,
                                                ResourceStringDecoder
                                                        .decode(new byte[] {})))
                                {
                                    messageInfo[0]
                                            .setMessageInfoType(5);
                                }
                                else if (StringHelper
                                        .equals(
                                                headersUri,
                                                ResourceStringDecoder
                                                        .decode(new byte[] {})))
                                {
                                    messageInfo[0]
                                            .setMessageInfoType(2);
                                }
                                else
                                {
                                    messageInfo[0]
                                            .setMessageInfoType(0);
                                }

                                break;
                        }
                    }
                }
            }
            catch (RuntimeException ex)
            {
            }
        }

        // True if the record had a URI or any recognized header was seen, whether or not that
        // header's value parsed.
        return bResult;
    }

    // all headers to contain basic info
    private static final com.aspose.email.internal.lang.StringSwitchMap headerTypes = new com.aspose.email.internal.lang.StringSwitchMap(
            ResourceStringDecoder.decode(new byte[] {}),
            ResourceStringDecoder.decode(new byte[] {}),
            "",
            "cc",
            ResourceStringDecoder.decode(new byte[] {}),
            ResourceStringDecoder.decode(new byte[] {}),
            ResourceStringDecoder.decode(new byte[] {}),
            ResourceStringDecoder.decode(new byte[] {}),
            ResourceStringDecoder.decode(new byte[] {}),
            ResourceStringDecoder.decode(new byte[] {}),
            ResourceStringDecoder.decode(new byte[] {}));

    /**
     * Private, so instances come only from populate.
     */
    private ExchangeMessageInfoBuilder()
    {

    }
}
