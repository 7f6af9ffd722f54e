/*
 * Holds the mail tip values reported for one recipient as plain fields behind getters and setters,
 * with no checks or logic between them. Missing values show up in two ways: object and Integer
 * fields stay null, while each primitive boolean has a companion Specified field, because a bare
 * false cannot tell an unset value from a real one.
 */
package com.aspose.email;

/**
 * The mail tips the server returned for one recipient.
 */
public class MailTips {
    private MailAddress recipientAddress;
    /**
     * A plain int, so unlike the Integer counts below it cannot be null and reads as 0 until set.
     */
    private int pendingMailTips;
    private OutOfOfficeMailTip outOfOffice;
    private boolean mailboxFull;
    /**
     * Paired with mailboxFull only by convention: the two setters are independent, so whoever
     * fills this object must set both, and readers should check this flag before treating
     * mailboxFull as meaningful. The same holds for the other Specified fields.
     */
    private boolean mailboxFullSpecified;
    private String customMailTip;
    /**
     * Integer rather than int so that null can mean the count was not given.
     */
    private Integer totalMemberCount;
    private Integer externalMemberCount;
    private Integer maxMessageSize;
    private boolean deliveryRestricted;
    private boolean deliveryRestrictedSpecified;
    private boolean moderated;
    private boolean moderatedSpecified;
    private boolean invalidRecipient;
    private boolean invalidRecipientSpecified;

    public MailAddress getRecipientAddress() {
        return recipientAddress;
    }

    /**
     * Stores the reference as given, without copying, so later changes made through that
     * MailAddress object are seen here too.
     */
    public void setRecipientAddress(MailAddress value) {
        recipientAddress = value;
    }

    public int getPendingMailTips() {
        return pendingMailTips;
    }

    public void setPendingMailTips(int value) {
        pendingMailTips = value;
    }

    public OutOfOfficeMailTip getOutOfOffice() {
        return outOfOffice;
    }

    public void setOutOfOffice(OutOfOfficeMailTip value) {
        outOfOffice = value;
    }

    public boolean isMailboxFull() {
        return mailboxFull;
    }

    public void setMailboxFull(boolean value) {
        mailboxFull = value;
    }

    public boolean isMailboxFullSpecified() {
        return mailboxFullSpecified;
    }

    public void setMailboxFullSpecified(boolean value) {
        mailboxFullSpecified = value;
    }

    public String getCustomMailTip() {
        return customMailTip;
    }

    public void setCustomMailTip(String value) {
        customMailTip = value;
    }

    /**
     * May return null; assigning the result straight to an int unboxes it and throws
     * NullPointerException.
     */
    public Integer getTotalMemberCount() {
        return totalMemberCount;
    }

    public void setTotalMemberCount(Integer value) {
        totalMemberCount = value;
    }

    public Integer getExternalMemberCount() {
        return externalMemberCount;
    }

    public void setExternalMemberCount(Integer value) {
        externalMemberCount = value;
    }

    public Integer getMaxMessageSize() {
        return maxMessageSize;
    }

    public void setMaxMessageSize(Integer value) {
        maxMessageSize = value;
    }

    public boolean isDeliveryRestricted() {
        return deliveryRestricted;
    }

    public void setDeliveryRestricted(boolean value) {
        deliveryRestricted = value;
    }

    public boolean isDeliveryRestrictedSpecified() {
        return deliveryRestrictedSpecified;
    }

    public void setDeliveryRestrictedSpecified(boolean value) {
        deliveryRestrictedSpecified = value;
    }

    public boolean isModerated() {
        return moderated;
    }

    public void setModerated(boolean value) {
        moderated = value;
    }

    public boolean isModeratedSpecified() {
        return moderatedSpecified;
    }

    public void setModeratedSpecified(boolean value) {
        moderatedSpecified = value;
    }

    public boolean isInvalidRecipient() {
        return invalidRecipient;
    }

    public void setInvalidRecipient(boolean value) {
        invalidRecipient = value;
    }

    public boolean isInvalidRecipientSpecified() {
        return invalidRecipientSpecified;
    }

    public void setInvalidRecipientSpecified(boolean value) {
        invalidRecipientSpecified = value;
    }
}
