/*
 * Mutable holder for the actions of one rule: scalar actions are set and read through accessor
 * pairs, while the category and recipient lists are final, created with the object and returned
 * live so callers fill them in place.
 */
package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

/**
 * The actions of an inbox rule.
 */
public class RuleActions {
    private String copyToFolder;
    private String moveToFolder;
    /**
     * The boolean actions all start false, and the folder names and reply message start null until
     * set.
     */
    private boolean delete;
    private boolean permanentDelete;
    private boolean markAsRead;
    private boolean stopProcessingRules;
    /**
     * Starts at -1, unlike the other scalar fields, which start at their defaults;
     * setMarkImportance stores any int unchecked.
     */
    private int markImportance = -1;
    private String serverReplyWithMessage;

    /**
     * The five collections are never replaced, so their getters never return null and every caller
     * shares the same instance; there are no setters for them.
     */
    private final List<String> assignCategories = new List<String>();
    private final MailAddressCollection forwardAsAttachmentToRecipients = new MailAddressCollection();
    private final MailAddressCollection forwardToRecipients = new MailAddressCollection();
    private final MailAddressCollection redirectToRecipients = new MailAddressCollection();
    private final MailAddressCollection sendSMSAlertToRecipients = new MailAddressCollection();

    public List<String> getAssignCategories() {
        return assignCategories;
    }

    public MailAddressCollection getForwardAsAttachmentToRecipients() {
        return forwardAsAttachmentToRecipients;
    }

    public MailAddressCollection getForwardToRecipients() {
        return forwardToRecipients;
    }

    public MailAddressCollection getRedirectToRecipients() {
        return redirectToRecipients;
    }

    public MailAddressCollection getSendSMSAlertToRecipients() {
        return sendSMSAlertToRecipients;
    }

    public String getCopyToFolder() {
        return copyToFolder;
    }

    /**
     * copyToFolder and moveToFolder are independent fields; setting one does not clear the other.
     */
    public void setCopyToFolder(String value) {
        copyToFolder = value;
    }

    public String getMoveToFolder() {
        return moveToFolder;
    }

    public void setMoveToFolder(String value) {
        moveToFolder = value;
    }

    public boolean getDelete() {
        return delete;
    }

    public void setDelete(boolean value) {
        delete = value;
    }

    /**
     * permanentDelete is stored separately from delete; neither setter changes the other.
     */
    public boolean getPermanentDelete() {
        return permanentDelete;
    }

    public void setPermanentDelete(boolean value) {
        permanentDelete = value;
    }

    public boolean getMarkAsRead() {
        return markAsRead;
    }

    public void setMarkAsRead(boolean value) {
        markAsRead = value;
    }

    public boolean getStopProcessingRules() {
        return stopProcessingRules;
    }

    public void setStopProcessingRules(boolean value) {
        stopProcessingRules = value;
    }

    public int getMarkImportance() {
        return markImportance;
    }

    public void setMarkImportance(int value) {
        markImportance = value;
    }

    public String getServerReplyWithMessage() {
        return serverReplyWithMessage;
    }

    public void setServerReplyWithMessage(String value) {
        serverReplyWithMessage = value;
    }
}
