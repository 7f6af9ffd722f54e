/*
 * Per-item MarkAsJunk response message: ResponseMessageType plus an optional MovedItemId.
 * ObjectFactory binds it as MarkAsJunkResponseMessage inside ArrayOfResponseMessagesType.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import javax.xml.bind.annotation.*;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MarkAsJunkResponseMessageType")
public class MarkAsJunkResponseMessageType extends ResponseMessageType {

    @XmlElement(name = "MovedItemId")
    protected ItemIdType movedItemId;

    public ItemIdType getMovedItemId() {
        return movedItemId;
    }

    public void setMovedItemId(ItemIdType value) {
        this.movedItemId = value;
    }
}
