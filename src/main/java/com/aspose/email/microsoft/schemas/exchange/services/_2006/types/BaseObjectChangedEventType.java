/*
 * Notification event for a changed object, which adds a timestamp, the affected folder or item ID,
 * and the parent folder ID.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BaseObjectChangedEventType")
public class BaseObjectChangedEventType extends BaseNotificationEventType {

    @XmlElement(name = "TimeStamp")
    protected XMLGregorianCalendar timeStamp;

    /**
     * Typed as Object because it holds either a FolderIdType, written as FolderId, or an
     * ItemIdType, written as ItemId; callers must check with instanceof before casting.
     */
    @XmlElements({
        @XmlElement(name = "FolderId", type = FolderIdType.class),
        @XmlElement(name = "ItemId", type = ItemIdType.class)
    })
    protected Object item;

    @XmlElement(name = "ParentFolderId")
    protected FolderIdType parentFolderId;

    public XMLGregorianCalendar getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(XMLGregorianCalendar value) {
        this.timeStamp = value;
    }

    public Object getItem() {
        return item;
    }

    /**
     * Accepts any Object without checks, and only the two mapped ID classes have element names for
     * marshalling.
     */
    public void setItem(Object value) {
        this.item = value;
    }

    public FolderIdType getParentFolderId() {
        return parentFolderId;
    }

    public void setParentFolderId(FolderIdType value) {
        this.parentFolderId = value;
    }
}
