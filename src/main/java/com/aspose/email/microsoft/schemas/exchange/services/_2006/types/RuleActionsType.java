/*
 * Holds the action settings of a rule, with one optional element per action: a category list, two
 * target folders, four recipient-address lists, an importance choice, an item id and four Boolean
 * flags. JAXB fills the fields directly. The flags are Boolean rather than boolean so an absent
 * element stays null. Each is- getter folds null into false, and the matching -Specified method
 * tells an absent flag apart from an explicit false. getAssignCategoriesA flattens the category
 * wrapper into a plain String array.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RuleActionsType")
public class RuleActionsType {

    /**
     * A wrapper object rather than a list. Null means no AssignCategories element, and
     * getAssignCategoriesA reads its strings.
     */
    @XmlElement(name = "AssignCategories")
    protected ArrayOfStringsType assignCategories;

    /**
     * CopyToFolder and MoveToFolder share one type and are independent fields; both may be set at
     * once.
     */
    @XmlElement(name = "CopyToFolder")
    protected TargetFolderIdType copyToFolder;

    /**
     * Null means the element was absent and is not written, which is a different state from FALSE.
     * The same holds for markAsRead, permanentDelete and stopProcessingRules.
     */
    @XmlElement(name = "Delete")
    protected Boolean delete;

    @XmlElement(name = "ForwardAsAttachmentToRecipients")
    protected ArrayOfEmailAddressesType forwardAsAttachmentToRecipients;

    @XmlElement(name = "ForwardToRecipients")
    protected ArrayOfEmailAddressesType forwardToRecipients;

    @XmlElement(name = "MarkImportance")
    protected ImportanceChoicesType markImportance;

    @XmlElement(name = "MarkAsRead")
    protected Boolean markAsRead;

    @XmlElement(name = "MoveToFolder")
    protected TargetFolderIdType moveToFolder;

    @XmlElement(name = "PermanentDelete")
    protected Boolean permanentDelete;

    @XmlElement(name = "RedirectToRecipients")
    protected ArrayOfEmailAddressesType redirectToRecipients;

    @XmlElement(name = "SendSMSAlertToRecipients")
    protected ArrayOfEmailAddressesType sendSMSAlertToRecipients;

    /**
     * Unlike the folder fields, this is an ItemIdType, so it refers to an item rather than a
     * folder.
     */
    @XmlElement(name = "ServerReplyWithMessage")
    protected ItemIdType serverReplyWithMessage;

    @XmlElement(name = "StopProcessingRules")
    protected Boolean stopProcessingRules;

    public ArrayOfStringsType getAssignCategories() {
        return assignCategories;
    }

    public void setAssignCategories(ArrayOfStringsType value) {
        this.assignCategories = value;
    }

    public TargetFolderIdType getCopyToFolder() {
        return copyToFolder;
    }

    public void setCopyToFolder(TargetFolderIdType value) {
        this.copyToFolder = value;
    }

    /**
     * Returns false both when delete is null and when it is FALSE, so use getDeleteSpecified to
     * tell the two apart. The field is unboxed only after the null check, so this does not throw.
     */
    public boolean isDelete() {
        if (delete == null) {
            return false;
        }
        return delete;
    }

    /**
     * Passing null returns the flag to the absent state, and it is then omitted on output.
     */
    public void setDelete(Boolean value) {
        this.delete = value;
    }

    public ArrayOfEmailAddressesType getForwardAsAttachmentToRecipients() {
        return forwardAsAttachmentToRecipients;
    }

    public void setForwardAsAttachmentToRecipients(ArrayOfEmailAddressesType value) {
        this.forwardAsAttachmentToRecipients = value;
    }

    public ArrayOfEmailAddressesType getForwardToRecipients() {
        return forwardToRecipients;
    }

    public void setForwardToRecipients(ArrayOfEmailAddressesType value) {
        this.forwardToRecipients = value;
    }

    public ImportanceChoicesType getMarkImportance() {
        return markImportance;
    }

    public void setMarkImportance(ImportanceChoicesType value) {
        this.markImportance = value;
    }

    /**
     * Same null-to-false rule as isDelete. Presence is reported by getMarkAsReadSpecified.
     */
    public boolean isMarkAsRead() {
        if (markAsRead == null) {
            return false;
        }
        return markAsRead;
    }

    public void setMarkAsRead(Boolean value) {
        this.markAsRead = value;
    }

    public TargetFolderIdType getMoveToFolder() {
        return moveToFolder;
    }

    public void setMoveToFolder(TargetFolderIdType value) {
        this.moveToFolder = value;
    }

    /**
     * Same null-to-false rule as isDelete. Presence is reported by getPermanentDeleteSpecified.
     */
    public boolean isPermanentDelete() {
        if (permanentDelete == null) {
            return false;
        }
        return permanentDelete;
    }

    public void setPermanentDelete(Boolean value) {
        this.permanentDelete = value;
    }

    public ArrayOfEmailAddressesType getRedirectToRecipients() {
        return redirectToRecipients;
    }

    public void setRedirectToRecipients(ArrayOfEmailAddressesType value) {
        this.redirectToRecipients = value;
    }

    public ArrayOfEmailAddressesType getSendSMSAlertToRecipients() {
        return sendSMSAlertToRecipients;
    }

    public void setSendSMSAlertToRecipients(ArrayOfEmailAddressesType value) {
        this.sendSMSAlertToRecipients = value;
    }

    public ItemIdType getServerReplyWithMessage() {
        return serverReplyWithMessage;
    }

    public void setServerReplyWithMessage(ItemIdType value) {
        this.serverReplyWithMessage = value;
    }

    /**
     * Same null-to-false rule as isDelete. Presence is reported by
     * getStopProcessingRulesSpecified.
     */
    public boolean isStopProcessingRules() {
        if (stopProcessingRules == null) {
            return false;
        }
        return stopProcessingRules;
    }

    public void setStopProcessingRules(Boolean value) {
        this.stopProcessingRules = value;
    }

    /**
     * Returns null, not an empty array, when no AssignCategories wrapper is set. Otherwise it
     * copies the wrapper's current strings into a new array, so a wrapper holding two strings
     * yields an array of length 2. Writing to that array leaves the wrapper unchanged.
     */
    public String[] getAssignCategoriesA() {
        return assignCategories == null ? null : assignCategories.getString().toArray(new String[0]);
    }

    /**
     * True whenever the field is non-null, whatever its value. Combined with isDelete this gives
     * three states: absent, true and false.
     */
    public boolean getDeleteSpecified() {
        return delete != null;
    }

    public boolean getMarkAsReadSpecified() {
        return markAsRead != null;
    }

    public boolean getPermanentDeleteSpecified() {
        return permanentDelete != null;
    }

    public boolean getStopProcessingRulesSpecified() {
        return stopProcessingRules != null;
    }
}
