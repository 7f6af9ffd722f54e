/*
 * Holds the properties of one conversation as plain fields, mostly in pairs: each plain value has
 * a global counterpart stored beside it, and nothing links the two. Scalar values have getters and
 * setters. The twelve string lists start empty, have no setters and are returned as the live
 * lists, so callers fill them by adding to what a getter returns.
 */
package com.aspose.email;

import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.List;

/**
 * A conversation found in a mailbox folder.
 */
public class ExchangeConversation {
    /**
     * Both stay null until set.
     */
    private String conversationId;
    private String conversationTopic;
    /**
     * Flag status and importance are ints, so an unset value reads as 0.
     */
    private int flagStatus;
    private int globalFlagStatus;
    /**
     * Both flags default to false and are read through is-prefixed getters.
     */
    private boolean hasAttachments;
    private boolean globalHasAttachments;
    private int importance;
    private int globalImportance;
    /**
     * Counts and sizes use Integer, so they can be null, which the int fields cannot be.
     */
    private Integer messageCount;
    private Integer globalMessageCount;
    private Integer size;
    private Integer globalSize;
    private Integer unreadCount;
    private Integer globalUnreadCount;

    /**
     * Final, so the list object never changes; every getter call returns the same instance.
     */
    private final List<String> categories = new List<String>();
    private final List<String> globalCategories = new List<String>();
    private final List<String> itemClasses = new List<String>();
    private final List<String> globalItemClasses = new List<String>();
    private final List<String> itemIds = new List<String>();
    private final List<String> globalItemIds = new List<String>();
    /**
     * Recipients, senders and unread senders each have a plain list and a global list, filled
     * independently.
     */
    private final List<String> uniqueRecipients = new List<String>();
    private final List<String> globalUniqueRecipients = new List<String>();
    private final List<String> uniqueSenders = new List<String>();
    private final List<String> globalUniqueSenders = new List<String>();
    private final List<String> uniqueUnreadSenders = new List<String>();
    private final List<String> globalUniqueUnreadSenders = new List<String>();

    /**
     * Adding to or removing from the returned list changes this conversation.
     */
    public List<String> getCategories() {
        return categories;
    }

    public List<String> getGlobalCategories() {
        return globalCategories;
    }

    public List<String> getItemClasses() {
        return itemClasses;
    }

    public List<String> getGlobalItemClasses() {
        return globalItemClasses;
    }

    public List<String> getItemIds() {
        return itemIds;
    }

    public List<String> getGlobalItemIds() {
        return globalItemIds;
    }

    public List<String> getUniqueRecipients() {
        return uniqueRecipients;
    }

    public List<String> getGlobalUniqueRecipients() {
        return globalUniqueRecipients;
    }

    public List<String> getUniqueSenders() {
        return uniqueSenders;
    }

    public List<String> getGlobalUniqueSenders() {
        return globalUniqueSenders;
    }

    public List<String> getUniqueUnreadSenders() {
        return uniqueUnreadSenders;
    }

    public List<String> getGlobalUniqueUnreadSenders() {
        return globalUniqueUnreadSenders;
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String value) {
        conversationId = value;
    }

    public String getConversationTopic() {
        return conversationTopic;
    }

    public void setConversationTopic(String value) {
        conversationTopic = value;
    }

    public int getFlagStatus() {
        return flagStatus;
    }

    public void setFlagStatus(int value) {
        flagStatus = value;
    }

    public int getGlobalFlagStatus() {
        return globalFlagStatus;
    }

    public void setGlobalFlagStatus(int value) {
        globalFlagStatus = value;
    }

    public boolean isHasAttachments() {
        return hasAttachments;
    }

    public void setHasAttachments(boolean value) {
        hasAttachments = value;
    }

    public boolean isGlobalHasAttachments() {
        return globalHasAttachments;
    }

    public void setGlobalHasAttachments(boolean value) {
        globalHasAttachments = value;
    }

    public int getImportance() {
        return importance;
    }

    public void setImportance(int value) {
        importance = value;
    }

    public int getGlobalImportance() {
        return globalImportance;
    }

    public void setGlobalImportance(int value) {
        globalImportance = value;
    }

    public Integer getMessageCount() {
        return messageCount;
    }

    /**
     * Accepts null, which clears the count.
     */
    public void setMessageCount(Integer value) {
        messageCount = value;
    }

    public Integer getGlobalMessageCount() {
        return globalMessageCount;
    }

    public void setGlobalMessageCount(Integer value) {
        globalMessageCount = value;
    }

    public Integer getSize() {
        return size;
    }

    public void setSize(Integer value) {
        size = value;
    }

    public Integer getGlobalSize() {
        return globalSize;
    }

    public void setGlobalSize(Integer value) {
        globalSize = value;
    }

    public Integer getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(Integer value) {
        unreadCount = value;
    }

    public Integer getGlobalUnreadCount() {
        return globalUnreadCount;
    }

    public void setGlobalUnreadCount(Integer value) {
        globalUnreadCount = value;
    }

    /**
     * Starts as new DateTime() instead of null, so the getter returns null only after null is set.
     */
    private DateTime lastDeliveryTime = new DateTime();

    public DateTime getLastDeliveryTime() {
        return lastDeliveryTime;
    }

    public void setLastDeliveryTime(DateTime value) {
        lastDeliveryTime = value;
    }

    /**
     * Initialized the same way as lastDeliveryTime and kept separate from it.
     */
    private DateTime globalLastDeliveryTime = new DateTime();

    public DateTime getGlobalLastDeliveryTime() {
        return globalLastDeliveryTime;
    }

    public void setGlobalLastDeliveryTime(DateTime value) {
        globalLastDeliveryTime = value;
    }
}
