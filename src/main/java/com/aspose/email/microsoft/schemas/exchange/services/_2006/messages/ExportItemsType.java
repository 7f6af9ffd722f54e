/*
 * Request body with one required ItemIds container; the getter does not create it lazily, so it
 * returns null until setItemIds has been called.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import javax.xml.bind.annotation.*;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExportItemsType")
public class ExportItemsType {

    @XmlElement(name = "ItemIds", required = true)
    protected NonEmptyArrayOfItemIdsType itemIds;

    public NonEmptyArrayOfItemIdsType getItemIds() {
        return itemIds;
    }

    public void setItemIds(NonEmptyArrayOfItemIdsType value) {
        this.itemIds = value;
    }
}
