package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.runtime.TypeHelper;
import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.system.DateTime;

final class ReadOnlyMailMessage extends MailMessage {
    public ReadOnlyMailMessage() {
    }

    public MailAddress getFrom() {
        return this.envelope.getFrom();
    }

    public void setFrom(MailAddress value) {
        throw new com.aspose.email.system.exceptions.InvalidOperationException();
    }

    public MailAddress getSender() {
        return this.envelope.getSender();
    }

    public void setSender(MailAddress value) {
        throw new com.aspose.email.system.exceptions.InvalidOperationException();
    }

    public MailAddressCollection getReplyToList() {
        return this.envelope.getReplyToList();
    }

    public void setReplyToList(MailAddressCollection value) {
        throw new com.aspose.email.system.exceptions.InvalidOperationException();
    }

    public MailAddressCollection getTo() {
        return this.envelope.getTo();
    }

    public MailAddressCollection getBcc() {
        return this.envelope.getBcc();
    }

    public MailAddressCollection getCC() {
        return this.envelope.getCC();
    }

    public MailPriority getPriority() {
        return this.envelope.getPriority();
    }

    public void setPriority(MailPriority value) {
        throw new com.aspose.email.system.exceptions.InvalidOperationException();
    }

    public int getDeliveryNotificationOptions() {
        return this.deliveryNotificationOptions;
    }

    public void setDeliveryNotificationOptions(int value) {
        throw new com.aspose.email.system.exceptions.InvalidOperationException();
    }

    public String getSubject() {
        return (this.envelope.getSubject() != null) ? this.envelope.getSubject() : StringHelper.EMPTY;
    }

    public void setSubject(String value) {
        throw new com.aspose.email.system.exceptions.InvalidOperationException();
    }

    public java.util.Date getDate() {
        return DateTime.toJava(getSentDate());
    }

    DateTime getSentDate() {
        return this.envelope.getDate();
    }

    public String getMessageId() {
        return (this.envelope.getMessageId() != null) ? this.envelope.getMessageId() : StringHelper.EMPTY;
    }

    public void setMessageId(String value) {
        throw new com.aspose.email.system.exceptions.InvalidOperationException();
    }

    public TextEncoding getRawDate() {
        return this.envelope.getRawDate();
    }

    public void setRawDate(TextEncoding value) {
        throw new com.aspose.email.system.exceptions.InvalidOperationException();
    }

    public HeaderCollection getHeaders() {
        return this.envelope.getHeaders();
    }

    public String getHtmlBody() {
        return (this.htmlBody != null) ? this.htmlBody : StringHelper.EMPTY;
    }

    public void setHtmlBody(String value) {
        throw new com.aspose.email.system.exceptions.InvalidOperationException();
    }

    public String getBody() {
        return !StringHelper.isNullOrEmpty(this.body) ? this.body : (!StringHelper.isNullOrEmpty(this.htmlBody)) ? BodyEncoder.toPlainText(this.htmlBody, getTextConversionOptions()) : StringHelper.EMPTY;
    }

    public void setBody(String value) {
        throw new com.aspose.email.system.exceptions.InvalidOperationException();
    }

    public TextEncoding getRawBody() {
        return this.rawBody;
    }

    public void setRawBody(TextEncoding value) {
        throw new com.aspose.email.system.exceptions.InvalidOperationException();
    }

    public boolean isBodyHtml() {
        return this.bodyHtml;
    }

    public boolean isReadOnly() {
        return true;
    }

    public AttachmentCollection getAttachments() {
        if (this.disposed) {
            throw new com.aspose.email.system.exceptions.ObjectDisposedException(TypeHelper.getType(this).getName());
        }

        if (this.attachments == null) {
            this.attachments = new AttachmentCollection();
        }

        return this.attachments;
    }

    public LinkedResourceCollection getLinkedResources() {
        if (this.disposed) {
            throw new com.aspose.email.system.exceptions.ObjectDisposedException(TypeHelper.getType(this).getName());
        }

        if (this.linkedResources == null) {
            this.linkedResources = new LinkedResourceCollection();
        }

        return this.linkedResources;
    }

    public AlternateViewCollection getAlternateViews() {
        return this.alternateViews;
    }
}
