package com.aspose.email;

import com.aspose.email.internal.casting.DowncastHelper;
import com.aspose.email.internal.core.PropertySetId;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.collections.generic.Dictionary;

public final class HeaderType
{
    private final PropertySetId guid = new PropertySetId();

    private static final Dictionary<HeaderType, String> headerNames = new Dictionary<HeaderType, String>();

    /**
     * The In-Reply-To: header line lists the Message-IDs of the message(s) to which this one is a reply
     * (the parent messages).
     */
    private static final HeaderType inReplyTo =
            new HeaderType(new PropertySetId(ResourceStringDecoder.decode(new byte[] {})));

    public static HeaderType getInReplyTo() {return inReplyTo;}

    /**
     * The X-Mailer: header line identifies the user agent that was used to compose
     * the message.  Note that this is different than the Via: line.
     */
    private static final HeaderType xMailer =
            new HeaderType(new PropertySetId(ResourceStringDecoder.decode(new byte[] {})));

    public static HeaderType getXMailer() {return xMailer;}

    /**
     * Header that asks for a read confirmation to be sent to the supplied e-mail address
     * when this message is read.
     */
    private static final HeaderType xConfirmReadingTo =
            new HeaderType(new PropertySetId(ResourceStringDecoder.decode(new byte[] {})));

    public static HeaderType getXConfirmReadingTo() {return xConfirmReadingTo;}

    /**
     * The References: header line lists the chain of Message-ID values, starting
     * with the root message and continuing up to the parent message of this one
     */
    private static final HeaderType references =
            new HeaderType(new PropertySetId(ResourceStringDecoder.decode(new byte[] {})));

    public static HeaderType getReferences() {return references;}

    /**
     * The To: header line lists the primary recipients of the message,
     * separated by commas.
     */
    private static final HeaderType to =
            new HeaderType(new PropertySetId(ResourceStringDecoder.decode(new byte[] {})));

    /**
     * The To: header line lists the primary recipients of the message,
     * separated by commas.
     */
    public static HeaderType getTo() {return to;}

    /**
     * The Subject: header line gives the recipient of the message a short
     * summary of its topic.
     */
    private static final HeaderType subject =
            new HeaderType(new PropertySetId(ResourceStringDecoder.decode(new byte[] {})));

    /**
     * The Subject: header line gives the recipient of the message a short
     * summary of its topic.
     */
    public static HeaderType getSubject() {return subject;}

    /**
     * Header where RFC 2298 allows a user to specify that a notification message will be sent
     * to the supplied e-mail address(es) if this message is read, in order to indicate that this
     * message has been read.
     */
    private static final HeaderType dispositionNotificationTo =
            new HeaderType(new PropertySetId(ResourceStringDecoder.decode(new byte[] {})));

    public static HeaderType getDispositionNotificationTo() {return dispositionNotificationTo;}

    /**
     * Header that allows a user to specify that a notification message will be sent
     * to the supplied e-mail address if this message is read, in order to indicate that this
     * message has been read.
     */
    private static final HeaderType returnReceiptTo =
            new HeaderType(new PropertySetId(ResourceStringDecoder.decode(new byte[] {})));

    public static HeaderType getReturnReceiptTo() {return returnReceiptTo;}

    /**
     * The Reply-To: header line provides an address to which message replies
     * should be sent.  If this header line is missing, replies will
     * default to the address specified in the From: header line.
     */
    private static final HeaderType replyTo =
            new HeaderType(new PropertySetId(ResourceStringDecoder.decode(new byte[] {})));

    /**
     * The Reply-To: header line provides an address to which message replies
     * should be sent.  If this header line is missing, replies will
     * default to the address specified in the From: header line.
     */
    public static HeaderType getReplyTo() {return replyTo;}

    /**
     * The Sender: header line contains the e-mail address of the sender's agent.
     */
    private static final HeaderType sender =
            new HeaderType(new PropertySetId(ResourceStringDecoder.decode(new byte[] {})));

    /**
     * The Sender: header line contains the e-mail address of the sender's agent.
     */
    public static HeaderType getSender() {return sender;}

    /**
     * The Return-Path: header line is originally created at the destination
     * mailer.  It states the specific sender's address to which errors
     * are returned.
     */
    private static final HeaderType returnPath =
            new HeaderType(new PropertySetId(ResourceStringDecoder.decode(new byte[] {})));


    /**
     * Returns the Return-Path: header line which is originally created at the destination
     * mailer.  It states the specific sender's address to which errors
     * are returned.
     */
    public static HeaderType getReturnPath() {return returnPath;}

    /**
     * The Received: header line is a trace field added by each server that
     * relays the message.
     */
    private static final HeaderType received =
            new HeaderType(new PropertySetId(ResourceStringDecoder.decode(new byte[] {})));

    public static HeaderType getReceived() {return received;}

    /**
     * The Newsgroups: header line is required for USENET news groups.  It
     * provides the names of the news groups to which the message is
     * submitted, separated by commas.
     */
    private static final HeaderType newsgroups =
            new HeaderType(new PropertySetId(ResourceStringDecoder.decode(new byte[] {})));

    /**
     * The Newsgroups: header line is required for USENET news groups.  It
     * provides the names of the news groups to which the message is
     * submitted, separated by commas.
     */
    public static HeaderType getNewsgroups() {return newsgroups;}

    /**
     * The MIME-Version: header line is required to use the new message formats
     * that are described in RFC 2045. This supports interworking with new
     * gateways. The current version number is 1.0.
     */
    private static final HeaderType mimeVersion =
            new HeaderType(new PropertySetId(ResourceStringDecoder.decode(new byte[] {})));

    /**
     * The MIME-Version: header line is required to use the new message formats
     * that are described in RFC 2045. This supports interworking with new
     * gateways. The current version number is 1.0.
     */
    public static HeaderType getMIMEVersion() {return mimeVersion;}

    /**
     * Each message has an optional Message-ID: line that identifies
     * the message in a unique way.
     */
    private static final HeaderType messageId =
            new HeaderType(new PropertySetId(ResourceStringDecoder.decode(new byte[] {})));

    /**
     * Each message has an optional Message-ID: line that identifies
     * the message in a unique way.
     */
    public static HeaderType getMessageID() {return messageId;}

    /**
     * The Followup-To: header line is similar to a Reply-To: header line. It
     * supplies the users with a list of news groups where answers to the
     * message should be posted.
     */
    private static final HeaderType followupTo =
            new HeaderType(new PropertySetId(ResourceStringDecoder.decode(new byte[] {})));

    /**
     * The Followup-To: header line is similar to a Reply-To: header line. It
     * supplies the users with a list of news groups where answers to the
     * message should be posted.
     */
    public static HeaderType getFollowupTo() {return followupTo;}

    /**
     * The From: header line identifies the author or authors of the message.
     */
    private static final HeaderType from =
            new HeaderType(new PropertySetId(ResourceStringDecoder.decode(new byte[] {})));

    /**
     * The From: header line identifies the author or authors of the message.
     */
    public static HeaderType getFrom() {return from;}

    /**
     * The Date: header line is required for every message.
     */
    private static final HeaderType date =
            new HeaderType(new PropertySetId(ResourceStringDecoder.decode(new byte[] {})));

    /**
     * The Date: header line is required for every message.
     */
    public static HeaderType getDate() {return date;}

    /**
     * The Content-Transfer-Encoding: header line is required where the body of the
     * message contains characters that are not permitted, or where there
     * are extended character sets are used. RFC 822 restricts messages to
     * 7 bit ASCII text and is used to specify the type of coding used.
     */
    private static final HeaderType contentTransferEncoding =
            new HeaderType(new PropertySetId(ResourceStringDecoder.decode(new byte[] {})));

    /**
     * The Content-Transfer-Encoding: header line is required where the body of the
     * message contains characters that are not permitted, or where there
     * are extended character sets are used. RFC 822 restricts messages to
     * 7 bit ASCII text and is used to specify the type of coding used.
     */
    public static HeaderType getContentTransferEncoding() {return contentTransferEncoding;}

    /**
     * The Content-Type: header can be used to declare the MIME content
     * type. In this context it describes the data contained in the body.
     */
    private static final HeaderType contentType =
            new HeaderType(new PropertySetId(ResourceStringDecoder.decode(new byte[] {})));

    /**
     * The Content-Type: header can be used to declare the MIME content
     * type. In this context it describes the data contained in the body.
     */
    public static HeaderType getContentType() {return contentType;}

    /**
     * Comments: lines allow human-readable text to be added to a message.
     * These comments may be in addition to or in place of comments included
     * within message body.
     */
    private static final HeaderType comments =
            new HeaderType(new PropertySetId(ResourceStringDecoder.decode(new byte[] {})));

    /**
     * Comments: lines allow human-readable text to be added to a message.
     * These comments may be in addition to or in place of comments included
     * within message body.
     */
    public static HeaderType getComments() {return comments;}

    /**
     * The Cc: field may contain one or more lines, each of which may
     * have one or more addresses.  The intent is that this is a list of
     * 'courtesy' receivers.
     */
    private static final HeaderType cc =
            new HeaderType(new PropertySetId(ResourceStringDecoder.decode(new byte[] {})));

    /**
     * The Cc: field may contain one or more lines, each of which may
     * have one or more addresses.  The intent is that this is a list of
     * 'courtesy' receivers.
     */
    public static HeaderType getCC() {return cc;}

    /**
     * The Bcc: field may contain one or more addresses of people who are to
     * receive copies of a message.  The Bcc: field does not appear in
     * any headers of the copies distributed to either the primary or carbon
     * copy recipients.
     */
    private static final HeaderType bcc =
            new HeaderType(new PropertySetId(ResourceStringDecoder.decode(new byte[] {})));

    /**
     * The Bcc: field may contain one or more addresses of people who are to
     * receive copies of a message.  The Bcc: field does not appear in
     * any headers of the copies distributed to either the primary or carbon
     * copy recipients.
     */
    public static HeaderType getBcc() {return bcc;}

    /**
     * The Approved: header line contains the mailing address of the
     * person or entity approving the message. The field must be present
     * in any message posted to a moderated news group.
     */
    private static final HeaderType approvedBy =
            new HeaderType(new PropertySetId(ResourceStringDecoder.decode(new byte[] {})));

    /**
     * The Approved: header line contains the mailing address of the
     * person or entity approving the message. The field must be present
     * in any message posted to a moderated news group.
     */
    public static HeaderType getApprovedBy() {return approvedBy;}

    /**
     * The Apparently-To: header line contains a list of addresses that indicates
     * to whom the message was delivered.
     */
    private static final HeaderType apparentlyTo =
            new HeaderType(new PropertySetId(ResourceStringDecoder.decode(new byte[] {})));

    /**
     * The Apparently-To: header line contains a list of addresses that indicates
     * to whom the message was delivered.
     */
    public static HeaderType getApparentlyTo() {return apparentlyTo;}

    /**
     * The Importance: header can be used with e-mail systems to mark this
     * message as 'urgent' or 'non-urgent,' so that the recipient knows whether it's appropriate to
     * return an e-mail promptly.
     */
    private static final HeaderType importance =
            new HeaderType(new PropertySetId(ResourceStringDecoder.decode(new byte[] {})));

    /**
     * The Importance: header can be used with e-mail systems to mark this
     * message as 'urgent' or 'non-urgent,' so that the recipient knows whether it's appropriate to
     * return an e-mail promptly.
     */
    public static HeaderType getImportance() {return importance;}

    /**
     * The Sensitivity: header has effect with e-mail systems to rate message sensitivity.
     */
    private static final HeaderType sensitivity =
            new HeaderType(new PropertySetId(ResourceStringDecoder.decode(new byte[] {})));

    /**
     * The Sensitivity: header has effect with e-mail systems to rate message sensitivity.
     */
    public static HeaderType getSensitivity() {return sensitivity;}

    // Header names used by toString(); types without an entry fall back to their id.
    static
    {
        headerNames.addItem(xMailer, ResourceStringDecoder.decode(new byte[] {}));
        headerNames.addItem(apparentlyTo, ResourceStringDecoder.decode(new byte[] {}));
        headerNames.addItem(approvedBy, ResourceStringDecoder.decode(new byte[] {}));
        headerNames.addItem(bcc, ResourceStringDecoder.decode(new byte[] {}));
        headerNames.addItem(cc, "CC");
        headerNames.addItem(comments, ResourceStringDecoder.decode(new byte[] {}));
        headerNames.addItem(contentTransferEncoding,
                ResourceStringDecoder.decode(new byte[] {}));
        headerNames.addItem(contentType, ResourceStringDecoder.decode(new byte[] {}));
        headerNames.addItem(date, ResourceStringDecoder.decode(new byte[] {}));
        headerNames.addItem(followupTo, ResourceStringDecoder.decode(new byte[] {}));
        headerNames.addItem(from, ResourceStringDecoder.decode(new byte[] {}));
        headerNames.addItem(inReplyTo, ResourceStringDecoder.decode(new byte[] {}));
        headerNames.addItem(messageId, ResourceStringDecoder.decode(new byte[] {}));
        headerNames.addItem(mimeVersion, ResourceStringDecoder.decode(new byte[] {}));
        headerNames.addItem(newsgroups, ResourceStringDecoder.decode(new byte[] {}));
        headerNames.addItem(received, ResourceStringDecoder.decode(new byte[] {}));
        headerNames.addItem(references, ResourceStringDecoder.decode(new byte[] {}));
        headerNames.addItem(replyTo, ResourceStringDecoder.decode(new byte[] {}));
        headerNames.addItem(returnPath, ResourceStringDecoder.decode(new byte[] {}));
        headerNames.addItem(sender, ResourceStringDecoder.decode(new byte[] {}));
        headerNames.addItem(subject, ResourceStringDecoder.decode(new byte[] {}));
        headerNames.addItem(to, "To");
        headerNames.addItem(xConfirmReadingTo,
                ResourceStringDecoder.decode(new byte[] {}));
        headerNames.addItem(importance, ResourceStringDecoder.decode(new byte[] {}));
        headerNames.addItem(sensitivity, ResourceStringDecoder.decode(new byte[] {}));
    }

    private HeaderType(PropertySetId guid)
    {
        guid.copyTo(this.guid);
    }

    /**
     * Determines whether this instance of HeaderType and a specific HeaderType object have
     * the same value.
     *
     * @param obj The HeaderType object to compare to this instance.
     * @return true if the value of the obj parameter is the same as the value of this instance; otherwise, false.
     * If obj is null, the method returns false.
     */
    @Override
    public boolean equals(Object obj)
    {
        HeaderType other = DowncastHelper.tryCast(obj, HeaderType.class);
        if (other == null)
        {
            return false;
        }
        return PropertySetId.areEqual(this.guid, other.guid);
    }

    /**
     * Returns a hash value for the current instance.
     *
     * @return The hash value for the current instance.
     */
    @Override
    public int hashCode()
    {
        return guid.hashCode();
    }

    /**
     * Returns a string representation of this instance of the HeaderType class that is appropriate for the
     * standard internet e-mail message-headers.
     *
     * @return A string representation of this instance of the HeaderType class that is appropriate for the
     * standard internet e-mail message-headers.
     */
    @Override
    public String toString()
    {
        String[] s = new String[]{null};
        if (headerNames.tryGetValue(this, s))
        {
            return s[0];
        }
        return StringHelper.concat(ResourceStringDecoder.decode(new byte[] {}), this.guid, "]");
    }

    public static String toString(HeaderType type)
    {
        return type.toString();
    }
}
