/*
 * JAXB-bound per-item response message for UploadItems, extending ResponseMessageType with one
 * optional ItemId child element.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import javax.xml.bind.annotation.*;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UploadItemsResponseMessageType")
public class UploadItemsResponseMessageType extends ResponseMessageType {

    /**
     * Stays null when the ItemId element is absent from the XML.
     */
    @XmlElement(name = "ItemId")
    protected ItemIdType itemId;

    public ItemIdType getItemId() {
        return itemId;
    }

    public void setItemId(ItemIdType value) {
        this.itemId = value;
    }
}
