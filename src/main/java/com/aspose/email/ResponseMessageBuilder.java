/*
 * Builds the body, attachments and header lines of a response message from an original, for both
 * MailMessage and MapiMessage. Subclasses implement buildResponse, and the addResponse overloads
 * use additionMode to decide whether the original is left out, attached whole, or quoted around
 * responseText. Quoting works by seeding a TextPart with the original body and then wrapping it
 * with header lines in a fixed order: subject, Cc, To/recipients, date, From, footer. On the MAPI
 * path, when checkEvaluationMode returns 0, one of the three header builders is also wrapped in,
 * and they all read from the shared holder block.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.b.TimeStamps;
import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.internal.globalization.CultureHelper;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.io.MemoryStream;

public abstract class ResponseMessageBuilder
{
    /**
     * Selects what addResponse does. 0 sets the body only, 1 attaches the original and then sets
     * the body, and 2 sets the body with the original quoted. Any other value leaves a MailMessage
     * response unchanged.
     */
    private int additionMode = 0;
    private MailAddress sender;
    /**
     * Text placed in the response body by both setResponseBody overloads, either as is or wrapped
     * by the quoted original.
     */
    private String responseText;

    /**
     * Typed as Object, so each header builder casts it back to ChecksummedBlock before calling
     * extractPayload on it.
     */
    private Object holder = new ChecksummedBlock();

    /**
     * If the first extractPayload returns 1, the result is the format of the decoded payload, or
     * an empty string when the payload is null or empty. Otherwise the method extracts a second
     * time, and only when that returns 0 and checkEvaluationMode returns 0 does it format three
     * XorCodec readings. In every other case it returns null. The MAPI setResponseBody uses it for
     * body type 1.
     */
    final String buildPlainHeader()
    {
        // A one-element array works as an out-parameter, so extractPayload can return payload
        // bytes next to its status code.
        byte[][] innerBuffer = new byte[1][];
        boolean startsWith = ChecksummedBlock.extractPayload((ChecksummedBlock) holder, innerBuffer) == 1;
        byte[] bytes = innerBuffer[0];
        boolean startsWithSecond = false;
        if (startsWith)
        {
            return StringHelper.format(ResourceStringDecoder.decode(new byte[]{}),
                    (bytes == null) || (bytes.length == 0) ? (StringHelper.EMPTY) : XorCodec.decode(bytes));
        }
        innerBuffer[0] = bytes;
        // Only the status of this second call, together with the evaluation check, decides the
        // branch.
        startsWithSecond = ((ChecksummedBlock.extractPayload((ChecksummedBlock) holder, innerBuffer) == 0)) &&
                (LicenseLoader.checkEvaluationMode() == 0);
        bytes = innerBuffer[0];
        if (startsWithSecond)
        {
            return StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), XorCodec.readPrefixed(), XorCodec.readSecond(), XorCodec.readThird());
        }
        return null;
    }

    /**
     * Follows the same two-step status check as buildPlainHeader, but adds a timestamp to both
     * formats, in a different argument position in each. It is used for MAPI body types other than
     * 1 and 2.
     */
    final String buildExtendedHeader()
    {
        byte[][] innerBuffer = new byte[1][];
        boolean startsWith = ChecksummedBlock.extractPayload((ChecksummedBlock) holder, innerBuffer) == 1;
        byte[] bytes = innerBuffer[0];
        boolean startsWithSecond = false;
        if (startsWith)
        {
            return StringHelper.format(ResourceStringDecoder.decode(new byte[]{}),
                    (bytes == null) || (bytes.length == 0) ? (StringHelper.EMPTY) : XorCodec.decode(bytes),
                    TimeStamps.getTimestamp());
        }
        innerBuffer[0] = bytes;
        startsWithSecond = ((ChecksummedBlock.extractPayload((ChecksummedBlock) holder, innerBuffer) == 0)) &&
                (LicenseLoader.checkEvaluationMode() == 0);

        bytes = innerBuffer[0];
        if (startsWithSecond)
        {
            return StringHelper.format(ResourceStringDecoder.decode(new byte[]{}),
                    XorCodec.readPrefixed(), TimeStamps.getTimestamp(), XorCodec.readThird(), XorCodec.readSecond());
        }
        return null;
    }

    /**
     * Follows the same status check, but joins its parts with concat instead of formatting them.
     * It is used for MAPI body type 2.
     */
    final String buildArrayHeader()
    {
        byte[][] innerBuffer = new byte[1][];
        boolean startsWith = ChecksummedBlock.extractPayload((ChecksummedBlock) holder, innerBuffer) == 1;
        byte[] bytes = innerBuffer[0];
        boolean startsWithSecond = false;
        if (startsWith)
        {
            return StringHelper.concat(ResourceStringDecoder.decode(new byte[]{}) ,
                    (bytes == null) || (bytes.length == 0) ? (StringHelper.EMPTY) : XorCodec.decode(bytes));
        }
        innerBuffer[0] = bytes;
        startsWithSecond = ((ChecksummedBlock.extractPayload((ChecksummedBlock) holder, innerBuffer) == 0)) &&
                (LicenseLoader.checkEvaluationMode() == 0);
        bytes = innerBuffer[0];
        if (startsWithSecond)
        {
            // Concatenates an empty array of parts.
            return StringHelper.concat(new String[]{});
        }
        return null;
    }

    public abstract MailMessage buildResponse(MailMessage p0);

    public abstract MapiMessage buildResponse(MapiMessage p0);

    /**
     * The value is read on every addResponse call, so a change only affects responses built
     * afterwards.
     */
    public final int getAdditionMode()
    {
        return this.additionMode;
    }
    public final void setAdditionMode(int value)
    {
        additionMode = value;
    }


    public final MailAddress getSender()
    {
        return sender;
    }

    public final void setSender(MailAddress value)
    {
        sender = value;
    }

    public final String getResponseText()
    {
        return responseText;
    }

    public final void setResponseText(String value)
    {
        responseText = value;
    }


    /**
     * For values outside 0–2 the switch does nothing: the response gets no body and no
     * attachments.
     */
    final void addResponse(MailMessage message, MailMessage response)
    {
        switch (getAdditionMode())
        {
            case 0:
                this.setResponseBody(message, response, null);

                break;
            case 1:
                // No quoted text is passed here, so setResponseBody copies no linked resources or
                // attachments from the original. The attachment is the only link to it.
                this.attachOriginal(message, response);
                this.setResponseBody(message, response, null);
                break;
            case 2:
                // The quoted text is built first, because setResponseBody wraps responseText with
                // it and uses its presence to copy referenced resources.
                this.setResponseBody(message, response, this.createQuotedText(message));
                break;
            default:
                break;
        }
    }

    private void attachOriginal(MailMessage message, MailMessage response)
    {
        // The whole original is serialised into memory and attached under its subject, with a
        // decoded resource string as the third argument.
        MemoryStream attachmentStream =  new MemoryStream();
        message.writeTo(attachmentStream);
        Attachment attachment = new Attachment(attachmentStream, message.getSubject(), ResourceStringDecoder.decode(new byte[]{}));
        response.getAttachments().addItem(attachment);
    }

    /**
     * The choice between HTML and plain text follows the original's isBodyHtml, not the
     * response's. For HTML, the linked resources of the original's HTML view are cloned into the
     * response's HTML view only when both views exist and the original HTML body contains the
     * resource's content id.
     */
    private void setResponseBody(MailMessage message, MailMessage response, TextPart quotedText)
    {
        if (message.isBodyHtml())
        {
            response.setHtmlBody(quotedText != null ? quotedText.wrap(this.getResponseText()) : this.getResponseText());
            response.isBodyHtml(true);
            AlternateView mainHtmlView = message.findHtmlAlternateView();
            if (mainHtmlView != null)
            {
                AlternateView resHtmlView = response.findHtmlAlternateView();
                if (resHtmlView != null)
                {
                    for (LinkedResource lres : mainHtmlView.getLinkedResources())
                    {
                        if (StringHelper.contains(message.getHtmlBody(), lres.getContentId()))
                        {
                            resHtmlView.getLinkedResources().addItem(lres.cloneResource());
                        }
                    }
                }
            }
        }
        else
        {
            response.setBody(quotedText != null ? quotedText.wrap(this.getResponseText()) : this.getResponseText());
        }

        // Only when quoting are top-level linked resources and attachments whose content id occurs
        // in the original HTML body copied across, so inline images referenced by the quoted HTML
        // stay resolvable.
        if (quotedText != null)
        {
            for (LinkedResource lres : message.getLinkedResources())
            {
                if (StringHelper.contains(message.getHtmlBody(), lres.getContentId()))
                {
                    response.getLinkedResources().addItem(lres.cloneResource());
                }
            }
            for (Attachment att : message.getAttachments())
            {
                if (StringHelper.contains(message.getHtmlBody(), att.getContentId()))
                {
                    response.getAttachments().addItem(att.copy());
                }
            }
        }
    }

    /**
     * Each step replaces the content with the result of wrapping one formatted line, so the lines
     * are applied in order: subject, Cc, To, date, From, footer. For an HTML original, addresses
     * pass through wrapInAngleBrackets.
     */
    private TextPart createQuotedText(MailMessage message)
    {
        TextPart quotedText = ReaderFactory.create(message.isBodyHtml() ? 1 : 0);
        quotedText.setContent(message.isBodyHtml() ? message.getHtmlBody() : message.getBody());
        quotedText.setWrap(true);
        quotedText.setIndent(0);
        // The limit is 2 for the subject step and 0 for the following header steps. It is set back
        // to 2 before returning, so the later wrap of responseText runs with limit 2.
        quotedText.setLimit(2);
        quotedText.setContent(quotedText.wrap(
                (StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), message.getSubject()))));
        quotedText.setLimit(0);
        // The Cc and To lines are added only for non-empty lists.
        if (message.getCC().size() > 0)
        {
            String ccStr = message.isBodyHtml()
                    ? wrapInAngleBrackets(MessageConverterBase.toDisplayString(message.getCC()))
                    : MessageConverterBase.toDisplayString(message.getCC());
            quotedText.setContent(quotedText.wrap(
                    StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), ccStr)));
        }

        if (message.getTo().size() > 0)
        {
            String toStr = message.isBodyHtml() ? wrapInAngleBrackets(MessageConverterBase.toDisplayString(message.getTo())) : MessageConverterBase.toDisplayString(message.getTo());
            quotedText.setContent(quotedText.wrap(
                    StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), toStr)));
        }

        // The date is formatted with a culture looked up by a decoded name, not with the current
        // culture.
        quotedText.setContent(quotedText.wrap(StringHelper.format(
                ResourceStringDecoder.decode(new byte[]{}), message.getRawDate().toString(CultureHelper.getCulture(ResourceStringDecoder.decode(new byte[]{}))))));
        // With no display name only the address is shown. Otherwise the display name is followed
        // by the angle-bracket address form.
        if (StringHelper.isNullOrEmpty(message.getFrom().getDisplayName()))
        {
            quotedText.setContent(quotedText.wrap(
                    StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), message.isBodyHtml()
                                                                           ? wrapInAngleBrackets(message.getFrom().getAddress())
                                                                           : (message.getFrom().getAddress()))));
        }
        else
        {
            quotedText.setContent(quotedText.wrap(
                    StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), message.getFrom().getDisplayName(), message.isBodyHtml()
                                                                                   ? wrapInAngleBrackets(message.getFrom().getAngleAddress())
                                                                                   : (message.getFrom().getAngleAddress()))));
        }

        quotedText.setContent(quotedText.wrap(footer));
        quotedText.setLimit(2);
        return quotedText;
    }

    /**
     * Decoded once when the class is initialised, and wrapped last by both createQuotedText
     * overloads.
     */
    private final static String footer =(ResourceStringDecoder.decode(new byte[]{}));

    /**
     * Replaces every '<' and '>' in the address with decoded replacement strings. Null or empty
     * input gives an empty string.
     */
    private static String wrapInAngleBrackets(String address)
    {
        if (StringHelper.isNullOrEmpty(address))
        {
            return StringHelper.EMPTY;
        }
        address = StringHelper.replace(address, "<", ResourceStringDecoder.decode(new byte[]{}));
        address = StringHelper.replace(address, ">", ResourceStringDecoder.decode(new byte[]{}));
        return address;
    }

    /**
     * The modes match those of the MailMessage overload.
     */
    final void addResponse(MapiMessage message, MapiMessage response)
    {
        switch (this.getAdditionMode())
        {
            case 0:
                this.setResponseBody(message, response, null);
                break;
            case 1:
                this.attachOriginal(message, response);
                this.setResponseBody(message, response, null);
                break;
            case 2:
                this.setResponseBody(message, response, this.createQuotedText(message));
                break;
            default:
                break;
        }
        // Message flags are set to 8 after every mode, including values outside 0–2.
        response.setMessageFlags(8L);

    }

    private void attachOriginal(MapiMessage message, MapiMessage response)
    {
        // The original is added as an embedded message named by its subject.
        response.getAttachments().add(message.getSubject(), message);
    }

    /**
     * When quoting, each original attachment that has a resolvable name and non-null binary data
     * is re-added as a new attachment. Any other attachment is skipped.
     */
    private void setResponseBody(MapiMessage message, MapiMessage response, TextPart quotedText)
    {
        if (quotedText != null)
        {
            for (MapiAttachment att : message.getAttachments())
            {

                // The name is looked up in this order: property 923926558, then 923926559, then
                // the long file name if it is non-empty, otherwise the file name.
                String attachmentName = att.getPropertyString(923926558L);
                if (attachmentName == null)
                {
                    attachmentName = att.getPropertyString(923926559L);
                }
                if (attachmentName == null)
                {
                    attachmentName = !StringHelper.isNullOrEmpty(att.getLongFileName())
                                             ? (att.getLongFileName()) : (att.getFileName());
                }
                if (!StringHelper.isNullOrEmpty(attachmentName) && att.getBinaryData() != null)
                {
                    // A non-null long file name is used even when empty. Without either file name
                    // a name is formatted from the 1-based position: for the third attachment,
                    // indexOfItem gives 2, and 2 + 1 = 3.
                    String newAttachmentName = att.getLongFileName() != null
                            ? att.getLongFileName()
                            : att.getFileName();
                    if (newAttachmentName == null)
                    {
                        newAttachmentName = StringHelper.format(
                                ResourceStringDecoder.decode(new byte[]{}), IntegerFormatter.format(message.getAttachments().indexOfItem(att) + 1));
                    }
                    response.getAttachments().add(newAttachmentName, att.getBinaryData());
                    // The tag is 923926558, or 923926559 when the response stores Unicode. The
                    // value is encoded with the response's encoding and set on the attachment that
                    // was just added, which is last in the list.
                    MapiProperty nameProp = new MapiProperty(
                        923926558L + (response.isStoreUnicodeOk() ? (long) 1 : (long) 0),
                                response.getEncoding().getBytes(attachmentName));
                    response.getAttachments().get_Item(
                            response.getAttachments().size() - 1).setProperty(nameProp);
                    // When the original carries property 2147352587 as true, it is copied to the
                    // new attachment as 1.
                    MapiProperty isInline = att.getProperties().get_Item(
                            2147352587L);
                    if (isInline != null && isInline.getBoolean())
                    {
                        response.getAttachments().get_Item(
                                response.getAttachments().size() - 1)
                                .setProperty(
                                        MapiProperty.createMapiPropertyFromLong(
                                                2147352587L, 1L));
                    }
                }
            }
        }

        String resulBody = quotedText != null
                ? quotedText.wrap(this.getResponseText())
                : this.getResponseText();

        // When the evaluation check returns 0, the finished body becomes the TextPart content and
        // is wrapped with a header chosen by body type: 1 plain, 2 array, anything else extended.
        // A TextPart is created if none was passed in.
        if (LicenseLoader.checkEvaluationMode() == 0)
        {
            if (quotedText == null)
            {
                quotedText = ReaderFactory.create(message.getBodyType());
            }

            quotedText.setWrap(true);
            quotedText.setIndent(0);
            quotedText.setLimit(2);
            quotedText.setContent(resulBody);
            switch (message.getBodyType())
            {
                case 1:
                    resulBody = quotedText.wrap(this.buildPlainHeader());
                    break;
                case 2:
                    resulBody = quotedText.wrap(this.buildArrayHeader());
                    break;
                default:
                    resulBody = quotedText.wrap(this.buildExtendedHeader());
                    break;
            }
        }

        // The body is stored with the original's body type, so the response keeps the same format.
        response.setBodyContent(resulBody, message.getBodyType());
    }

    /**
     * The content is seeded from the body matching the type: 0 plain, 1 HTML, 2 RTF. The header
     * lines are then wrapped in as in the MailMessage overload.
     */
    private TextPart createQuotedText(MapiMessage message)
    {
        TextPart quotedText = ReaderFactory.create(message.getBodyType());
        switch (message.getBodyType())
        {
            case 0:
                quotedText.setContent(message.getBody());
                break;
            case 1:
                quotedText.setContent(message.getBodyHtml());
                break;
            case 2:
                quotedText.setContent(message.getBodyRtf());
            default:
                break;
        }
        quotedText.setWrap(true);
        quotedText.setIndent(0);
        quotedText.setLimit(2);
        quotedText.setContent(quotedText.wrap(
                StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), message.getSubject())));
        quotedText.setLimit(0);
        com.aspose.email.internal.text.StringAccumulator sender =
                new com.aspose.email.internal.text.StringAccumulator();
        com.aspose.email.internal.text.StringAccumulator carbonCopy =
                new com.aspose.email.internal.text.StringAccumulator();
        // Type 1 recipients are collected in the list named sender and type 2 in carbonCopy, each
        // followed by ", ". Other types are ignored.
        for (MapiRecipient recipient : message.getRecipients())
        {
            switch (recipient.getRecipientType())
            {
                case 1:
                    sender.append(StringHelper.concat(recipient.getEmailAddress(), ", "));
                    break;
                case 2:
                    carbonCopy.append(StringHelper.concat(recipient.getEmailAddress(), ", "));
                    break;
                default:
                    break;
            }
        }
        if (carbonCopy.length() > 0)
        {
            // Drops the trailing separator: "a, b, " becomes "a, b".
            carbonCopy.remove(carbonCopy.length() - 2, 2);
            quotedText.setContent(quotedText.wrap(
                    StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), carbonCopy.toString())));
        }

        if (sender.length() > 0)
        {
            sender.remove(sender.length() - 2, 2);
            quotedText.setContent(quotedText.wrap(
                    StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), sender.toString())));
        }

        // The date line is added only when a delivery time is set, meaning it differs from
        // DateTime.MinValue.
        if (DateTime.op_Inequality(message.getDeliveryDateTime(), DateTime.MinValue))
        {
            quotedText.setContent(quotedText.wrap(
                    StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), message.getDeliveryDateTime().toString(
                            CultureHelper.getCulture(ResourceStringDecoder.decode(new byte[]{}))))));
        }
        if (StringHelper.isNullOrEmpty(message.getSenderName()))
        {
            quotedText.setContent(quotedText.wrap(
                    StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), message.getSenderEmailAddress())));
        }
        else
        {
            quotedText.setContent(quotedText.wrap(
                    StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), message.getSenderName(), message.getSenderEmailAddress())));
        }

        quotedText.setContent(quotedText.wrap(footer));
        // The limit is restored to 2 for the wrap of responseText in setResponseBody.
        quotedText.setLimit(2);
        return quotedText;
    }
}
