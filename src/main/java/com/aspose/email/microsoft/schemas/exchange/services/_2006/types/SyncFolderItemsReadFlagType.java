/*
 * Pairs an item id with a read flag, describing a read-state change in item sync.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SyncFolderItemsReadFlagType")
public class SyncFolderItemsReadFlagType {

    @XmlElement(name = "ItemId", required = true)
    protected ItemIdType itemId;

    /**
     * Primitive boolean, so an absent IsRead element reads back as false; the getter isIsRead adds
     * the is-prefix to a field already named isRead.
     */
    @XmlElement(name = "IsRead")
    protected boolean isRead;

    public ItemIdType getItemId() {
        return itemId;
    }

    public void setItemId(ItemIdType value) {
        this.itemId = value;
    }

    public boolean isIsRead() {
        return isRead;
    }

    public void setIsRead(boolean value) {
        this.isRead = value;
    }
}
