/*
 * Describes one conversation as a JAXB bean whose fields bind straight to XML elements in
 * declaration order. Nearly every property appears twice, as a plain element and a Global-prefixed
 * element, and the two live in separate fields that the code never links or keeps in step. Every
 * element is optional. Each field uses a reference type, so null stands for an absent element, and
 * JAXB leaves it out on output. The class holds only data: the getters and setters store and
 * return references without copying or checking them.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConversationType")
public class ConversationType {

    /**
     * The identifier reuses the ordinary item id type.
     */
    @XmlElement(name = "ConversationId")
    protected ItemIdType conversationId;

    /**
     * Free text; null and an empty string are kept apart, since only null drops the element.
     */
    @XmlElement(name = "ConversationTopic")
    protected String conversationTopic;

    /**
     * The six recipient and sender lists share the ArrayOfStringsType wrapper, so an empty wrapper
     * and a null field produce different XML.
     */
    @XmlElement(name = "UniqueRecipients")
    protected ArrayOfStringsType uniqueRecipients;

    @XmlElement(name = "GlobalUniqueRecipients")
    protected ArrayOfStringsType globalUniqueRecipients;

    @XmlElement(name = "UniqueUnreadSenders")
    protected ArrayOfStringsType uniqueUnreadSenders;

    @XmlElement(name = "GlobalUniqueUnreadSenders")
    protected ArrayOfStringsType globalUniqueUnreadSenders;

    @XmlElement(name = "UniqueSenders")
    protected ArrayOfStringsType uniqueSenders;

    @XmlElement(name = "GlobalUniqueSenders")
    protected ArrayOfStringsType globalUniqueSenders;

    /**
     * XMLGregorianCalendar keeps whatever time zone offset came in, or none at all, so two equal
     * instants can hold different field values.
     */
    @XmlElement(name = "LastDeliveryTime")
    protected XMLGregorianCalendar lastDeliveryTime;

    @XmlElement(name = "GlobalLastDeliveryTime")
    protected XMLGregorianCalendar globalLastDeliveryTime;

    @XmlElement(name = "Categories")
    protected ArrayOfStringsType categories;

    @XmlElement(name = "GlobalCategories")
    protected ArrayOfStringsType globalCategories;

    /**
     * Enum-typed, so on unmarshal a flag status string that matches no constant cannot be held in
     * this field.
     */
    @XmlElement(name = "FlagStatus")
    protected FlagStatusType flagStatus;

    @XmlElement(name = "GlobalFlagStatus")
    protected FlagStatusType globalFlagStatus;

    /**
     * A Boolean rather than a boolean, so an absent element reads as null instead of false.
     */
    @XmlElement(name = "HasAttachments")
    protected Boolean hasAttachments;

    @XmlElement(name = "GlobalHasAttachments")
    protected Boolean globalHasAttachments;

    /**
     * Integer wrappers, so a missing count is null; auto-unboxing it into an int throws
     * NullPointerException.
     */
    @XmlElement(name = "MessageCount")
    protected Integer messageCount;

    @XmlElement(name = "GlobalMessageCount")
    protected Integer globalMessageCount;

    @XmlElement(name = "UnreadCount")
    protected Integer unreadCount;

    @XmlElement(name = "GlobalUnreadCount")
    protected Integer globalUnreadCount;

    /**
     * Like the counts, the sizes are Integer, so values past Integer.MAX_VALUE cannot be held.
     */
    @XmlElement(name = "Size")
    protected Integer size;

    @XmlElement(name = "GlobalSize")
    protected Integer globalSize;

    /**
     * Item class lists use a separate wrapper type from the string lists above.
     */
    @XmlElement(name = "ItemClasses")
    protected ArrayOfItemClassType itemClasses;

    @XmlElement(name = "GlobalItemClasses")
    protected ArrayOfItemClassType globalItemClasses;

    /**
     * Enum-typed importance; null when the element is absent.
     */
    @XmlElement(name = "Importance")
    protected ImportanceChoicesType importance;

    @XmlElement(name = "GlobalImportance")
    protected ImportanceChoicesType globalImportance;

    /**
     * The wrapper type is named non-empty, but setItemIds accepts null or any instance and nothing
     * here checks its contents.
     */
    @XmlElement(name = "ItemIds")
    protected NonEmptyArrayOfBaseItemIdsType itemIds;

    @XmlElement(name = "GlobalItemIds")
    protected NonEmptyArrayOfBaseItemIdsType globalItemIds;

    public ItemIdType getConversationId() {
        return conversationId;
    }

    public void setConversationId(ItemIdType value) {
        this.conversationId = value;
    }

    public String getConversationTopic() {
        return conversationTopic;
    }

    public void setConversationTopic(String value) {
        this.conversationTopic = value;
    }

    public ArrayOfStringsType getUniqueRecipients() {
        return uniqueRecipients;
    }

    public void setUniqueRecipients(ArrayOfStringsType value) {
        this.uniqueRecipients = value;
    }

    public ArrayOfStringsType getGlobalUniqueRecipients() {
        return globalUniqueRecipients;
    }

    public void setGlobalUniqueRecipients(ArrayOfStringsType value) {
        this.globalUniqueRecipients = value;
    }

    public ArrayOfStringsType getUniqueUnreadSenders() {
        return uniqueUnreadSenders;
    }

    public void setUniqueUnreadSenders(ArrayOfStringsType value) {
        this.uniqueUnreadSenders = value;
    }

    public ArrayOfStringsType getGlobalUniqueUnreadSenders() {
        return globalUniqueUnreadSenders;
    }

    public void setGlobalUniqueUnreadSenders(ArrayOfStringsType value) {
        this.globalUniqueUnreadSenders = value;
    }

    public ArrayOfStringsType getUniqueSenders() {
        return uniqueSenders;
    }

    public void setUniqueSenders(ArrayOfStringsType value) {
        this.uniqueSenders = value;
    }

    public ArrayOfStringsType getGlobalUniqueSenders() {
        return globalUniqueSenders;
    }

    public void setGlobalUniqueSenders(ArrayOfStringsType value) {
        this.globalUniqueSenders = value;
    }

    /**
     * Returns the stored calendar itself, so changing the result changes this bean.
     */
    public XMLGregorianCalendar getLastDeliveryTime() {
        return lastDeliveryTime;
    }

    public void setLastDeliveryTime(XMLGregorianCalendar value) {
        this.lastDeliveryTime = value;
    }

    public XMLGregorianCalendar getGlobalLastDeliveryTime() {
        return globalLastDeliveryTime;
    }

    public void setGlobalLastDeliveryTime(XMLGregorianCalendar value) {
        this.globalLastDeliveryTime = value;
    }

    public ArrayOfStringsType getCategories() {
        return categories;
    }

    public void setCategories(ArrayOfStringsType value) {
        this.categories = value;
    }

    public ArrayOfStringsType getGlobalCategories() {
        return globalCategories;
    }

    public void setGlobalCategories(ArrayOfStringsType value) {
        this.globalCategories = value;
    }

    public FlagStatusType getFlagStatus() {
        return flagStatus;
    }

    public void setFlagStatus(FlagStatusType value) {
        this.flagStatus = value;
    }

    public FlagStatusType getGlobalFlagStatus() {
        return globalFlagStatus;
    }

    public void setGlobalFlagStatus(FlagStatusType value) {
        this.globalFlagStatus = value;
    }

    /**
     * Unlike DelegateUserType, this getter passes null through, so callers must check for null
     * before unboxing.
     */
    public Boolean isHasAttachments() {
        return hasAttachments;
    }

    public void setHasAttachments(Boolean value) {
        this.hasAttachments = value;
    }

    public Boolean isGlobalHasAttachments() {
        return globalHasAttachments;
    }

    public void setGlobalHasAttachments(Boolean value) {
        this.globalHasAttachments = value;
    }

    /**
     * May return null when the count was not sent, which is a different case from a count of zero.
     */
    public Integer getMessageCount() {
        return messageCount;
    }

    public void setMessageCount(Integer value) {
        this.messageCount = value;
    }

    public Integer getGlobalMessageCount() {
        return globalMessageCount;
    }

    public void setGlobalMessageCount(Integer value) {
        this.globalMessageCount = value;
    }

    public Integer getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(Integer value) {
        this.unreadCount = value;
    }

    public Integer getGlobalUnreadCount() {
        return globalUnreadCount;
    }

    public void setGlobalUnreadCount(Integer value) {
        this.globalUnreadCount = value;
    }

    /**
     * Returns the Integer as stored; no unit or range is enforced here.
     */
    public Integer getSize() {
        return size;
    }

    public void setSize(Integer value) {
        this.size = value;
    }

    public Integer getGlobalSize() {
        return globalSize;
    }

    public void setGlobalSize(Integer value) {
        this.globalSize = value;
    }

    public ArrayOfItemClassType getItemClasses() {
        return itemClasses;
    }

    public void setItemClasses(ArrayOfItemClassType value) {
        this.itemClasses = value;
    }

    public ArrayOfItemClassType getGlobalItemClasses() {
        return globalItemClasses;
    }

    public void setGlobalItemClasses(ArrayOfItemClassType value) {
        this.globalItemClasses = value;
    }

    public ImportanceChoicesType getImportance() {
        return importance;
    }

    public void setImportance(ImportanceChoicesType value) {
        this.importance = value;
    }

    public ImportanceChoicesType getGlobalImportance() {
        return globalImportance;
    }

    public void setGlobalImportance(ImportanceChoicesType value) {
        this.globalImportance = value;
    }

    public NonEmptyArrayOfBaseItemIdsType getItemIds() {
        return itemIds;
    }

    public void setItemIds(NonEmptyArrayOfBaseItemIdsType value) {
        this.itemIds = value;
    }

    public NonEmptyArrayOfBaseItemIdsType getGlobalItemIds() {
        return globalItemIds;
    }

    public void setGlobalItemIds(NonEmptyArrayOfBaseItemIdsType value) {
        this.globalItemIds = value;
    }
}
