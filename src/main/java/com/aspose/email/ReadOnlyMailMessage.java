/*
 * Read-only view of a mail message. Getters return data from the inherited headers object and body
 * fields, and every setter shown throws InvalidOperationException. A null subject, message ID or
 * HTML body is reported as an empty string, and the plain body falls back to text converted from
 * the HTML. The attachment and linked-resource collections are created on first access, unless the
 * message has been disposed.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.runtime.TypeHelper;
import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.system.DateTime;

final class ReadOnlyMailMessage extends MailMessage {
    public ReadOnlyMailMessage() {
    }

    public MailAddress getFrom() {
        // Reads go through the inherited headers object; this class declares no fields of its own.
        return this.headers.getFrom();
    }

    public void setFrom(MailAddress value) {
        throw new com.aspose.email.system.exceptions.InvalidOperationException();
    }

    public MailAddress getSender() {
        return this.headers.getSender();
    }

    public void setSender(MailAddress value) {
        throw new com.aspose.email.system.exceptions.InvalidOperationException();
    }

    public MailAddressCollection getReplyToList() {
        return this.headers.getReplyToAddresses();
    }

    public void setReplyToList(MailAddressCollection value) {
        throw new com.aspose.email.system.exceptions.InvalidOperationException();
    }

    public MailAddressCollection getTo() {
        return this.headers.getToAddresses();
    }

    public MailAddressCollection getBcc() {
        return this.headers.getBccAddresses();
    }

    public MailAddressCollection getCC() {
        return this.headers.getCcAddresses();
    }

    public MailPriority getPriority() {
        return this.headers.getPriority();
    }

    public void setPriority(MailPriority value) {
        throw new com.aspose.email.system.exceptions.InvalidOperationException();
    }

    public int getDeliveryNotificationOptions() {
        return this.flags;
    }

    public void setDeliveryNotificationOptions(int value) {
        throw new com.aspose.email.system.exceptions.InvalidOperationException();
    }

    public String getSubject() {
        // A null subject becomes the empty string, so callers never receive null here.
        return (this.headers.getSubject() != null) ? this.headers.getSubject() : StringHelper.EMPTY;
    }

    public void setSubject(String value) {
        throw new com.aspose.email.system.exceptions.InvalidOperationException();
    }

    /**
     * Converts the header date through DateTime.toJava; getSentDate and getRawDate both read the
     * same header date.
     */
    public java.util.Date getDate() {
        return DateTime.toJava(getSentDate());
    }

    DateTime getSentDate() {
        return this.headers.getDate();
    }

    public String getMessageId() {
        return (this.headers.getMessageId() != null) ? this.headers.getMessageId() : StringHelper.EMPTY;
    }

    public void setMessageId(String value) {
        throw new com.aspose.email.system.exceptions.InvalidOperationException();
    }

    DateTime getRawDate() {
        return this.headers.getDate();
    }

    void setRawDate(DateTime value) {
        throw new com.aspose.email.system.exceptions.InvalidOperationException();
    }

    public HeaderCollection getHeaders() {
        return this.headers.getHeaders();
    }

    public String getHtmlBody() {
        return (this.htmlBody != null) ? this.htmlBody : StringHelper.EMPTY;
    }

    public void setHtmlBody(String value) {
        throw new com.aspose.email.system.exceptions.InvalidOperationException();
    }

    public String getBody() {
        // The choice runs in this order. A non-empty text body is returned as is; otherwise a
        // non-empty HTML body is converted by BodyEncoder.htmlToText with a null second argument;
        // otherwise the empty string is returned. For example, an empty textBody with htmlBody set
        // gives the converted HTML.
        return !StringHelper.isNullOrEmpty(this.textBody) ? this.textBody : (!StringHelper.isNullOrEmpty(this.htmlBody)) ? BodyEncoder.htmlToText(this.htmlBody, null) : StringHelper.EMPTY;
    }

    public void setBody(String value) {
        throw new com.aspose.email.system.exceptions.InvalidOperationException();
    }

    public TextEncoding getRawBody() {
        return this.bodyEncoding;
    }

    public void setRawBody(TextEncoding value) {
        throw new com.aspose.email.system.exceptions.InvalidOperationException();
    }

    public boolean isBodyHtml() {
        return this.bodyHtml;
    }

    /**
     * Returns true for every instance, in line with the setters that throw.
     */
    public boolean isReadOnly() {
        return true;
    }

    public AttachmentCollection getAttachments() {
        // Disposal is checked before lazy creation, so a disposed message throws
        // ObjectDisposedException with the runtime type name instead of creating a collection.
        if (this.disposed) {
            throw new com.aspose.email.system.exceptions.ObjectDisposedException(TypeHelper.getType(this).getName());
        }

        if (this.attachments == null) {
            this.attachments = new AttachmentCollection();
        }

        return this.attachments;
    }

    public LinkedResourceCollection getLinkedResources() {
        // Uses the same disposal check and lazy creation as getAttachments.
        if (this.disposed) {
            throw new com.aspose.email.system.exceptions.ObjectDisposedException(TypeHelper.getType(this).getName());
        }

        if (this.linkedResources == null) {
            this.linkedResources = new LinkedResourceCollection();
        }

        return this.linkedResources;
    }

    public AlternateViewCollection getAlternateViews() {
        // Returns the field as it stands, with no disposal check or lazy creation.
        return this.alternateViews;
    }
}
