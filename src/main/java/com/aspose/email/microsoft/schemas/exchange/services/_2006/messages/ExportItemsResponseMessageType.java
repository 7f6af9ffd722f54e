/*
 * Per-item export result that adds an item identifier and raw Data bytes to the inherited response
 * fields. Under JAXB a byte array element travels as base64 text, and the getter and setter pass
 * the array reference through without copying it.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import javax.xml.bind.annotation.*;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExportItemsResponseMessageType")
public class ExportItemsResponseMessageType extends ResponseMessageType {

    @XmlElement(name = "ItemId")
    protected ItemIdType itemId;

    @XmlElement(name = "Data")
    protected byte[] data;

    public ItemIdType getItemId() {
        return itemId;
    }

    public void setItemId(ItemIdType value) {
        this.itemId = value;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] value) {
        this.data = value;
    }
}
