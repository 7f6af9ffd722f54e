/*
 * Holds an attachment whose content is a whole item rather than file data, carried in one
 * polymorphic field.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ItemAttachmentType")
public class ItemAttachmentType extends AttachmentType {

    /**
     * On reading, the XML element name picks the class; on writing, the value's runtime class
     * picks the element name. For example, a CalendarItemType is written as CalendarItem and a
     * plain ItemType as Item.
     */
    @XmlElements({
        @XmlElement(name = "Item", type = ItemType.class),
        @XmlElement(name = "Message", type = MessageType.class),
        @XmlElement(name = "CalendarItem", type = CalendarItemType.class),
        @XmlElement(name = "Contact", type = ContactItemType.class),
        @XmlElement(name = "DistributionList", type = DistributionListType.class),
        @XmlElement(name = "Task", type = TaskType.class),
        @XmlElement(name = "PostItem", type = PostItemType.class)
    })
    protected ItemType item;

    public ItemType getItem() {
        return item;
    }

    public void setItem(ItemType value) {
        this.item = value;
    }
}
