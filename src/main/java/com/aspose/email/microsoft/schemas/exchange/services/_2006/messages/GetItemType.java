/*
 * Request body for fetching items, with a required response shape and a required id container that
 * can hold several kinds of id.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import java.util.Arrays;
import javax.xml.bind.annotation.*;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetItemType")
public class GetItemType {

    @XmlElement(name = "ItemShape", required = true)
    protected ItemResponseShapeType itemShape;

    @XmlElement(name = "ItemIds", required = true)
    protected NonEmptyArrayOfBaseItemIdsType itemIds;

    public ItemResponseShapeType getItemShape() {
        return itemShape;
    }

    public void setItemShape(ItemResponseShapeType value) {
        this.itemShape = value;
    }

    /**
     * Creates the container lazily, so callers may append ids directly and get the same instance
     * on each later call.
     */
    public NonEmptyArrayOfBaseItemIdsType getItemIds() {
        if (itemIds == null) {
            itemIds = new NonEmptyArrayOfBaseItemIdsType();
        }
        return itemIds;
    }

    /**
     * Replaces the container with a new one holding the array's ids in order, discarding any added
     * through the getter.
     */
    public void setItemIds(BaseItemIdType[] value) {
        this.itemIds = new NonEmptyArrayOfBaseItemIdsType();
        this.itemIds.getItemIdOrOccurrenceItemIdOrRecurringMasterItemId().addAll(Arrays.asList(value));
    }

    public void setItemIds(NonEmptyArrayOfBaseItemIdsType value) {
        this.itemIds = value;
    }
}
