/*
 * Converts an Outlook MAPI message into a MailMessage. convert copies addressing, subject, dates,
 * priority and flags, adds a plain-text view, rebuilds the HTML body with its inline resources,
 * then turns each MAPI attachment into an attachment or a linked resource. convertEmbedded does
 * something different: it stores the whole source as MSG storage inside a new message. Linked
 * resources gathered while the body is built are checked later by convertAttachment, which skips
 * any attachment whose content id is already linked, so applyBody must run before addAttachments.
 * Subclasses supply createInstance, and the flag field decides whether embedded Outlook messages
 * become MSG bytes or converted EML.
 */
package com.aspose.email;

import com.aspose.email.internal.diagnostics.Trace;
import com.aspose.email.internal.util.CharsetMap;
import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.internal.io.DataReader;
import com.aspose.email.internal.core.ArrayCopy;
import com.aspose.email.internal.lang.IntegerHelper;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.lang.UniqueId;
import com.aspose.email.internal.regex.Match;
import com.aspose.email.internal.regex.MatchCollection;
import com.aspose.email.internal.regex.StringFormatter;
import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.system.Array;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.IGenericCollection;
import com.aspose.email.system.collections.generic.SortedList;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.io.MemoryStream;

import java.util.Iterator;

/**
 * Base class for message converters.
 */
abstract class MessageConverterBase
{
    /**
     * Strings decoded once when the class loads. START_MARKER, SIZE_MARKER, OBJECT_MARKER and
     * END_MARKER drive the scan in extractEmbeddedImages. RESOURCE_TYPE and CID_PREFIX label the
     * resources that scan builds. NO_DISPOSITION blocks the content-id path in convertAttachment,
     * and PLACEHOLDER is the token that replaceAttachmentNames substitutes.
     */
    private static final String NO_DISPOSITION = ResourceStringDecoder.decode(new byte[]{});
    private static final String START_MARKER = ResourceStringDecoder.decode(new byte[]{});
    private static final String SIZE_MARKER = ResourceStringDecoder.decode(new byte[]{});
    private static final String OBJECT_MARKER = ResourceStringDecoder.decode(new byte[]{});
    private static final String END_MARKER = ResourceStringDecoder.decode(new byte[]{});
    private static final String RESOURCE_TYPE = ResourceStringDecoder.decode(new byte[]{});
    private static final String CID_PREFIX = ResourceStringDecoder.decode(new byte[]{});
    private static final String PLACEHOLDER = ResourceStringDecoder.decode(new byte[]{});
    /**
     * The single split character getMimeType uses to break a MIME tag into parts.
     */
    private static final char[] SEPARATORS = new char[] { '/' };
    /**
     * Read by convertAttachment through isFlag. As a Java boolean field it starts false, so
     * embedded Outlook messages are converted to EML attachments unless a caller sets it.
     */
    private boolean flag;

    protected MessageConverterBase()
    {
    }

    /**
     * Gets a new converter of the same kind, for one conversion.
     */
    final MessageConverterBase newInstance()
    {
        // Delegates straight to the subclass factory and adds no behaviour of its own.
        return createInstance();
    }

    /**
     * Gets a value indicating whether embedded Outlook messages are attached as MSG data
     * instead of being converted to mail messages.
     */
    public final boolean isFlag()
    {
        return flag;
    }

    /**
     * Sets a value indicating whether embedded Outlook messages are attached as MSG data
     * instead of being converted to mail messages.
     */
    public final void setFlag(boolean value)
    {
        flag = value;
    }

    /**
     * Gets the content id (PR_ATTACH_CONTENT_ID, 8-bit or Unicode) of an attachment.
     */
    private static String contentIdOf(MapiAttachment attachment)
    {
        // Tries the first content-id tag and falls back to the second only when the first gives
        // null. An empty string from the first tag is returned as is, so callers see null only
        // when neither tag has a value.
        String cid = attachment.getPropertyString(923926558L);
        return cid != null ? cid : attachment.getPropertyString(923926559L);
    }

    /**
     * Converts MapiMessage to MailMessage object.
     * @param message Mapi message.
     * @return A {@link MailMessage} object
     */
    MailMessage convert(MapiMessage message)
    {
        // Rejects a null source before any work is done; the argument name passed for the
        // exception is a decoded resource string.
        ArgumentChecks.checkNotNull(message, ResourceStringDecoder.decode(new byte[]{}));

        CodePages.ignoreName(ResourceStringDecoder.decode(new byte[]{}));
        MailMessage message1 = new MailMessage();
        // The order matters. Copying properties loads the transport headers and sets the text
        // encoding. The plain-text view is added next. applyBody runs before addAttachments
        // because convertAttachment skips attachments whose content id applyBody already turned
        // into linked resources.
        this.copyMessageProperties(message1, message);
        this.addBodyView(message1, message);
        // The body is rebuilt unless the message class equals a decoded resource string and the
        // body type is 0. In that one case only the plain-text view from addBodyView is kept.
        if (!ResourceStringDecoder.decode(new byte[]{}).equals(message.getMessageClass()) ||
                message.getBodyType() != 0)
        {
            this.applyBody(message1, message);
        }

        this.addAttachments(message1, message);
        return message1;
    }

    final MailMessage convertEmbedded(MapiMessage message)
    {
        ArgumentChecks.checkNotNull(message, ResourceStringDecoder.decode(new byte[]{}));

        // For a message of one decoded class, each named property whose OOM name matches a decoded
        // string and whose value is 1 is overwritten with the 64-bit value 2. This writes to the
        // caller's source message itself.
        if (ResourceStringDecoder.decode(new byte[]{}).equals(message.getMessageClass()))
        {
            Iterator iterator = message.getNamedProperties().getValues().iterator();
            while (iterator.hasNext())
            {
                MapiNamedProperty p = (MapiNamedProperty)iterator.next();
                if (ResourceStringDecoder.decode(new byte[]{}).equals(p.getOom()) &&
                    p.getInt32() == 1)
                    message.setProperty(new MapiProperty(p.getTag(), BitConverter.getBytesInt64(2L)));
            }
        }

        MailMessage message1 = new MailMessage();
        this.copyMessageProperties(message1, message);

        // If the source lacks property 8323330 but the loaded headers carry a header of a decoded
        // name, that header is removed, so the result does not carry it from the transport headers
        // alone.
        if (!message.getProperties().containsKey(8323330L) && message1.getHeaders().contains(ResourceStringDecoder.decode(new byte[]{})))
        {
            message1.getHeaders().remove(ResourceStringDecoder.decode(new byte[]{}));
        }

        // On this path the source is stored whole as MSG storage, written to bytes and added as
        // the one attachment built here. applyBody and addAttachments are not called, so the body
        // and the other attachments are not converted.
        message1.setTnefData(new MsgStorage(message));
        Attachment attachment = new Attachment();
        com.aspose.email.system.io.MemoryStream stream = new com.aspose.email.system.io.MemoryStream();
        byte[] bytes;
        try
        {
            // The memory stream is disposed in the finally block even when writing throws; the
            // exception then reaches the caller.
            message1.getTnefData().writeTo(stream);
            bytes = stream.toArray();
        }
        finally
        {
            if (stream != null) stream.dispose();
        }

        attachment.setFromBytes(bytes);
        message1.attachments.addItem(attachment);
        message1.getTnefData().modified = true;
        message1.setPreserveTnef(true);
        return message1;
    }

    /**
     * Copies message properties from MapiMessage to the converted MailMessage object.
     * @param message Mail message to copy informatino.
     * @param message1 Source Mapi message.
     */
    protected void copyMessageProperties(MailMessage message, MapiMessage message1)
    {
        // Code page choice. When the message code page is 20127, property 1071513603 replaces it
        // if present. If that property is absent, the HTML body is sniffed instead. Any other code
        // page is kept as is and the property is not read. Example: 20127 with no 1071513603 and a
        // non-empty HTML body gives the detector's result.
        int codePage = message1.getCodePage();
        int[] ref_CodePageTag = { codePage };
        boolean useDetected = (ref_CodePageTag[0] == 20127) && !message1.tryGetPropertyInt32(1071513603L, ref_CodePageTag);
        codePage = ref_CodePageTag[0];
        if (useDetected)
        {
            String bodyHtml = message1.getBodyHtml();
            // A null or empty HTML body leaves the code page at 20127.
            if (!StringHelper.isNullOrEmpty(bodyHtml))
            {
                HtmlCharsetDetector charsetDetector = new HtmlCharsetDetector();
                charsetDetector.setHtml(bodyHtml);
                codePage = charsetDetector.detect();
                charsetDetector.close();
            }
        }

        // This encoding is set on the message and reused below for From, the subject and every
        // recipient address.
        com.aspose.email.internal.text.CodePage codePageEncoding = CodePages.getEncodingByCodePage(codePage);
        message.setTextEncoding(codePageEncoding);
        DebugChecks.assertCondition(message1.getProperties() != null);
        // Transport headers are loaded before everything else, so the From, Subject, Message-ID
        // and Date they supply either win or are compared with the MAPI values below.
        this.applyHeaderStream(message, message1);
        // From is built from MAPI properties only when the headers gave none. The
        // sent-representing fields win over the sender fields whenever either the
        // sent-representing address or name is non-null.
        if (message.getFrom() == null)
        {
            if (message1.getSentRepresentingEmailAddress() == null && message1.getSentRepresentingName() == null)
            {
                if (message1.getSenderEmailAddress() != null || message1.getSenderName() != null)
                {
                    String senderAddressType = message1.getSenderAddressType();
                    if (senderAddressType == null)
                        senderAddressType = "";

                    // The address type is lowercased, with null treated as empty, and looked up in
                    // charsetMap. Result 0 keeps both address and name. Result 1 keeps only the
                    // name. Any other result keeps the address only if it differs from the name
                    // and passes AddressValidator.
                    switch (charsetMap.lookup(StringHelper.toLowerInvariant(senderAddressType)))
                    {
                        case 0:
                            message.setFrom(MailAddress.createWithEncoding(message1.getSenderEmailAddress(), message1.getSenderName(), codePageEncoding));
                            break;
                        case 1:
                            if (message1.getSenderName() != null)
                                message.setFrom(MailAddress.createWithEncoding(null, message1.getSenderName(), codePageEncoding));
                            break;
                        default:
                            if (StringHelper.areEqual(message1.getSenderEmailAddress(), message1.getSenderName()) || !AddressValidator.isValid(message1.getSenderEmailAddress()))
                            {
                                message.setFrom(MailAddress.createWithEncoding(null, message1.getSenderName(), codePageEncoding));
                            }
                            else
                            {
                                message.setFrom(MailAddress.createWithEncoding(message1.getSenderEmailAddress(), message1.getSenderName(), codePageEncoding));
                            }
                            break;
                    }

                }
            }
            else
            {
                // The same lookup runs on the sent-representing address type, with slightly
                // different rules in the default case below.
                String senderAddressType = message1.getSentRepresentingAddressType();
                if (senderAddressType == null)
                    senderAddressType = "";

                switch (charsetMap.lookup(StringHelper.toLowerInvariant(senderAddressType)))
                {
                    case 0:
                        message.setFrom(MailAddress.createWithEncoding(message1.getSentRepresentingEmailAddress(), message1.getSentRepresentingName(), codePageEncoding));
                        break;
                    case 1:
                        if (message1.getSentRepresentingName() != null)
                            message.setFrom(MailAddress.createWithEncoding(null, message1.getSentRepresentingName(), codePageEncoding));
                        break;
                    default:
                    {
                        // value holds a fallback for later: the sent-representing address when it
                        // is non-empty, otherwise the sender address.
                        String value = !StringHelper.isNullOrEmpty(message1.getSentRepresentingEmailAddress())
                                ? message1.getSentRepresentingEmailAddress()
                                : message1.getSenderEmailAddress();

                        // The address is dropped, leaving only the name, when it equals the
                        // display name, or when it fails validation and the source has at least
                        // one header.
                        if (StringHelper.areEqual(message1.getSentRepresentingEmailAddress(), message1.getSentRepresentingName()) || (!AddressValidator.isValid(message1.getSentRepresentingEmailAddress())
                                && (message1.getHeaders() != null) && (message1.getHeaders().size() > 0)))
                        {
                            message.setFrom(MailAddress.createWithEncoding(null, message1.getSentRepresentingName(), codePageEncoding));
                        }
                        else
                        {
                            message.setFrom(MailAddress.createWithEncoding(message1.getSentRepresentingEmailAddress(), message1.getSentRepresentingName(), codePageEncoding));
                        }

                        // When the chosen MailAddress has neither an address nor an original
                        // address string, the fallback address is stored as the original string so
                        // it is not lost.
                        if (StringHelper.isNullOrEmpty(message.getFrom().getAddress()) && StringHelper.isNullOrEmpty(message.getFrom().getOriginalAddressString()) && !StringHelper.isNullOrEmpty(value))
                            message.getFrom().setOriginalAddressString(value);

                        break;
                    }
                }
            }
        }

        // A display name that ends with the angle address has that suffix cut off. Example: a
        // 13-character display name ending in a 7-character angle address keeps its first 6
        // characters.
        if ((message.getFrom() != null) && StringHelper.endsWith(message.getFrom().getDisplayName(), message.getFrom().getAngleAddress()))
            message.getFrom().setDisplayName(StringHelper.substring(message.getFrom().getDisplayName(), 0, message.getFrom().getDisplayName().length() - message.getFrom().getAngleAddress().length()));

        // Strict address formatting on From and Sender is decided only after From is settled; see
        // disableStrictFormat.
        disableStrictFormat(message, message1);
        String subject = message1.getSubject();
        if (subject == null)
            subject = message1.getNormalizedSubject();

        // The MAPI subject replaces the header subject when the header subject is empty or differs
        // from it. The full subject is preferred over the normalized one. CR and LF are stripped
        // from the full subject only.
        if (StringHelper.isNullOrEmpty(message.getSubject()) || !StringHelper.areEqual(message.getSubject(), subject))
        {
            if (message1.getSubject() != null)
            {
                message.setSubject(StringHelper.replace(StringHelper.replace(message1.getSubject(), "\n", StringHelper.EMPTY), "\r", StringHelper.EMPTY));
                message.setSubjectCharset(codePageEncoding);
            }
            else if (message1.getNormalizedSubject() != null)
            {
                message.setSubject(message1.getNormalizedSubject());
                message.setSubjectCharset(codePageEncoding);
            }
        }

        String messageId = message1.getInternetMessageId();
        if (messageId != null)
        {
            // Surrounding angle brackets are removed. StringHelper.substring takes a start and a
            // length, so "<abc>" (length 5) becomes substring(1, 3) = "abc". A one-character id is
            // left alone.
            if (messageId.length() > 1 && messageId.charAt(0) == '<' && messageId.charAt(messageId.length() - 1) == '>')
                messageId = StringHelper.substring(messageId, 1, messageId.length() - 2);

            if (message.getHeaders().contains(HeaderType.getMessageID().toString()))
            {
                String header = message.getHeaders().get_Item(HeaderType.getMessageID().toString());

                if (header == null || header.length() <= messageId.length() || !StringHelper.startsWith(header, messageId))
                    message.setMessageId(messageId);
            }
            else
                message.setMessageId(messageId);
        }

        // date stays MinValue when property 3735616 is missing or holds null.
        DateTime date = DateTime.MinValue.Clone();
        java.util.Date[] ref_Date = { null };
        boolean exists = message1.tryGetPropertyDateTime(3735616L, ref_Date);
        if (exists && ref_Date[0] != null)
            date = DateTime.fromJava(ref_Date[0]);

        // The raw date is set only when 3735616 exists, the current raw date is unset or
        // different, and isDateOverride returns false for this date. If the property holds null,
        // MinValue is the value compared and set.
        if (exists && (DateTime.op_Equality(message.getRawDate(), DateTime.MinValue) || !message.getRawDate().equals(date)) && !message1.isDateOverride(date.Clone()))
            message.setRawDate(date.Clone());

        // Used only when the source's header of the name ResponseCodeTable gives for 9 holds a
        // DateRange. Its start and end are copied onto the target's own DateRange value; if the
        // target has none, the start becomes the raw date.
        DateRange range = IntegerFormatter.asType(message1.getHeaders().getFirstValue(ResponseCodeTable.nameOf(9)), DateRange.class);
        if (range != null)
        {
            DateRange dateRange = IntegerFormatter.asType(message.getHeaders().getFirstValue(ResponseCodeTable.nameOf(9)), DateRange.class);
            if (dateRange != null)
            {
                dateRange.setStart(range.getStart().Clone());
                dateRange.setEnd(range.getEnd().Clone());
            }
            else
                message.setRawDate(range.getStart().Clone());

        }

        // The -1 seed is overwritten only when the property exists. Value 0 maps to Low and 2 to
        // High. Any other value, including 1, leaves the target's current priority.
        int[] ref_PriorityTag = { -1 };
        exists = message1.tryGetPropertyInt32(1507331L, ref_PriorityTag);
        int priority = ref_PriorityTag[0];
        if (exists)
            switch (priority)
            {
                case 0:
                    message.setPriority(MailPriority.Low);
                    break;
                case 2:
                    message.setPriority(MailPriority.High);
                    break;
                default:
                    break;
            }

        // Values 1, 2 and 3 map to Personal, Private and CompanyConfidential. Value 0 or any other
        // value leaves the sensitivity unchanged.
        int[] ref_SensitivityParam = { 0 };
        exists = message1.tryGetPropertyInt32(3538947L, ref_SensitivityParam);
        int sensitivity = ref_SensitivityParam[0];
        if (exists)
            switch (sensitivity)
            {
                case 1:
                    message.setSensitivity(MailSensitivity.Personal);
                    break;
                case 2:
                    message.setSensitivity(MailSensitivity.Private);
                    break;
                case 3:
                    message.setSensitivity(MailSensitivity.CompanyConfidential);
                    break;
                default:
                    break;
            }

        // To, CC and Bcc taken from the headers are cleared and rebuilt only when the MAPI message
        // has recipients, so a source with no recipients keeps what the headers gave.
        if (message1.getRecipients() != null && message1.getRecipients().size() > 0)
        {
            message.getTo().clear();
            message.getCC().clear();
            message.getBcc().clear();
            for (MapiRecipient recipient : message1.getRecipients())
            {
                // Recipient type 1 goes to To, 2 to CC and 3 to Bcc. Recipients of any other type
                // are left out.
                switch (recipient.getRecipientType())
                {
                    case 1:
                        message.getTo().addMailAddress(
                                MailAddress.createWithEncoding(recipient.getEmailAddress(), recipient.getDisplayName(), codePageEncoding));
                        break;
                    case 2:
                        message.getCC().addMailAddress(
                                MailAddress.createWithEncoding(recipient.getEmailAddress(), recipient.getDisplayName(), codePageEncoding));
                        break;
                    case 3:
                        message.getBcc().addMailAddress(
                                MailAddress.createWithEncoding(recipient.getEmailAddress(), recipient.getDisplayName(), codePageEncoding));
                        break;
                    default:
                        break;
                }
            }

        }

        // Message is a draft
        if ((message1.getFlags() & 8L) == 8L)
        {
            // Bit 8 of the MAPI flags marks a draft. For drafts, follow-up options add a
            // flag-request header when it is non-empty, and set a reminder header when the
            // reminder date is not MinValue.
            message.isDraft(true);
            FollowUpOptions followUpOptions = FollowUpManager.getOptions(message1);
            if (followUpOptions != null)
            {
                if (!StringHelper.isNullOrEmpty(followUpOptions.getRecipientsFlagRequest()))
                {
                    message.getHeaders().add(ResourceStringDecoder.decode(new byte[]{}), followUpOptions.getRecipientsFlagRequest());
                }

                if (DateTime.op_Inequality(followUpOptions.getReminderDate(), DateTime.MinValue))
                {
                    message.getHeaders().set(ResourceStringDecoder.decode(new byte[]{}), DateHeaderFormatter.format(followUpOptions.getReminderDate().Clone(), null));
                }
            }
        }
        else if (message.isDraft())
        {
            // A draft marker that came from the headers is cleared when the MAPI flags say the
            // message is not a draft.
            message.isDraft(false);
        }

        // A read receipt is requested to the sender SMTP address, and only when one is present and
        // a receipt was asked for.
        if (message1.getReadReceiptRequested() && !StringHelper.isNullOrEmpty(message1.getSenderSmtpAddress()))
            message.setReadReceiptTo(MailAddressCollection.to_MailAddressCollection(message1.getSenderSmtpAddress()));

        // The MAPI Reply-To is used only when the headers left the list null or empty.
        if ((message.getReplyToList() == null) || (message.getReplyToList().size() == 0))
        {
            String senderEmailAddress = message1.getReplyTo();
            if (!StringHelper.isNullOrEmpty(senderEmailAddress))
                message.setReplyToList(MailAddressCollection.to_MailAddressCollection(senderEmailAddress));
        }
    }

    /**
     * Apply body to MailMessage from MapiMessage.
     * @param message Mail message to update.
     * @param message1 Mapi message to copy information
     */
    protected void applyBody(MailMessage message, MapiMessage message1)
    {
        // text is the decoded body passed through BodyEncoder.decodeText. It steers the branch
        // choice below and stays empty when there is no decoded body.
        byte[] body = message1.getProperties().getDecodedBody();
        String text = StringHelper.EMPTY;
        if (body != null)
        {
            text = BodyEncoder.decodeText(CodePages.getEncoding(message1.codePage).decode(body));
        }

        // The first branch takes the stored HTML when property 269680898 exists and the body type
        // is 1 or text is empty. It also needs either containsHtmlTags to be false, meaning all of
        // "<", ">" and "</" are present, or text to be empty. The second branch handles property
        // 269680670 with no decoded body. Every other case rebuilds HTML from the decoded body.
        if (message1.getProperties().containsKey(269680898L) &&
            (message1.getBodyType() == 1 || StringHelper.isNullOrEmpty(text)) &&
            (!this.containsHtmlTags(message1.getBodyHtml()) || StringHelper.isNullOrEmpty(text)))
        {
            String html = message1.getBodyHtml();
            // Linked resources are gathered first so that regex matches in the HTML can be paired
            // with them by position.
            this.collectLinkedResources(message1, message);
            if ((message.getLinkedResources() != null) && (message.getLinkedResources().size() != 0))
            {
                MatchCollection matches = null;
                if (!StringHelper.isNullOrEmpty(html))
                {
                    matches = StringFormatter.match(html, ResourceStringDecoder.decode(new byte[]{}), 66);
                }

                // Rewriting happens only when the number of matches equals the number of linked
                // resources, because the i-th match is paired with the i-th resource. Example: 2
                // matches and 3 resources means no rewrite.
                if ((matches != null) && (matches.getCount() != 0) && (matches.getCount() == message.linkedResources.size()))
                {
                    for (int i = 0; i < message.linkedResources.size(); i++)
                    {
                        // Only resources whose content id starts with a decoded prefix are
                        // rewritten. Their matched text in the HTML is replaced by the formatted
                        // content-id reference.
                        if (StringHelper.startsWith(message.linkedResources.get_Item(i).getContentId(), ResourceStringDecoder.decode(new byte[]{})))
                        {
                            String newValue = StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[] { message.linkedResources.get_Item(i).getContentId() });
                            html = StringHelper.replace(html, matches.get(i).getValue(), newValue);
                        }
                    }
                }

            }

            message.setHtmlBody(html);
            // bodyHtml is set by shouldUseHtml after the HTML is stored, because its fallback
            // looks at the HTML body just set.
            message.bodyHtml = shouldUseHtml(message, message1);
        }
        else if (message1.getProperties().containsKey(269680670L) && message1.getProperties().getDecodedBody() == null)
        {
            // The code page comes from property 1071513603, or from the message when that property
            // is missing. Only values from 1 to 65535 are passed to the string read; otherwise the
            // property is read without a code page. Example: 0 falls back to the plain read.
            int[] ref_CodePageTag = { 0 };
            boolean queryDetect = !message1.tryGetPropertyInt32(1071513603L, ref_CodePageTag);
            int codePage = ref_CodePageTag[0];
            if (queryDetect)
                codePage = message1.getCodePage();

            message.setHtmlBody(codePage > 0 && codePage <= 65535
                ? message1.tryGetPropertyString(269680670L, codePage)
                : message1.tryGetPropertyString(269680670L));

            message.bodyHtml = shouldUseHtml(message, message1);
        }
        else
        {
            // Resources from attachments are collected first, then object blocks embedded in the
            // raw body add more, and only then is the body text rewritten to point at them.
            this.collectLinkedResources(message1, message);
            this.extractEmbeddedImages(body, message);
            if (body != null)
            {
                try
                {
                    try
                    {
                        // A charset name in property 269680670 overrides the text encoding only
                        // when CodePages recognizes it. An unknown name leaves the encoding chosen
                        // in copyMessageProperties.
                        if (message1.getProperties().containsKey(269680670L))
                        {
                            String charset = message1.tryGetPropertyString(269680670L);
                            if (!StringHelper.isNullOrEmpty(charset))
                            {
                                com.aspose.email.internal.text.CodePage encoding = CodePages.getEncodingByName(charset);
                                if (encoding != null)
                                    message.setTextEncoding(encoding);
                            }
                        }

                        // This local flag hides the field. It records whether the decoded text was
                        // changed, which means the body bytes must be encoded again.
                        boolean flag = false;
                        text = CodePages.getEncoding(message1.codePage).decode(body);
                        // Two clean-ups. One decoded marker is removed outright. A regex removal
                        // runs only when one marker is present and another is absent.
                        if (StringHelper.contains(text, ResourceStringDecoder.decode(new byte[]{})))
                        {
                            text = StringHelper.replace(text, ResourceStringDecoder.decode(new byte[]{}), StringHelper.EMPTY);
                            flag = true;
                        }

                        if (StringHelper.contains(text, ResourceStringDecoder.decode(new byte[]{})) && !StringHelper.contains(text, ResourceStringDecoder.decode(new byte[]{})))
                        {
                            StringFormatter replacement = new StringFormatter(ResourceStringDecoder.decode(new byte[]{}));
                            text = replacement.replace(text, StringHelper.EMPTY);
                            flag = true;
                        }

                        // After a clean-up the text is encoded back with the message code page.
                        // For 20127 the bytes also go through BodyEncoder.decodeBytes, so the
                        // stream below reads the cleaned body.
                        if (flag)
                        {
                            byte[] fixedBytes = CodePages.getEncoding(message1.codePage).encode(text);
                            body = message1.codePage == 20127
                                ? BodyEncoder.decodeBytes(fixedBytes)
                                : fixedBytes;
                        }

                        // The stream wraps body, which holds the cleaned bytes when a clean-up ran
                        // and the original decoded body otherwise.
                        MemoryStream stream = new MemoryStream(body);
                        try
                        {
                            // Body type 0 decodes the message body string directly and ignores the
                            // stream. Other types decode the stream's bytes and drop a decoded
                            // marker from the result.
                            text = message1.getBodyType() == 0
                                ? BodyEncoder.decodeTextWith(message1.getBody(), message.getOwner())
                                : StringHelper.replace(BodyEncoder.decodeStreamWith(stream, message.getOwner()), ResourceStringDecoder.decode(new byte[]{}), StringHelper.EMPTY);
                        }
                        finally
                        {
                            if (stream != null) stream.dispose();
                        }
                    }
                    catch (RuntimeException e)
                    {
                        // A decoding failure leaves text empty, but the placeholder and resource
                        // rewriting below still runs, on an empty string.
                        text = StringHelper.EMPTY;
                    }

                    // Placeholders are first replaced by the document names of object attachments;
                    // see replaceAttachmentNames.
                    text = replaceAttachmentNames(message1, text);
                    int linked = 0;
                    // Attachments are visited in ascending rendering position. linked counts the
                    // linked resources paired so far, so the n-th attachment that reaches the
                    // resource block is paired with the n-th linked resource.
                    SortedList<Integer, Integer> attachIndex = buildAttachmentIndex(message1.getAttachments());
                    Iterator iterator = attachIndex.getKeys().iterator();
                    while (iterator.hasNext())
                    {
                        int pair = (Integer) iterator.next();
                        // An attachment with no object data, where the body type is 2 or the
                        // binary data is not a recognized file type, gets its first marker tagged
                        // with its rendering position; position 40 appends "40". It uses up no
                        // linked resource.
                        if ((message1.getAttachments().get_Item(attachIndex.get_Item(pair)).getObjectData() == null) &&
                                ((message1.getBodyType() == 2) ||
                                        StringHelper.isNullOrEmpty(MapiPropertyWriter.detectFileType(message1.getAttachments().get_Item(attachIndex.get_Item(pair)).getBinaryData()))))
                        {
                            text = MapiPropertyWriter.replaceFirstOccurrence(text, ResourceStringDecoder.decode(new byte[]{}), StringHelper.concat(new String[] { ResourceStringDecoder.decode(new byte[]{}), IntegerHelper.toString(pair) }));
                            continue;
                        }

                        if (message.linkedResources.size() > linked)
                        {
                            // There are three cases by content id. A first prefix replaces the
                            // first marker unconditionally. A second prefix does so only when the
                            // text holds a given marker. Otherwise an unused reference is
                            // rewritten when the id has a third prefix or equals this attachment's
                            // own content id.
                            if (StringHelper.startsWith(message.linkedResources.get_Item(linked).getContentId(), ResourceStringDecoder.decode(new byte[]{})))
                            {
                                text = MapiPropertyWriter.replaceFirstOccurrence(
                                        text,
                                        ResourceStringDecoder.decode(new byte[]{}),
                                        StringHelper.concat(new String[] { ResourceStringDecoder.decode(new byte[]{}), message.linkedResources.get_Item(linked).getContentId() }));
                            }
                            else if (StringHelper.startsWith(message.linkedResources.get_Item(linked).getContentId(), ResourceStringDecoder.decode(new byte[]{}))
                                    && StringHelper.contains(text, ResourceStringDecoder.decode(new byte[]{})))
                            {
                                text = MapiPropertyWriter.replaceFirstOccurrence(
                                        text,
                                        ResourceStringDecoder.decode(new byte[]{}),
                                        StringHelper.concat(new String[] { ResourceStringDecoder.decode(new byte[]{}), message.linkedResources
                                                .get_Item(linked).getContentId() }));

                            }
                            else if (StringHelper.contains(text, ResourceStringDecoder.decode(new byte[]{})) &&
                                    (StringHelper.startsWith(message.linkedResources.get_Item(linked).getContentId(), ResourceStringDecoder.decode(new byte[]{})) || StringHelper.areEqual(message.linkedResources
                                            .get_Item(linked).getContentId(), contentIdOf(message1.getAttachments().get_Item(attachIndex.get_Item(pair))))))
                            {
                                // pos must be above 0. A -1 from findUnusedPosition and a match
                                // found at index 0 both skip the rewrite.
                                int pos = this.findUnusedPosition(text, attachIndex, message.linkedResources);
                                if (pos > 0)
                                {
                                    // The reference value runs from just after the prefix to the
                                    // next double quote. Example: pos 10, prefix length 4 and a
                                    // quote at 20 select the 6 characters from index 14. Their
                                    // first occurrence is replaced by the prefix plus the content
                                    // id.
                                    int endPos = StringHelper.indexOf(text, "\"", pos + ResourceStringDecoder.decode(new byte[]{}).length());

                                    text = MapiPropertyWriter.replaceFirstOccurrence(text, StringHelper.substring(text, pos + ResourceStringDecoder.decode(new byte[]{}).length(),
                                            (endPos - pos) - ResourceStringDecoder.decode(new byte[]{}).length()), StringHelper.concat(new String[] { ResourceStringDecoder.decode(new byte[]{}), message.linkedResources
                                            .get_Item(linked).getContentId() }));

                                }
                            }

                            // The counter advances for every attachment that reaches this block,
                            // whether or not a rewrite happened, which keeps the pairing by order.
                            linked++;
                        }
                    }

                    message.setHtmlBody(text);
                    message.bodyHtml = shouldUseHtml(message, message1);
                }
                catch (RuntimeException e)
                {
                    // A failure in the outer steps leaves an empty HTML body instead of partial
                    // text, and bodyHtml is not updated on that path.
                    message.setHtmlBody(StringHelper.EMPTY);
                }

            }
        }
    }

    /**
     * Creates a converter instance.
     * @return Converter instance.
     */
    abstract MessageConverterBase createInstance();

    /**
     * Returns display string for recipients.
     * @param recipients Collection of recipients.
     * @return Display string of recipients.
     */
    protected static String toDisplayString(MailAddressCollection recipients)
    {
        // A null or empty collection gives an empty string.
        if ((recipients == null) || (recipients.size() == 0))
            return StringHelper.EMPTY;

        StringAccumulator sb = new StringAccumulator(50);

        for (MailAddress address : recipients)
        {
            // Each address contributes its display name, or its full string form when the name is
            // empty, through a decoded format string.
            sb.appendFormat(ResourceStringDecoder.decode(new byte[]{}), new Object[] { !StringHelper.isNullOrEmpty(address.getDisplayName()) ? address.getDisplayName() : address.toString() });
        }

        // The final character of the accumulated text is removed once, whatever the last format
        // call added.
        if (sb.getLength() > 0)
            sb.remove(sb.getLength() - 1, 1);

        // The joined names pass through FieldNameHelper.escape before being returned.
        return FieldNameHelper.escape(sb.toString());
    }

    /**
     * Adds body view to the MailMessage object.
     * @param message Mail message to update.
     * @param message1 Source Mapi message.
     */
    protected final void addBodyView(MailMessage message, MapiMessage message1)
    {
        if (message1.getBody() != null)
        {
            com.aspose.email.internal.text.CodePage encoding = null;
            try
            {
                // Unicode is used when the store allows it, otherwise the message code page. If
                // the code-page lookup throws ArgumentException, the message is traced and the
                // view is created with a null encoding.
                encoding = message1.isStoreUnicodeOk()
                    ? TextEncoding.getUnicode()
                    : CodePages.getEncodingByCodePage(message1.getCodePage());
            }
            catch (ArgumentException e)
            {
                Trace.writeLine(e.getMessage());
            }

            // textBody and the new alternate view both take the raw MAPI body. Nothing is added
            // when the body is null.
            message.textBody = message1.getBody();
            message.getAlternateViews().addItem(AlternateView.createAlternateView(message1.getBody(), encoding, ResourceStringDecoder.decode(new byte[]{})));
        }
    }

    /**
     * Converts attachments of MapiMessage to MailMessage object.
     * @param message Prepared mail message.
     * @param message1 Mapi message to convert.
     */
    protected final void addAttachments(MailMessage message, MapiMessage message1)
    {
        // Attachments are converted one at a time in index order through convertAttachment, which
        // also reads the linked resources already on the message.
        if (message1.getAttachments().size() > 0)
        {
            for (int i = 0; i < message1.getAttachments().size(); i++)
                this.convertAttachment(message, message1, i);
        }
    }

    /**
     * Reads message headers from stream and applies them to MailMessage.
     * @param message Mail message to apply header stream if any.
     * @param message1 Mapi message to read properties of headers.
     */
    protected final void applyHeaderStream(MailMessage message, MapiMessage message1)
    {
        // Either header property triggers this step, but the text is read only from 8192030. A
        // null value, or one that is empty after trimEnd, loads nothing.
        if (message1.getProperties().containsKey(8192030L)
                || message1.getProperties().containsKey(8192031L))
        {
            String headerStream = message1.tryGetPropertyString(8192030L);
            if (headerStream != null && StringHelper.trimEnd(headerStream, new char[] {}).length() != 0)
            {

                // The header text is encoded as ASCII when EncodingConverter accepts it as an
                // ASCII header, otherwise with the message code page. loadHeaders then parses the
                // bytes.
                TextEncoding encoding = EncodingConverter.isValidAsciiHeader(headerStream, true) ? TextEncoding.getAscii() : CodePages.getEncoding(message1.getCodePage());
                MemoryStream headers = new MemoryStream(encoding.encode(headerStream));
                try
                {
                    message.loadHeaders(headers);
                }
                finally
                {
                    if (headers != null) headers.dispose();
                }
            }
        }
    }

    /**
     * disable stays true only when the address type (sent-representing, else sender, lowercased)
     * equals a decoded type and the message has both 4260098 and 3866882 or both 202965250 and
     * 203227394. When disable is false, strict format is switched off on From and Sender,
     * whichever exist.
     */
    private static void disableStrictFormat(MailMessage message, MapiMessage message1)
    {
        boolean disable = true;
        String senderAddressType = message1.getSentRepresentingAddressType();
        if (senderAddressType == null)
            senderAddressType = message1.getSenderAddressType();

        String addressType = senderAddressType;

        if (addressType == null)
            addressType = StringHelper.EMPTY;

        if (!ResourceStringDecoder.decode(new byte[]{}).equals(StringHelper.toLowerInvariant(addressType)))
            disable = false;
        else
        {
            if (!(message1.getProperties().containsKey(4260098L)
                    && message1.getProperties().containsKey(3866882L))
                    && !(message1.getProperties().containsKey(202965250L)
                    && message1.getProperties().containsKey(203227394L)))
            {
                disable = false;
            }

        }

        if (!disable)
        {
            if (message.getFrom() != null)
                message.getFrom().setStrictFormat(false);

            if (message.getSender() != null)
                message.getSender().setStrictFormat(false);

        }
    }

    /**
     * Returns the position of the first regex match that holds neither a marker tagged with any
     * rendering position nor any linked content id, or -1. The position comes from searching the
     * text for the match value, so an identical earlier occurrence is the one returned.
     */
    private static int findUnusedPosition(String text, SortedList<Integer, Integer> attachIndex, LinkedResourceCollection linkedResources)
    {
        for (Match match : StringFormatter.match(text, ResourceStringDecoder.decode(new byte[]{}), 66))
        {
            if (isIndexUnused(match.getValue(), attachIndex) && isContentIdUnused(match.getValue(), linkedResources))
            {
                return StringHelper.findIndex(text, match.getValue(), (short) 5);
            }
        }

        return -1;
    }

    /**
     * Returns false when the value contains the marker followed by any rendering position in
     * attachIndex. This is a substring test: with key 1, a value holding the marker plus "10" also
     * counts as used.
     */
    private static boolean isIndexUnused(String value, SortedList<Integer, Integer> attachIndex)
    {
        Iterator iterator = attachIndex.getKeys().iterator();
        while (iterator.hasNext())
        {
            int pair = (Integer) iterator.next();
            if (StringHelper.contains(value, StringHelper.concat(new String[] { ResourceStringDecoder.decode(new byte[]{}), IntegerHelper.toString(pair) })))
            {
                return false;
            }
        }

        return true;
    }

    /**
     * Returns false when the value contains the content id of any linked resource, again as a
     * substring test.
     */
    private static boolean isContentIdUnused(String value, LinkedResourceCollection linkedResources)
    {
        Iterator iterator = linkedResources.iterator();
        while (iterator.hasNext())
        {
            if (StringHelper.contains(value, ((LinkedResource) iterator.next()).getContentId()))
            {
                return false;
            }
        }

        return true;
    }

    /**
     * Maps rendering position to attachment index. Attachments without property 923467779, or
     * holding -1 in it, are skipped, and the first attachment wins on a repeated position.
     * Example: positions 30, -1, 10, 30 at indexes 0 to 3 give {10→2, 30→0}.
     */
    private SortedList<Integer, Integer> buildAttachmentIndex(MapiAttachmentCollection attachments)
    {
        SortedList<Integer, Integer> attachIndex = new SortedList<Integer, Integer>();
        for (int i = 0; i < attachments.size(); i++)
        {

            if (attachments.get_Item(i).getProperties().containsKey(923467779L))
            {
                int index = attachments.get_Item(i).getProperties().get_Item(923467779L).getInt32();
                if ((index != -1) && !attachIndex.containsKey(index))
                {
                    attachIndex.addItem(index, i);
                }
            }
        }

        return attachIndex;
    }

    /**
     * Turns one MAPI attachment into an attachment or a linked resource on the target. The choice
     * depends on binary versus object data, MIME type, content id and how the HTML body refers to
     * the attachment.
     */
    private void convertAttachment(MailMessage message, MapiMessage message1, int index)
    {
        String displayName;
        MapiAttachment attachment = message1.getAttachments().get_Item(index);
        // An attachment whose content id already matches a linked resource became a resource while
        // the body was built, so it is skipped here and not added twice.
        Iterator iterator = message.getLinkedResources().iterator();
        while (iterator.hasNext())
        {
            if (StringHelper.areEqual(((LinkedResource) iterator.next()).getContentId(), contentIdOf(attachment)))
                return;
        }

        // Default MIME type.
        String mimeType = ResourceStringDecoder.decode(new byte[]{});

        // Display name preference: long file name, then file name, then display name. It is null
        // when all three are empty.
        if (!StringHelper.isNullOrEmpty(attachment.getLongFileName()))
            displayName = attachment.getLongFileName();
        else if (!StringHelper.isNullOrEmpty(attachment.getFileName()))
            displayName = attachment.getFileName();
        else if (!StringHelper.isNullOrEmpty(attachment.getDisplayName()))
            displayName = attachment.getDisplayName();
        else
            displayName = null;

        // Binary data with no object data is a plain file. Object data is handled further down. An
        // attachment with neither adds nothing.
        if ((attachment.getBinaryData() != null) && (attachment.getObjectData() == null))
        {
            // Simple attachment.
            mimeType = getMimeType(attachment);

            // When there is no content id, the long file name is used as one if the HTML body
            // contains it in a decoded format.
            String contentId = contentIdOf(attachment);
            if (contentId == null && StringHelper.contains(message.getHtmlBody(), StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[] { attachment.getLongFileName() })))
                contentId = attachment.getLongFileName();

            // The display mode is read from 924188702 with 924188703 as fallback. coalesce turns
            // an absent value into an empty disposition.
            String displayMode = attachment.getPropertyString(924188702L);
            if (displayMode == null)
                displayMode = attachment.getPropertyString(924188703L);

            String contentDisposition = IntegerFormatter.coalesce(displayMode, StringHelper.EMPTY);
            // The attachment becomes an inline resource when isHtmlMime is true, a content id
            // exists, and the HTML refers to the trimmed id through either pattern or contains a
            // formatted id with '@' replaced.
            if (isHtmlMime(mimeType) && contentId != null && message.getHtmlBody() != null &&
                    (NameMatcher.matches(message.getHtmlBody(), StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[] { StringHelper.trim(StringHelper.trimStart(contentId, new char[] {}), new char[] {}) })) ||
                    NameMatcher.matches(message.getHtmlBody(), StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[] { StringHelper.trim(StringHelper.trimStart(contentId, new char[] {}), new char[] {}) })) ||
                    StringHelper.contains(message.getHtmlBody(), StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[] { StringHelper.replace(contentId, "@", ResourceStringDecoder.decode(new byte[]{})) }))))
            {
                // Inline resource.
                ContentType contentType = new ContentType(mimeType);
                if (!StringHelper.isNullOrEmpty(displayName))
                    contentType.setName(displayName);

                // The resource keeps the content id, so HTML references resolve to it, and takes
                // the attachment's code page as its preferred encoding.
                LinkedResource linkedResource = new LinkedResource(new MemoryStream(attachment.getBinaryData()), contentType);
                linkedResource.setContentId(contentId);
                linkedResource.setPreferredEncodingValue(CodePages.getEncoding(attachment.getCodePage()));
                message.getLinkedResources().addItem(linkedResource);
            }
            else if (contentId != null && !MapiPropertyWriter.isInvalidContentId(contentId) && !NO_DISPOSITION.equals(contentDisposition))
            {
                // With an empty disposition and a MIME tag that starts with a decoded prefix, the
                // file becomes an ordinary attachment despite its content id.
                if (StringHelper.areEqual(contentDisposition, StringHelper.EMPTY) && !StringHelper.isNullOrEmpty(attachment.getMimeTag()) && StringHelper.startsWith(attachment.getMimeTag(), ResourceStringDecoder.decode(new byte[]{})))
                {
                    Attachment mailAttach = new Attachment(new MemoryStream(attachment.getBinaryData()), displayName, mimeType);
                    mailAttach.setPreferredEncodingValue(CodePages.getEncoding(attachment.getCodePage()));
                    message.getAttachments().addItem(mailAttach);
                }
                else if (!StringHelper.isNullOrEmpty(displayName) && !StringHelper.contains(message.getHtmlBody(), StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[] { StringHelper.trim(StringHelper.trimStart(contentId, new char[] {}), new char[] {}) })))
                {
                    // A named file that the HTML does not reference gets a decoded content
                    // disposition and is attached rather than linked.
                    Attachment mailAttach = new Attachment(new MemoryStream(attachment.getBinaryData()), displayName, mimeType);
                    mailAttach.getMimePart().setContentDisposition(new ContentDisposition(ResourceStringDecoder.decode(new byte[]{})));

                    message.getAttachments().addItem(mailAttach);
                }
                else
                {
                    // Linked resource.
                    LinkedResource linkedResource = new LinkedResource(new MemoryStream(attachment.getBinaryData()), mimeType);
                    // Otherwise the file is linked. The content id is kept, the display name goes
                    // into a disposition parameter, and quoted bare content ids in the HTML are
                    // rewritten with a decoded prefix so they point at the resource.
                    linkedResource.setContentId(contentId);
                    linkedResource.setPreferredEncodingValue(CodePages.getEncoding(attachment.getCodePage()));
                    if (!StringHelper.isNullOrEmpty(displayName))
                    {
                        linkedResource.getMimePart().getContentDisposition().getParameters().set_Item(ResourceStringDecoder.decode(new byte[]{}), StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[] { displayName }));
                    }

                    message.getLinkedResources().addItem(linkedResource);

                    // Convert inline attachment to resource.
                    message.setHtmlBody(StringHelper.replace(message.getHtmlBody(), StringHelper.concat(new String[] { "\"", linkedResource.getContentId(), "\"" }), StringHelper.concat(new String[] { ResourceStringDecoder.decode(new byte[]{}), linkedResource.getContentId(), "\"" })));
                }

            }
            else
            {
                // Attachment.
                Attachment mailAttach = new Attachment(new MemoryStream(attachment.getBinaryData()), displayName, mimeType);
                // disposition is read from the default content disposition of the attachment just
                // built.
                mailAttach.setPreferredEncodingValue(CodePages.getEncoding(attachment.getCodePage()));
                String disposition = mailAttach.getContentDisposition().getDispositionType();
                // With no content id, a MIME type equal to a decoded value and a disposition other
                // than a decoded one, the disposition is replaced.
                if (contentId == null && ResourceStringDecoder.decode(new byte[]{}).equals(mimeType) &&
                        !ResourceStringDecoder.decode(new byte[]{}).equals(disposition))
                {
                    mailAttach.getMimePart().setContentDisposition(new ContentDisposition(ResourceStringDecoder.decode(new byte[]{})));
                }

                message.getAttachments().addItem(mailAttach);
            }
        }
        else if (attachment.getObjectData() != null)
        {
            // Object data counts as a message when it is an Outlook message or when the attach
            // method is 5.
            if (attachment.getObjectData().isOutlookMessage() ||
                (attachment.getProperties().containsKey(MapiPropertyTag.PR_ATTACH_METHOD) &&
                        attachment.getProperties().get_Item(MapiPropertyTag.PR_ATTACH_METHOD).getInt32() == 5))
            {
                // Message attachment.
                MapiMessage innerMessage = attachment.getObjectData().toMapiMessage();
                innerMessage.setNamedPropertyMapping(message1.getNamedPropertyMapping());
                // Name preference for message attachments: display name, long file name, file
                // name, then the inner message's subject.
                String attachmentName = !StringHelper.isNullOrEmpty(attachment.getDisplayName()) ? attachment.getDisplayName() : (!StringHelper.isNullOrEmpty(attachment.getLongFileName()) ? attachment.getLongFileName() : (!StringHelper.isNullOrEmpty(attachment.getFileName()) ? attachment.getFileName() : innerMessage.getSubject()));
                // When the flag is set, the inner message is written as MSG bytes into a new
                // attachment. Its name gets a decoded suffix unless it already ends with it, and
                // mimeType is still the default decoded type.
                if (isFlag())
                {
                    MemoryStream ms = new MemoryStream();
                    try
                    {
                        innerMessage.writeMsgStream(ms);
                        Attachment mailAttach = new Attachment(new MemoryStream(), attachmentName, mimeType);
                        // Only the first getLength bytes of the buffer are copied, with the length
                        // narrowed to int.
                        mailAttach.getStream().write(ms.toArray(), 0, (int)ms.getLength());
                        if (!StringHelper.endsWith(mailAttach.getName(), ResourceStringDecoder.decode(new byte[]{})))
                            mailAttach.setName(mailAttach.getName() + ResourceStringDecoder.decode(new byte[]{}));

                        mailAttach.setPreferredEncodingValue(CodePages.getEncoding(attachment.getCodePage()));
                        message.getAttachments().addItem(mailAttach);
                    }
                    finally
                    {
                        if (ms != null) ms.dispose();
                    }

                }
                else
                {
                    String messageType = ResourceStringDecoder.decode(new byte[]{});
                    // Otherwise the inner message is converted by the provider registered for its
                    // message class and saved as EML. The stream is rewound to 0 before the
                    // attachment is built from it.
                    MailMessage messageEnt = ProviderRegistry.getInstance().getProvider(innerMessage.getMessageClass()).convert(innerMessage);
                    MemoryStream stream = new MemoryStream();
                    try
                    {
                        messageEnt.saveAsEml(stream);
                        stream.setPosition(0L);
                        Attachment mailAttach = new Attachment(stream, attachmentName, messageType);
                        mailAttach.setTransferEncoding(3);
                        mailAttach.setPreferredEncodingValue(CodePages.getEncoding(attachment.getCodePage()));
                        message.getAttachments().addItem(mailAttach);
                    }
                    finally
                    {
                        if (stream != null) stream.dispose();
                    }

                }

            }
            else if (attachment.getProperties().containsKey(MapiPropertyTag.PR_ATTACH_METHOD) &&
                attachment.getProperties().get_Item(MapiPropertyTag.PR_ATTACH_METHOD).getInt32() != 6)
            {
                // Embedded files.
                if (attachment.getObjectData().getProperties().containsKey(2L))
                {
                    // Property 2 of the object data is parsed by getCharsetFromBytes and replaces
                    // the display name. A failed or partial parse gives an empty string.
                    displayName = getCharsetFromBytes(attachment.getObjectData().getProperties().get_Item(2L).getData());
                }

                // An empty parsed name falls back to the attachment display name and then to the
                // document name, which wins when both exist.
                if (StringHelper.areEqual(displayName, StringHelper.EMPTY))
                {
                    if (!StringHelper.isNullOrEmpty(attachment.getDisplayName()))
                        displayName = attachment.getDisplayName();

                    if (attachment.getObjectData().getDocumentName() != null)
                        displayName = attachment.getObjectData().getDocumentName();
                }

                // An attachment is made only when property 2 exists, and its content is the data
                // of property 3, not of property 2.
                if (attachment.getObjectData().getProperties().containsKey(2L))
                {
                    Attachment mailAttach = new Attachment(new
                            MemoryStream(attachment.getObjectData().getProperties().get_Item(3L).getData()), displayName, mimeType);
                    mailAttach.setPreferredEncodingValue(CodePages.getEncoding(attachment.getCodePage()));
                    message.getAttachments().addItem(mailAttach);
                }

            }
            else
            {
                // Remaining object data (method 6, or no attach method) is attached only when
                // property 2 has a decoded name. It uses property 2's data and the attachment's
                // display name.
                if (attachment.getObjectData().getProperties().containsKey(2L) &&
                        ResourceStringDecoder.decode(new byte[]{}).equals(attachment.getObjectData().getProperties().get_Item(2L).getName()))
                {
                    Attachment mailAttach = new Attachment(new
                            MemoryStream(attachment.getObjectData().getProperties().get_Item(2L).getData()), attachment.getDisplayName(), mimeType);
                    mailAttach.setPreferredEncodingValue(CodePages.getEncoding(attachment.getCodePage()));
                    message.getAttachments().addItem(mailAttach);
                }

            }
        }
    }

    /**
     * Returns false only when the lowercased MIME type looks up to 2 in charsetMap. Any other
     * result counts as HTML-usable.
     */
    private boolean isHtmlMime(String mimeType)
    {
        switch (charsetMap.lookup(StringHelper.toLowerInvariant(mimeType)))
        {
            case 2:
                return false;
            default:
                return true;
        }
    }

    /**
     * Reduces the MIME tag to two parts. A tag equal to a decoded value is swapped first. Then the
     * first and last '/'-separated parts are joined, so "a/b/c" becomes "a/c". A tag with no '/'
     * or an empty tag gets a decoded default.
     */
    private static String getMimeType(MapiAttachment attachment)
    {
        String mimeType;

        if (ResourceStringDecoder.decode(new byte[]{}).equals(attachment.getMimeTag()))
            mimeType = ResourceStringDecoder.decode(new byte[]{});
        else
            mimeType = attachment.getMimeTag();

        if (!StringHelper.isNullOrEmpty(mimeType))
        {
            String[] mimeVals = StringHelper.split(mimeType, SEPARATORS);
            if (mimeVals.length > 1)
                mimeType = StringHelper.join(new Object[] { mimeVals[0], Character.valueOf('/'), mimeVals[mimeVals.length - 1] });
            else
                mimeType = ResourceStringDecoder.decode(new byte[]{});

        }
        else
            mimeType = ResourceStringDecoder.decode(new byte[]{});

        return mimeType;
    }

    /**
     * A named property whose name id matches a decoded string can settle the answer. Comparing
     * equal to one decoded value gives false, and comparing less than another gives true. A match
     * that meets neither test lets the scan go on. With no decision, the result is true exactly
     * when the HTML body is non-empty.
     */
    private static boolean shouldUseHtml(MailMessage message, MapiMessage message1)
    {
        if (message1.getNamedProperties() != null)
        {
            Iterator iterator = message1.getNamedProperties().getValues().iterator();
            while (iterator.hasNext())
            {
                MapiNamedProperty p = (MapiNamedProperty)iterator.next();
                if (ResourceStringDecoder.decode(new byte[]{}).equals(p.getNameId()))
                {
                    if (StringHelper.compare(p.getString(), ResourceStringDecoder.decode(new byte[]{})) == 0)
                        return false;

                    if (StringHelper.compare(p.getString(), ResourceStringDecoder.decode(new byte[]{})) < 0)
                        return true;

                }
            }
        }

        if (!StringHelper.isNullOrEmpty(message.getHtmlBody()))
            return true;

        return false;
    }

    /**
     * Parses a binary header in the object data. At offset 28, a 32-bit length gives a string
     * decoded with code page 1252. A second 32-bit field of 0xFFFFFFFE or 0xFFFFFFFF is followed
     * by a code that selects a decoded suffix. The result is the first string, with NUL trimmed,
     * plus the suffix.
     */
    private static String getCharsetFromBytes(byte[] data)
    {
        String charset = StringHelper.EMPTY;
        try
        {
            MemoryStream stream = new MemoryStream(data);
            try
            {
                DataReader reader = new DataReader(stream);
                try
                {
                    reader.getBaseStream().seek(28L, 0);
                    // Reads are little-endian or not as DataReader defines; the mask below treats
                    // the value as unsigned.
                    long firstOffset = reader.readUInt32();
                    String localCharset = StringHelper.EMPTY;
                    String charSubstr2 = StringHelper.EMPTY;
                    // A zero length leaves localCharset empty, which makes the final result empty.
                    if ((firstOffset & 0xffffffffL) != 0L)
                    {
                        localCharset = CodePages.getEncoding(1252).decode(reader.readBytes((int)(firstOffset & 0xffffffffL)));
                    }

                    long secondOffset = reader.readUInt32();
                    if ((secondOffset & 0xffffffffL) != 0L)
                    {
                        // Codes 2 and 8 share one suffix, while 3 and 14 each have their own. Any
                        // other code leaves no suffix. A second field that is non-zero but is
                        // neither sentinel also ends with an empty result.
                        if (((secondOffset & 0xffffffffL) == 4294967294L) || ((secondOffset & 0xffffffffL) == 4294967295L))
                        {
                            switch (((int)reader.readUInt32()))
                            {
                                case 2:
                                case 8:
                                    charSubstr2 = ResourceStringDecoder.decode(new byte[]{});
                                    break;
                                case 3:
                                    charSubstr2 = ResourceStringDecoder.decode(new byte[]{});
                                    break;
                                case 14:
                                    charSubstr2 = ResourceStringDecoder.decode(new byte[]{});
                                    break;
                                default:
                                    break;
                            }
                        }

                        if (!StringHelper.areEqual(localCharset, StringHelper.EMPTY) && !StringHelper.areEqual(charSubstr2, StringHelper.EMPTY))
                        {
                            // Both parts must be non-empty. NUL characters are trimmed only from
                            // the first part before the suffix is appended.
                            charset = StringHelper.concat(new String[] { StringHelper.trim(localCharset, new char[] { '\0' }), charSubstr2 });

                        }
                    }

                }
                finally
                {
                    if (reader != null) reader.dispose();
                }
            }
            finally
            {
                if (stream != null) stream.dispose();
            }

            return charset;
        }
        catch (RuntimeException e)
        {
            // A truncated or malformed buffer ends here with an empty name, so convertAttachment
            // falls back to the other names.
            return StringHelper.EMPTY;
        }
    }

    /**
     * Adds linked resources built from attachments before the body is rewritten, so applyBody can
     * pair them with references and convertAttachment can skip them later.
     */
    private void collectLinkedResources(MapiMessage message, MailMessage message1)
    {
        for (MapiAttachment attachment : message.getAttachments())
        {
            // For body type 2, only attachments with object data are considered.
            if (message.getBodyType() == 2 && attachment.getObjectData() == null)
                continue;

            LinkedResource resource = null;
            // Three values steer the choice: whether property 2147287043 is present, the attach
            // method (0 when absent) and the rendering position from 923467779 (-1 when absent).
            boolean isRefIteamAttachment = attachment.getProperties().containsKey(2147287043L);
            int attachMethod = 0;
            if (attachment.getProperties().containsKey(MapiPropertyTag.PR_ATTACH_METHOD))
            {
                attachMethod = attachment.getProperties().get_Item(MapiPropertyTag.PR_ATTACH_METHOD).getInt32();
            }

            int renderingPosition = -1;
            if (attachment.getProperties().containsKey(923467779L))
            {
                renderingPosition = attachment.getProperties().get_Item(923467779L).getInt32();
            }

            // Attach method 6 handles embedded objects that are not Outlook messages. An Outlook
            // message under this method adds nothing here.
            if (6 == attachMethod)
            {
                // Embedded object that is not an Outlook message.
                if (attachment.getObjectData() != null && !attachment.getObjectData().isOutlookMessage())
                {
                    // When property 3 is missing or not a recognized file type, an empty resource
                    // is filled from the first property with tag 7 (name reader) or tag 8 (data
                    // reader) that has non-empty data, in the order the values iterate.
                    if (!attachment.getObjectData().getProperties().containsKey(3L) ||
                            StringHelper.isNullOrEmpty(MapiPropertyWriter.detectFileType(attachment.getObjectData().getProperties().get_Item(3L).getData())))
                    {
                        resource = new LinkedResource(new MemoryStream(), new ContentType());

                        for (MapiProperty property : (IGenericCollection<MapiProperty>) attachment.getObjectData().getProperties().getValues())
                        {
                            if (property.getTag() == 7L
                                && property.getData() != null
                                && property.getData().length > 0)
                            {
                                MapiPropertyWriter.readEmbeddedFileName(new MemoryStream(property.getData()), resource);
                                break;
                            }

                            if (property.getTag() == 8L
                                && property.getData() != null
                                && property.getData().length > 0)
                            {
                                MapiPropertyWriter.readEmbeddedAttachmentData(new MemoryStream(property.getData()), resource);
                                break;
                            }
                        }

                        // The content id is a decoded prefix plus a fresh unique id, so every
                        // resource built here gets a distinct id.
                        resource.setContentId(StringHelper.concat(new String[] { ResourceStringDecoder.decode(new byte[]{}), UniqueId.newId().format("") }));
                    }
                    else
                    {
                        // For a recognized type in property 3, one decoded type takes the whole
                        // object data and any other type takes property 3's data. The long file
                        // name, else the file name, names the content type.
                        String mimeType = MapiPropertyWriter.detectFileType(attachment.getObjectData().getProperties().get_Item(3L).getData());
                        if (ResourceStringDecoder.decode(new byte[]{}).equals(mimeType))
                        {
                            resource = new LinkedResource(new MemoryStream(attachment.getObjectData().getData()));
                        }
                        else
                        {
                            resource = new LinkedResource(new MemoryStream(attachment.getObjectData().getProperties().get_Item(3L).getData()));
                        }

                        resource.setContentId(StringHelper.concat(new String[] { ResourceStringDecoder.decode(new byte[]{}), UniqueId.newId().format("") }));
                        resource.setContentType(new ContentType(mimeType));
                        String displayName = attachment.getLongFileName();
                        if (displayName == null)
                            displayName = attachment.getFileName();

                        resource.getContentType().setName(displayName);
                    }
                }
            }
            else if (isRefIteamAttachment && renderingPosition >= 0 && attachment.getBinaryData() != null && attachment.getBinaryData().length > 0)
            {
                // Other attachments qualify only when they carry property 2147287043, a rendering
                // position of 0 or more and non-empty binary data of a recognized type. They keep
                // their own content id so HTML references still match.
                String mimeType = MapiPropertyWriter.detectFileType(attachment.getBinaryData());

                if (!StringHelper.isNullOrEmpty(mimeType))
                {
                    resource = new LinkedResource(new MemoryStream(attachment.getBinaryData()));
                    resource.setContentId(contentIdOf(attachment));
                    ContentType contentType = new ContentType(mimeType);
                    String displayName = attachment.getLongFileName();
                    if (displayName == null)
                        displayName = attachment.getFileName();

                    contentType.setName(displayName);
                    resource.setContentType(contentType);
                }
            }

            // Attachments that fit no case produce no resource.
            if (resource != null) message1.getLinkedResources().addItem(resource);

        }
    }

    // Scans the raw body for embedded object blocks and adds their data as linked resources.
    private void extractEmbeddedImages(byte[] renferenceData, MailMessage message)
    {
        // Null or empty data adds nothing. The text is decoded as ASCII, one character per byte,
        // so character indexes double as byte offsets in the copy below.
        if (renferenceData == null || renferenceData.length == 0)
            return;

        String htmlText = TextEncoding.getAscii().decode(renferenceData);
        // Nothing is scanned unless the object marker appears somewhere in the text.
        if ((StringHelper.findIndex(htmlText, OBJECT_MARKER, (short) 5)) == -1)
            return;

        byte[] object;
        int startIndex = 0;
        int searchIndex = 0;
        // Each pass finds the next start and end markers from searchIndex. The method returns as
        // soon as either marker is missing.
        while (startIndex != -1)
        {
            int resourceStart = StringHelper.indexOf(htmlText, START_MARKER, searchIndex, (short) 5);
            startIndex = StringHelper.indexOf(htmlText, END_MARKER, searchIndex, (short) 5);
            if (resourceStart == -1 || startIndex == -1)
                return;

            boolean skipError = false;
            // The resource name is the text from the end marker up to the next '}', minus its
            // first 11 characters.
            String resName = StringHelper.substring(StringHelper.substring(htmlText, startIndex, StringHelper.indexOf(htmlText, "}", startIndex, (short) 5) - startIndex), 11);
            int objIdx = StringHelper.indexOf(htmlText, OBJECT_MARKER, startIndex, (short) 5);
            // Data starts one byte after the first space following the object marker. The next
            // search begins there, so each block is read once.
            int dataIdx = StringHelper.indexOf(htmlText, " ", objIdx, (short) 5);
            searchIndex = dataIdx + 1;
            // A block is extracted only when the end marker comes after the start marker and the
            // size marker lies between them.
            if ((startIndex > resourceStart) && (StringHelper.indexOfRange(htmlText, SIZE_MARKER, resourceStart, startIndex - resourceStart, (short) 5) != -1))
            {
                // The size is the integer in the object-marker token after its first 4 characters.
                int dataSize = IntegerHelper.parse(StringHelper.substring(StringHelper.substring(htmlText, objIdx, dataIdx - objIdx), 4));
                // Blocks with a negative size, or a size that runs past the buffer, are skipped.
                // Example: with 100 bytes and dataIdx 39, at most 60 bytes can be taken, starting
                // at 40.
                if (dataSize < 0 || dataIdx < 0 || dataSize > renferenceData.length - (dataIdx + 1))
                    continue;

                object = new byte[dataSize];
                ArrayCopy.copy(Array.boxing(renferenceData), dataIdx + 1, Array.boxing(object), 0, dataSize);
                LinkedResource resource = new LinkedResource(new MemoryStream(object));
                resource.setContentType(new ContentType(RESOURCE_TYPE));
                resource.setContentId(StringHelper.concat(new String[] { CID_PREFIX, resName }));
                Iterator iterator = message.linkedResources.iterator();
                while (iterator.hasNext())
                {
                    LinkedResource linkedResource = (LinkedResource)iterator.next();
                    // A block whose content id is already linked is not added again, so the first
                    // block with a given name is kept.
                    if (StringHelper.areEqual(linkedResource.getContentId(), StringHelper.concat(new String[] { CID_PREFIX, resName })))
                    {
                        skipError = true;
                        break;
                    }
                }

                if (!skipError)
                    message.linkedResources.addItem(resource);
            }

        }
    }

    /**
     * Replaces each PLACEHOLDER occurrence, in order, with the formatted and escaped document name
     * of the matching object-data attachment.
     */
    private String replaceAttachmentNames(MapiMessage message, String value)
    {
        // Only attachments with object data join this list, so the i-th placeholder pairs with the
        // i-th such attachment.
        MapiAttachmentCollection mapiAttachments = new MapiAttachmentCollection(message);
        if (message.getAttachments().size() > 0)
        {
            for (MapiAttachment attachment : message.getAttachments())
            {
                if (attachment.getObjectData() != null)
                {
                    mapiAttachments.addMapiAttachment(attachment);
                }
            }

        }

        if (mapiAttachments.size() > 0)
        {
            try
            {
                String body = message.getBody();
                if (!StringHelper.isNullOrEmpty(body))
                {
                    // A non-empty MAPI body with no regex match skips replacement and returns the
                    // value unchanged.
                    if (StringFormatter.matchAll(body, ResourceStringDecoder.decode(new byte[]{})).getCount() == 0)
                        return value;
                }

                StringAccumulator tmp = new StringAccumulator(value.length() + 50);
                int lastIndex = 0, idx1 = 0, idx2 = 0;
                int i = 0;
                idx1 = StringHelper.indexOf(value, PLACEHOLDER, lastIndex);
                // The loop stops when placeholders or attachments run out. With 3 placeholders and
                // 2 object attachments, the third placeholder stays as it is.
                while ((idx1 >= 0) && (i < mapiAttachments.size()))
                {
                    tmp.append(StringHelper.substring(value, lastIndex, idx1 - lastIndex));
                    // An attachment without a document name keeps its placeholder but still uses
                    // up its slot.
                    if ((mapiAttachments.get_Item(i) != null) && (mapiAttachments.get_Item(i).getObjectData().getDocumentName() != null))
                    {
                        tmp.append(FieldNameHelper.escape(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[] { mapiAttachments.get_Item(i).getObjectData().getDocumentName() })));

                    }
                    else
                    {
                        tmp.append(PLACEHOLDER);
                    }

                    i++;
                    // The search continues just past the handled placeholder, so replacement text
                    // is never searched again.
                    idx2 = idx1 + PLACEHOLDER.length();
                    lastIndex = idx2;
                    idx1 = StringHelper.indexOf(value, PLACEHOLDER, lastIndex);
                }

                // The tail after the last handled placeholder is copied unchanged; when there is
                // none, the whole value is.
                tmp.append(StringHelper.substring(value, lastIndex));
                return tmp.toString();
            }
            catch (RuntimeException e)
            {
                // Any failure returns the original value instead of a half-built one.
                return value;
            }

        }

        return value;
    }

    /**
     * Returns true when the text, or group 1 of its first regex match, lacks any of "<", ">" or
     * "</". Example: "a < b" has no ">" and gives true, while "<p>x</p>" gives false. applyBody
     * uses the negated result.
     */
    private boolean containsHtmlTags(String text)
    {
        MatchCollection m = StringFormatter.match(text, ResourceStringDecoder.decode(new byte[]{}), 66);
        if (m.getCount() == 0)
        {
            return (!StringHelper.contains(text, "<")) || (!StringHelper.contains(text, ">")) || (!StringHelper.contains(text, "</"));
        }
        else
        {
            // Only the first match's group 1 is inspected; later matches are ignored.
            String htmlText = m.get(0).getGroups().get(1).getValue();
            return (!StringHelper.contains(htmlText, "<")) || (!StringHelper.contains(htmlText, ">")) || (!StringHelper.contains(htmlText, "</"));
        }

    }

    /**
     * Three keys whose lookup results the switches above handle as cases 0, 1 and 2; any other
     * result falls to the default case.
     */
    private static final CharsetMap charsetMap = new CharsetMap(
            ResourceStringDecoder.decode(new byte[]{}),
            "",
            ResourceStringDecoder.decode(new byte[]{}));
}
