/*
 * Request body for MarkAsJunk: a required ItemIds element, plus IsJunk and MoveItem written as
 * attributes of the request element. Both attributes are primitive booleans, so they are always
 * present in the output and default to false. A fresh instance sent unchanged therefore carries
 * IsJunk="false" and MoveItem="false".
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import javax.xml.bind.annotation.*;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MarkAsJunkType")
public class MarkAsJunkType {

    @XmlElement(name = "ItemIds", required = true)
    protected NonEmptyArrayOfBaseItemIdsType itemIds;

    @XmlAttribute(name = "IsJunk", required = true)
    protected boolean isJunk;

    @XmlAttribute(name = "MoveItem", required = true)
    protected boolean moveItem;

    public NonEmptyArrayOfBaseItemIdsType getItemIds() {
        return itemIds;
    }

    public void setItemIds(NonEmptyArrayOfBaseItemIdsType value) {
        this.itemIds = value;
    }

    public boolean getIsJunk() {
        return isJunk;
    }

    public void setIsJunk(boolean value) {
        this.isJunk = value;
    }

    public boolean getMoveItem() {
        return moveItem;
    }

    public void setMoveItem(boolean value) {
        this.moveItem = value;
    }
}
