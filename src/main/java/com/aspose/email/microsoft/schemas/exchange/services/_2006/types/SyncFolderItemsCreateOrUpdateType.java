/*
 * Wraps one created or updated item in item sync, under one of seven element names chosen by the
 * item's class.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SyncFolderItemsCreateOrUpdateType")
public class SyncFolderItemsCreateOrUpdateType {

    /**
     * A ContactItemType is written as Contact and a plain ItemType as Item; reading reverses the
     * mapping, so getItemEx returns the subclass that matches the element found.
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
    protected ItemType itemEx;

    public ItemType getItemEx() {
        return itemEx;
    }

    public void setItemEx(ItemType value) {
        this.itemEx = value;
    }
}
