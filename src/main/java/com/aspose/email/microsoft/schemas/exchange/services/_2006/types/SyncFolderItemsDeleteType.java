/*
 * Names one deleted item in item sync by a single ItemIdType in the required ItemId element; no
 * other data about the item is carried.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SyncFolderItemsDeleteType")
public class SyncFolderItemsDeleteType {

    @XmlElement(name = "ItemId", required = true)
    protected ItemIdType itemId;

    public ItemIdType getItemId() {
        return itemId;
    }

    public void setItemId(ItemIdType value) {
        this.itemId = value;
    }
}
