/*
 * Wraps a list of item changes, each mapped to an ItemChange element, with the list created on
 * first access.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.List;
import java.util.ArrayList;
import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NonEmptyArrayOfItemChangesType")
public class NonEmptyArrayOfItemChangesType {

    @XmlElement(name = "ItemChange")
    protected List<ItemChangeType> itemChange;

    public List<ItemChangeType> getItemChange() {
        if (itemChange == null) {
            itemChange = new ArrayList<ItemChangeType>();
        }
        return this.itemChange;
    }

    /**
     * Appends through the getter, so it works before any list exists. The order of calls is the
     * written order.
     */
    public void add(ItemChangeType value) {
        getItemChange().add(value);
    }
}
