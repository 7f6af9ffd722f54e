/*
 * Per-item response message that adds an optional Items array to ResponseMessageType. XmlSeeAlso
 * brings UpdateItemResponseMessageType into any JAXB context built from this class. ObjectFactory
 * uses this type for the CreateItem, GetItem, MoveItem, CopyItem and ArchiveItem response
 * messages.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import javax.xml.bind.annotation.*;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ItemInfoResponseMessageType")
@XmlSeeAlso({
    UpdateItemResponseMessageType.class
})
public class ItemInfoResponseMessageType extends ResponseMessageType {

    @XmlElement(name = "Items")
    protected ArrayOfRealItemsType items;

    public ArrayOfRealItemsType getItems() {
        return items;
    }

    public void setItems(ArrayOfRealItemsType value) {
        this.items = value;
    }
}
