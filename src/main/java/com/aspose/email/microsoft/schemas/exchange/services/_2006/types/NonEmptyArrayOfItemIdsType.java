/*
 * Wraps a list of item identifiers written as ItemId elements. The getter creates the list on
 * first use and returns it live for callers to fill.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.List;
import java.util.ArrayList;
import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NonEmptyArrayOfItemIdsType")
public class NonEmptyArrayOfItemIdsType {

    @XmlElement(name = "ItemId")
    protected List<ItemIdType> itemId;

    public List<ItemIdType> getItemId() {
        if (itemId == null) {
            itemId = new ArrayList<ItemIdType>();
        }
        return this.itemId;
    }
}
