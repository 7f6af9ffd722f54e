/*
 * Holds a rule's match criteria as optional elements: ten string-list wrappers, two address-list
 * wrappers, importance, sensitivity and flag choices, date and size ranges, and seventeen Boolean
 * tests. JAXB reads and writes the fields directly, and a null field is not written. For each
 * Boolean, the is- getter reports null as false and a separate -Specified method reports whether
 * it was set, so callers can tell absent from false. Each string-list wrapper also has an
 * A-suffixed getter that uses the shared strings helper to flatten it into a String array, or
 * null.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RulePredicatesType")
public class RulePredicatesType {

    /**
     * Each ArrayOfStringsType field is null when its element is absent. getCategoriesA and its
     * siblings convert it to a String array on demand.
     */
    @XmlElement(name = "Categories")
    protected ArrayOfStringsType categories;

    @XmlElement(name = "ContainsBodyStrings")
    protected ArrayOfStringsType containsBodyStrings;

    @XmlElement(name = "ContainsHeaderStrings")
    protected ArrayOfStringsType containsHeaderStrings;

    @XmlElement(name = "ContainsRecipientStrings")
    protected ArrayOfStringsType containsRecipientStrings;

    @XmlElement(name = "ContainsSenderStrings")
    protected ArrayOfStringsType containsSenderStrings;

    @XmlElement(name = "ContainsSubjectOrBodyStrings")
    protected ArrayOfStringsType containsSubjectOrBodyStrings;

    @XmlElement(name = "ContainsSubjectStrings")
    protected ArrayOfStringsType containsSubjectStrings;

    /**
     * A single choice value rather than a Boolean, so it has no -Specified companion. Null means
     * the element is absent.
     */
    @XmlElement(name = "FlaggedForAction")
    protected FlaggedForActionType flaggedForAction;

    /**
     * FromAddresses and SentToAddresses hold address wrappers and have no A-suffixed array getter,
     * unlike the string lists.
     */
    @XmlElement(name = "FromAddresses")
    protected ArrayOfEmailAddressesType fromAddresses;

    @XmlElement(name = "FromConnectedAccounts")
    protected ArrayOfStringsType fromConnectedAccounts;

    /**
     * Every yes/no test in this class is a Boolean, not a boolean. Null means the element was
     * absent and is not written, which is different from an explicit FALSE.
     */
    @XmlElement(name = "HasAttachments")
    protected Boolean hasAttachments;

    @XmlElement(name = "Importance")
    protected ImportanceChoicesType importance;

    /**
     * The field name itself starts with is, so the value getter is isIsApprovalRequest.
     * isApprovalRequestSpecified reports only whether the field is set, so do not confuse the two.
     */
    @XmlElement(name = "IsApprovalRequest")
    protected Boolean isApprovalRequest;

    @XmlElement(name = "IsAutomaticForward")
    protected Boolean isAutomaticForward;

    @XmlElement(name = "IsAutomaticReply")
    protected Boolean isAutomaticReply;

    @XmlElement(name = "IsEncrypted")
    protected Boolean isEncrypted;

    @XmlElement(name = "IsMeetingRequest")
    protected Boolean isMeetingRequest;

    @XmlElement(name = "IsMeetingResponse")
    protected Boolean isMeetingResponse;

    @XmlElement(name = "IsNDR")
    protected Boolean isNDR;

    @XmlElement(name = "IsPermissionControlled")
    protected Boolean isPermissionControlled;

    @XmlElement(name = "IsReadReceipt")
    protected Boolean isReadReceipt;

    @XmlElement(name = "IsSigned")
    protected Boolean isSigned;

    @XmlElement(name = "IsVoicemail")
    protected Boolean isVoicemail;

    @XmlElement(name = "ItemClasses")
    protected ArrayOfStringsType itemClasses;

    @XmlElement(name = "MessageClassifications")
    protected ArrayOfStringsType messageClassifications;

    @XmlElement(name = "NotSentToMe")
    protected Boolean notSentToMe;

    @XmlElement(name = "SentCcMe")
    protected Boolean sentCcMe;

    @XmlElement(name = "SentOnlyToMe")
    protected Boolean sentOnlyToMe;

    @XmlElement(name = "SentToAddresses")
    protected ArrayOfEmailAddressesType sentToAddresses;

    @XmlElement(name = "SentToMe")
    protected Boolean sentToMe;

    @XmlElement(name = "SentToOrCcMe")
    protected Boolean sentToOrCcMe;

    @XmlElement(name = "Sensitivity")
    protected SensitivityChoicesType sensitivity;

    /**
     * Both range fields nest their own optional bounds. A non-null range whose bounds are both
     * null is still written, as an empty element.
     */
    @XmlElement(name = "WithinDateRange")
    protected RulePredicateDateRangeType withinDateRange;

    @XmlElement(name = "WithinSizeRange")
    protected RulePredicateSizeRangeType withinSizeRange;

    public ArrayOfStringsType getCategories() {
        return categories;
    }

    public void setCategories(ArrayOfStringsType value) {
        this.categories = value;
    }

    public ArrayOfStringsType getContainsBodyStrings() {
        return containsBodyStrings;
    }

    public void setContainsBodyStrings(ArrayOfStringsType value) {
        this.containsBodyStrings = value;
    }

    public ArrayOfStringsType getContainsHeaderStrings() {
        return containsHeaderStrings;
    }

    public void setContainsHeaderStrings(ArrayOfStringsType value) {
        this.containsHeaderStrings = value;
    }

    public ArrayOfStringsType getContainsRecipientStrings() {
        return containsRecipientStrings;
    }

    public void setContainsRecipientStrings(ArrayOfStringsType value) {
        this.containsRecipientStrings = value;
    }

    public ArrayOfStringsType getContainsSenderStrings() {
        return containsSenderStrings;
    }

    public void setContainsSenderStrings(ArrayOfStringsType value) {
        this.containsSenderStrings = value;
    }

    public ArrayOfStringsType getContainsSubjectOrBodyStrings() {
        return containsSubjectOrBodyStrings;
    }

    public void setContainsSubjectOrBodyStrings(ArrayOfStringsType value) {
        this.containsSubjectOrBodyStrings = value;
    }

    public ArrayOfStringsType getContainsSubjectStrings() {
        return containsSubjectStrings;
    }

    public void setContainsSubjectStrings(ArrayOfStringsType value) {
        this.containsSubjectStrings = value;
    }

    public FlaggedForActionType getFlaggedForAction() {
        return flaggedForAction;
    }

    public void setFlaggedForAction(FlaggedForActionType value) {
        this.flaggedForAction = value;
    }

    public ArrayOfEmailAddressesType getFromAddresses() {
        return fromAddresses;
    }

    public void setFromAddresses(ArrayOfEmailAddressesType value) {
        this.fromAddresses = value;
    }

    public ArrayOfStringsType getFromConnectedAccounts() {
        return fromConnectedAccounts;
    }

    public void setFromConnectedAccounts(ArrayOfStringsType value) {
        this.fromConnectedAccounts = value;
    }

    /**
     * Null-safe unboxing: returns true only for TRUE, and false for both null and FALSE. Use
     * hasAttachmentsSpecified to detect null.
     */
    public boolean isHasAttachments() {
        if (hasAttachments == null) {
            return false;
        }
        return hasAttachments;
    }

    public void setHasAttachments(Boolean value) {
        this.hasAttachments = value;
    }

    public ImportanceChoicesType getImportance() {
        return importance;
    }

    public void setImportance(ImportanceChoicesType value) {
        this.importance = value;
    }

    /**
     * Same null-to-false rule as isHasAttachments. The doubled prefix follows from the field name.
     */
    public boolean isIsApprovalRequest() {
        if (isApprovalRequest == null) {
            return false;
        }
        return isApprovalRequest;
    }

    public void setIsApprovalRequest(Boolean value) {
        this.isApprovalRequest = value;
    }

    public boolean isIsAutomaticForward() {
        if (isAutomaticForward == null) {
            return false;
        }
        return isAutomaticForward;
    }

    public void setIsAutomaticForward(Boolean value) {
        this.isAutomaticForward = value;
    }

    public boolean isIsAutomaticReply() {
        if (isAutomaticReply == null) {
            return false;
        }
        return isAutomaticReply;
    }

    public void setIsAutomaticReply(Boolean value) {
        this.isAutomaticReply = value;
    }

    public boolean isIsEncrypted() {
        if (isEncrypted == null) {
            return false;
        }
        return isEncrypted;
    }

    public void setIsEncrypted(Boolean value) {
        this.isEncrypted = value;
    }

    public boolean isIsMeetingRequest() {
        if (isMeetingRequest == null) {
            return false;
        }
        return isMeetingRequest;
    }

    public void setIsMeetingRequest(Boolean value) {
        this.isMeetingRequest = value;
    }

    public boolean isIsMeetingResponse() {
        if (isMeetingResponse == null) {
            return false;
        }
        return isMeetingResponse;
    }

    public void setIsMeetingResponse(Boolean value) {
        this.isMeetingResponse = value;
    }

    /**
     * Returns false for a null field. isNDRSpecified is the presence check for this flag.
     */
    public boolean isIsNDR() {
        if (isNDR == null) {
            return false;
        }
        return isNDR;
    }

    public void setIsNDR(Boolean value) {
        this.isNDR = value;
    }

    public boolean isIsPermissionControlled() {
        if (isPermissionControlled == null) {
            return false;
        }
        return isPermissionControlled;
    }

    public void setIsPermissionControlled(Boolean value) {
        this.isPermissionControlled = value;
    }

    public boolean isIsReadReceipt() {
        if (isReadReceipt == null) {
            return false;
        }
        return isReadReceipt;
    }

    public void setIsReadReceipt(Boolean value) {
        this.isReadReceipt = value;
    }

    public boolean isIsSigned() {
        if (isSigned == null) {
            return false;
        }
        return isSigned;
    }

    public void setIsSigned(Boolean value) {
        this.isSigned = value;
    }

    public boolean isIsVoicemail() {
        if (isVoicemail == null) {
            return false;
        }
        return isVoicemail;
    }

    public void setIsVoicemail(Boolean value) {
        this.isVoicemail = value;
    }

    public ArrayOfStringsType getItemClasses() {
        return itemClasses;
    }

    public void setItemClasses(ArrayOfStringsType value) {
        this.itemClasses = value;
    }

    public ArrayOfStringsType getMessageClassifications() {
        return messageClassifications;
    }

    public void setMessageClassifications(ArrayOfStringsType value) {
        this.messageClassifications = value;
    }

    /**
     * A rule that never set NotSentToMe and one that set it to FALSE both return false here.
     * getNotSentToMeSpecified tells them apart.
     */
    public boolean isNotSentToMe() {
        if (notSentToMe == null) {
            return false;
        }
        return notSentToMe;
    }

    public void setNotSentToMe(Boolean value) {
        this.notSentToMe = value;
    }

    public boolean isSentCcMe() {
        if (sentCcMe == null) {
            return false;
        }
        return sentCcMe;
    }

    public void setSentCcMe(Boolean value) {
        this.sentCcMe = value;
    }

    public boolean isSentOnlyToMe() {
        if (sentOnlyToMe == null) {
            return false;
        }
        return sentOnlyToMe;
    }

    public void setSentOnlyToMe(Boolean value) {
        this.sentOnlyToMe = value;
    }

    public ArrayOfEmailAddressesType getSentToAddresses() {
        return sentToAddresses;
    }

    public void setSentToAddresses(ArrayOfEmailAddressesType value) {
        this.sentToAddresses = value;
    }

    /**
     * Same null-to-false rule as the other tests. getSentToMeSpecified reports presence.
     */
    public boolean isSentToMe() {
        if (sentToMe == null) {
            return false;
        }
        return sentToMe;
    }

    public void setSentToMe(Boolean value) {
        this.sentToMe = value;
    }

    public boolean isSentToOrCcMe() {
        if (sentToOrCcMe == null) {
            return false;
        }
        return sentToOrCcMe;
    }

    public void setSentToOrCcMe(Boolean value) {
        this.sentToOrCcMe = value;
    }

    public SensitivityChoicesType getSensitivity() {
        return sensitivity;
    }

    public void setSensitivity(SensitivityChoicesType value) {
        this.sensitivity = value;
    }

    public RulePredicateDateRangeType getWithinDateRange() {
        return withinDateRange;
    }

    public void setWithinDateRange(RulePredicateDateRangeType value) {
        this.withinDateRange = value;
    }

    public RulePredicateSizeRangeType getWithinSizeRange() {
        return withinSizeRange;
    }

    public void setWithinSizeRange(RulePredicateSizeRangeType value) {
        this.withinSizeRange = value;
    }

    /**
     * Shared by the ten A-suffixed getters. A null wrapper gives null, not an empty array.
     * Otherwise it copies the wrapper's strings into a new array, so a wrapper holding "a" and "b"
     * yields an array of length 2, and writing to the array does not change the wrapper.
     */
    private static String[] strings(ArrayOfStringsType value) {
        return value == null ? null : value.getString().toArray(new String[0]);
    }

    /**
     * Reads the field at call time, so an array already returned does not reflect a later
     * setCategories.
     */
    public String[] getCategoriesA() {
        return strings(categories);
    }

    public String[] getContainsBodyStringsA() {
        return strings(containsBodyStrings);
    }

    public String[] getContainsHeaderStringsA() {
        return strings(containsHeaderStrings);
    }

    public String[] getContainsRecipientStringsA() {
        return strings(containsRecipientStrings);
    }

    public String[] getContainsSenderStringsA() {
        return strings(containsSenderStrings);
    }

    public String[] getContainsSubjectOrBodyStringsA() {
        return strings(containsSubjectOrBodyStrings);
    }

    public String[] getContainsSubjectStringsA() {
        return strings(containsSubjectStrings);
    }

    public String[] getFromConnectedAccountsA() {
        return strings(fromConnectedAccounts);
    }

    public String[] getItemClassesA() {
        return strings(itemClasses);
    }

    public String[] getMessageClassificationsA() {
        return strings(messageClassifications);
    }

    /**
     * A presence check only: true for both TRUE and FALSE, and false when the field is null.
     */
    public boolean hasAttachmentsSpecified() {
        return hasAttachments != null;
    }

    /**
     * Reports whether isApprovalRequest is set, not its value. Call isIsApprovalRequest for the
     * value.
     */
    public boolean isApprovalRequestSpecified() {
        return isApprovalRequest != null;
    }

    public boolean isAutomaticForwardSpecified() {
        return isAutomaticForward != null;
    }

    public boolean isAutomaticReplySpecified() {
        return isAutomaticReply != null;
    }

    public boolean isEncryptedSpecified() {
        return isEncrypted != null;
    }

    public boolean isMeetingRequestSpecified() {
        return isMeetingRequest != null;
    }

    public boolean isMeetingResponseSpecified() {
        return isMeetingResponse != null;
    }

    /**
     * True when isNDR is non-null, even if it holds FALSE.
     */
    public boolean isNDRSpecified() {
        return isNDR != null;
    }

    public boolean isPermissionControlledSpecified() {
        return isPermissionControlled != null;
    }

    public boolean isReadReceiptSpecified() {
        return isReadReceipt != null;
    }

    public boolean isSignedSpecified() {
        return isSigned != null;
    }

    public boolean isVoicemailSpecified() {
        return isVoicemail != null;
    }

    /**
     * Same presence check as the is...Specified methods above; only the method prefix differs for
     * these sent-to tests.
     */
    public boolean getNotSentToMeSpecified() {
        return notSentToMe != null;
    }

    public boolean getSentCcMeSpecified() {
        return sentCcMe != null;
    }

    public boolean getSentOnlyToMeSpecified() {
        return sentOnlyToMe != null;
    }

    public boolean getSentToMeSpecified() {
        return sentToMe != null;
    }

    /**
     * True when sentToOrCcMe is non-null. The value itself comes from isSentToOrCcMe.
     */
    public boolean getSentToOrCcMeSpecified() {
        return sentToOrCcMe != null;
    }
}
