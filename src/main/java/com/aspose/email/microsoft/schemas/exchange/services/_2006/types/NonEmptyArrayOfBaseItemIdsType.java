/*
 * Collects item identifiers of three kinds in one list, with the list made on first access. Each
 * entry is written as ItemId, OccurrenceItemId or RecurringMasterItemId according to its class.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.List;
import java.util.ArrayList;
import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NonEmptyArrayOfBaseItemIdsType")
public class NonEmptyArrayOfBaseItemIdsType {

    /**
     * On reading, entries keep document order. On writing, they are emitted in list order.
     */
    @XmlElements({
        @XmlElement(name = "ItemId", type = ItemIdType.class),
        @XmlElement(name = "OccurrenceItemId", type = OccurrenceItemIdType.class),
        @XmlElement(name = "RecurringMasterItemId", type = RecurringMasterItemIdType.class)
    })
    protected List<BaseItemIdType> itemIdOrOccurrenceItemIdOrRecurringMasterItemId;

    public List<BaseItemIdType> getItemIdOrOccurrenceItemIdOrRecurringMasterItemId() {
        if (itemIdOrOccurrenceItemIdOrRecurringMasterItemId == null) {
            itemIdOrOccurrenceItemIdOrRecurringMasterItemId = new ArrayList<BaseItemIdType>();
        }
        return this.itemIdOrOccurrenceItemIdOrRecurringMasterItemId;
    }

    /**
     * Uses the getter rather than the field, so an unset list is created before the append.
     */
    public void add(BaseItemIdType value) {
        getItemIdOrOccurrenceItemIdOrRecurringMasterItemId().add(value);
    }
}
