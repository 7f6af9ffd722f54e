/*
 * Holds the criteria of an inbox rule as plain state: three int codes, two optional ranges, a
 * flags word, a collection of sender addresses, and a set of string and address lists. Nothing is
 * computed, and every getter returns the stored field as it is. The list-valued criteria are
 * created empty with the object and are final with no setter, so callers fill them by adding to
 * the instance a getter returns. Only the sender collection can be replaced.
 */
package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

/**
 * The conditions (or exceptions) of an inbox rule.
 */
public class RulePredicates {
    /**
     * flaggedForAction, importance and sensitivity start at -1, and each getter returns -1 until
     * its setter is called; the setters accept any int unchecked.
     */
    private int flaggedForAction = -1;
    private int importance = -1;
    private int sensitivity = -1;
    /**
     * Both ranges stay null until set, so readers must allow for null.
     */
    private DateRange withinDateRange;
    private SizeRange withinSizeRange;
    /**
     * Starts at 0 with no bit set; the setter replaces the whole value and does not combine bits.
     */
    private int rulePredicateFlags;
    /**
     * This collection, unlike the lists below, is not final: setFromAddresses can swap in another
     * collection or null, and getFromAddresses then returns exactly that.
     */
    private MailAddressCollection fromAddresses = new MailAddressCollection();

    /**
     * Each list is created once and handed out by reference, so adding through a getter changes
     * this object, and every caller sees the same instance.
     */
    private final List<String> categories = new List<String>();
    private final List<String> bodyStrings = new List<String>();
    private final List<String> headerStrings = new List<String>();
    private final List<String> recipientStrings = new List<String>();
    private final List<String> senderStrings = new List<String>();
    private final List<String> subjectOrBodyStrings = new List<String>();
    private final List<String> subjectStrings = new List<String>();
    private final List<String> fromConnectedAccounts = new List<String>();
    private final List<String> itemClasses = new List<String>();
    private final List<String> messageClassifications = new List<String>();
    private final MailAddressCollection sentToAddresses = new MailAddressCollection();

    public List<String> getCategories() {
        return categories;
    }

    public List<String> containsBodyStrings() {
        return bodyStrings;
    }

    public List<String> containsHeaderStrings() {
        return headerStrings;
    }

    public List<String> containsRecipientStrings() {
        return recipientStrings;
    }

    public List<String> containsSenderStrings() {
        return senderStrings;
    }

    public List<String> containsSubjectOrBodyStrings() {
        return subjectOrBodyStrings;
    }

    public List<String> containsSubjectStrings() {
        return subjectStrings;
    }

    public List<String> getFromConnectedAccounts() {
        return fromConnectedAccounts;
    }

    public List<String> getItemClasses() {
        return itemClasses;
    }

    public List<String> getMessageClassifications() {
        return messageClassifications;
    }

    public MailAddressCollection getSentToAddresses() {
        return sentToAddresses;
    }

    public int getFlaggedForAction() {
        return flaggedForAction;
    }

    public void setFlaggedForAction(int value) {
        flaggedForAction = value;
    }

    public int getImportance() {
        return importance;
    }

    public void setImportance(int value) {
        importance = value;
    }

    public int getSensitivity() {
        return sensitivity;
    }

    public void setSensitivity(int value) {
        sensitivity = value;
    }

    public DateRange getWithinDateRange() {
        return withinDateRange;
    }

    public void setWithinDateRange(DateRange value) {
        withinDateRange = value;
    }

    public SizeRange getWithinSizeRange() {
        return withinSizeRange;
    }

    public void setWithinSizeRange(SizeRange value) {
        withinSizeRange = value;
    }

    public int getRulePredicateFlags() {
        return rulePredicateFlags;
    }

    public void setRulePredicateFlags(int value) {
        rulePredicateFlags = value;
    }

    public MailAddressCollection getFromAddresses() {
        return fromAddresses;
    }

    public void setFromAddresses(MailAddressCollection value) {
        fromAddresses = value;
    }
}
