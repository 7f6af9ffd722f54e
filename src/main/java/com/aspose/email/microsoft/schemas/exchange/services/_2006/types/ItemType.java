/*
 * Carries the properties common to items as nullable JAXB-bound fields; the subclasses listed in
 * @XmlSeeAlso add type-specific ones. Each boxed field stays null until set, and a null field is
 * left out of the XML. Around the plain accessors sit three helper styles. The *Specified methods
 * report whether a field is set. Several flag getters turn an unset Boolean into false.
 * Array-style helpers copy wrapper contents out. Where a Specified method exists for a flag, use
 * it to tell false from unset, because the flag getter cannot.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.List;
import java.util.ArrayList;
import java.util.Arrays;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ItemType")
@XmlSeeAlso({
    MessageType.class,
    CalendarItemType.class,
    ContactItemType.class,
    DistributionListType.class,
    TaskType.class,
    PostItemType.class
})
public class ItemType {

    @XmlElement(name = "MimeContent")
    protected MimeContentType mimeContent;

    @XmlElement(name = "ItemId")
    protected ItemIdType itemId;

    @XmlElement(name = "ParentFolderId")
    protected FolderIdType parentFolderId;

    @XmlElement(name = "ItemClass")
    protected String itemClass;

    @XmlElement(name = "Subject")
    protected String subject;

    @XmlElement(name = "Sensitivity")
    protected SensitivityChoicesType sensitivity;

    @XmlElement(name = "Body")
    protected BodyType body;

    @XmlElement(name = "Attachments")
    protected ArrayOfAttachmentsType attachments;

    // XMLGregorianCalendar keeps the date-time fields as given in the XML, including whether a
    // time zone was present at all.
    @XmlElement(name = "DateTimeReceived")
    protected XMLGregorianCalendar dateTimeReceived;

    // Boxed so an unset size differs from zero; getSizeSpecified reports which case holds.
    @XmlElement(name = "Size")
    protected Integer size;

    @XmlElement(name = "Categories")
    protected ArrayOfStringsType categories;

    @XmlElement(name = "Importance")
    protected ImportanceChoicesType importance;

    @XmlElement(name = "InReplyTo")
    protected String inReplyTo;

    // This flag and those below it up to IsUnmodified are read through getters that map null to
    // false. An unset flag and an explicit false therefore look the same to callers.
    @XmlElement(name = "IsSubmitted")
    protected Boolean isSubmitted;

    @XmlElement(name = "IsDraft")
    protected Boolean isDraft;

    @XmlElement(name = "IsFromMe")
    protected Boolean isFromMe;

    @XmlElement(name = "IsResend")
    protected Boolean isResend;

    @XmlElement(name = "IsUnmodified")
    protected Boolean isUnmodified;

    @XmlElement(name = "InternetMessageHeaders")
    protected NonEmptyArrayOfInternetHeadersType internetMessageHeaders;

    @XmlElement(name = "DateTimeSent")
    protected XMLGregorianCalendar dateTimeSent;

    @XmlElement(name = "ReminderDueBy")
    protected XMLGregorianCalendar reminderDueBy;

    @XmlElement(name = "ReminderIsSet")
    protected Boolean reminderIsSet;

    @XmlElement(name = "DisplayCc")
    protected String displayCc;

    @XmlElement(name = "DisplayTo")
    protected String displayTo;

    @XmlElement(name = "HasAttachments")
    protected Boolean hasAttachments;

    // Stays null until getExtendedProperty or the array setter creates a list.
    @XmlElement(name = "ExtendedProperty")
    protected List<ExtendedPropertyType> extendedProperty;

    @XmlElement(name = "LastModifiedTime")
    protected XMLGregorianCalendar lastModifiedTime;

    public MimeContentType getMimeContent() {
        return mimeContent;
    }

    public void setMimeContent(MimeContentType value) {
        this.mimeContent = value;
    }

    public ItemIdType getItemId() {
        return itemId;
    }

    public void setItemId(ItemIdType value) {
        this.itemId = value;
    }

    public FolderIdType getParentFolderId() {
        return parentFolderId;
    }

    public void setParentFolderId(FolderIdType value) {
        this.parentFolderId = value;
    }

    public String getItemClass() {
        return itemClass;
    }

    public void setItemClass(String value) {
        this.itemClass = value;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String value) {
        this.subject = value;
    }

    public SensitivityChoicesType getSensitivity() {
        return sensitivity;
    }

    public void setSensitivity(SensitivityChoicesType value) {
        this.sensitivity = value;
    }

    public BodyType getBody() {
        return body;
    }

    public void setBody(BodyType value) {
        this.body = value;
    }

    public ArrayOfAttachmentsType getAttachments() {
        return attachments;
    }

    public void setAttachments(ArrayOfAttachmentsType value) {
        this.attachments = value;
    }

    public XMLGregorianCalendar getDateTimeReceived() {
        return dateTimeReceived;
    }

    public void setDateTimeReceived(XMLGregorianCalendar value) {
        this.dateTimeReceived = value;
    }

    // True only when a received time is stored; null means the element was absent or never set.
    public boolean getDateTimeReceivedSpecified() {
        return dateTimeReceived != null;
    }

    public Integer getSize() {
        return size;
    }

    public void setSize(Integer value) {
        this.size = value;
    }

    public boolean getSizeSpecified() {
        return size != null;
    }

    public ArrayOfStringsType getCategories() {
        return categories;
    }

    public void setCategories(ArrayOfStringsType value) {
        this.categories = value;
    }

    public ImportanceChoicesType getImportance() {
        return importance;
    }

    public void setImportance(ImportanceChoicesType value) {
        this.importance = value;
    }

    public boolean getImportanceSpecified() {
        return importance != null;
    }

    public String getInReplyTo() {
        return inReplyTo;
    }

    public void setInReplyTo(String value) {
        this.inReplyTo = value;
    }

    // Returns false for null instead of failing on unboxing; otherwise returns the stored value.
    public boolean isSubmitted() {
        if (isSubmitted == null) {
            return false;
        }
        return isSubmitted;
    }

    public void setIsSubmitted(Boolean value) {
        this.isSubmitted = value;
    }

    // Same null-to-false rule as isSubmitted; isDraftSpecified tells an unset flag from a stored
    // false.
    public boolean isDraft() {
        if (isDraft == null) {
            return false;
        }
        return isDraft;
    }

    public void setIsDraft(Boolean value) {
        this.isDraft = value;
    }

    public boolean isFromMe() {
        if (isFromMe == null) {
            return false;
        }
        return isFromMe;
    }

    public void setIsFromMe(Boolean value) {
        this.isFromMe = value;
    }

    public boolean isResend() {
        if (isResend == null) {
            return false;
        }
        return isResend;
    }

    public void setIsResend(Boolean value) {
        this.isResend = value;
    }

    public boolean isUnmodified() {
        if (isUnmodified == null) {
            return false;
        }
        return isUnmodified;
    }

    public void setIsUnmodified(Boolean value) {
        this.isUnmodified = value;
    }

    public NonEmptyArrayOfInternetHeadersType getInternetMessageHeaders() {
        return internetMessageHeaders;
    }

    public void setInternetMessageHeaders(NonEmptyArrayOfInternetHeadersType value) {
        this.internetMessageHeaders = value;
    }

    public XMLGregorianCalendar getDateTimeSent() {
        return dateTimeSent;
    }

    public void setDateTimeSent(XMLGregorianCalendar value) {
        this.dateTimeSent = value;
    }

    public boolean getDateTimeSentSpecified() {
        return dateTimeSent != null;
    }

    public XMLGregorianCalendar getReminderDueBy() {
        return reminderDueBy;
    }

    public void setReminderDueBy(XMLGregorianCalendar value) {
        this.reminderDueBy = value;
    }

    public boolean getReminderDueBySpecified() {
        return reminderDueBy != null;
    }

    // Unlike the flag getters above, this returns the stored Boolean as is, so it can be null;
    // getReminderIsSetSpecified reports whether it is set.
    public Boolean isReminderIsSet() {
        return reminderIsSet;
    }

    public void setReminderIsSet(Boolean value) {
        this.reminderIsSet = value;
    }

    public String getDisplayCc() {
        return displayCc;
    }

    public void setDisplayCc(String value) {
        this.displayCc = value;
    }

    public String getDisplayTo() {
        return displayTo;
    }

    public void setDisplayTo(String value) {
        this.displayTo = value;
    }

    // Null maps to false, as in isSubmitted; hasAttachmentsSpecified separates unset from false.
    public boolean hasAttachments() {
        if (hasAttachments == null) {
            return false;
        }
        return hasAttachments;
    }

    public void setHasAttachments(Boolean value) {
        this.hasAttachments = value;
    }

    // Creates and stores an empty list on the first call, so it never returns null. The same list
    // is returned each time, and changes to it change the item.
    public List<ExtendedPropertyType> getExtendedProperty() {
        if (extendedProperty == null) {
            extendedProperty = new ArrayList<ExtendedPropertyType>();
        }
        return this.extendedProperty;
    }

    // Copies the array into a new ArrayList, so later writes to the array do not reach the item. A
    // null array throws NullPointerException.
    public void setExtendedProperty(ExtendedPropertyType[] value) {
        this.extendedProperty = new ArrayList<ExtendedPropertyType>(Arrays.asList(value));
    }

    public XMLGregorianCalendar getLastModifiedTime() {
        return lastModifiedTime;
    }

    public void setLastModifiedTime(XMLGregorianCalendar value) {
        this.lastModifiedTime = value;
    }

    public boolean getLastModifiedTimeSpecified() {
        return lastModifiedTime != null;
    }

    // Tests the raw field, which hasAttachments() cannot do because it maps null to false.
    public boolean hasAttachmentsSpecified() {
        return hasAttachments != null;
    }

    // Returns null when no attachments wrapper is set. Otherwise it returns the list that
    // getItemAttachmentOrFileAttachment gives.
    public List<AttachmentType> getAttachmentsEx() {
        return attachments == null ? null : attachments.getItemAttachmentOrFileAttachment();
    }

    // Returns null when categories is unset. Otherwise the strings are copied into a new array, so
    // writing to that array does not change the item.
    public String[] getCategoriesArray() {
        return categories == null ? null : categories.getString().toArray(new String[0]);
    }

    public boolean isDraftSpecified() {
        return isDraft != null;
    }

    // Needed because isReminderIsSet returns null rather than false for an unset flag.
    public boolean getReminderIsSetSpecified() {
        return reminderIsSet != null;
    }
}
