/*
 * Pairs one item identifier with the non-empty list of field changes to apply to it. The updates
 * can be set as a ready wrapper or built from a plain array.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.Arrays;
import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ItemChangeType")
public class ItemChangeType {

    /**
     * A single-choice element list, so only an ItemId element maps to this field.
     */
    @XmlElements({
        @XmlElement(name = "ItemId", type = ItemIdType.class)
    })
    protected ItemIdType item;

    @XmlElement(name = "Updates", required = true)
    protected NonEmptyArrayOfItemChangeDescriptionsType updates;

    public ItemIdType getItem() {
        return item;
    }

    public void setItem(ItemIdType value) {
        this.item = value;
    }

    public NonEmptyArrayOfItemChangeDescriptionsType getUpdates() {
        return updates;
    }

    /**
     * Replaces any earlier wrapper with a new one holding the array's entries in order. A null
     * array throws NullPointerException from Arrays.asList.
     */
    public void setUpdates(ItemChangeDescriptionType[] value) {
        this.updates = new NonEmptyArrayOfItemChangeDescriptionsType();
        this.updates.getAppendToItemFieldOrSetItemFieldOrDeleteItemField().addAll(Arrays.asList(value));
    }

    public void setUpdates(NonEmptyArrayOfItemChangeDescriptionsType value) {
        this.updates = value;
    }

    /**
     * Writes the same field as setItem, so whichever of the two runs last wins.
     */
    public void setItemId(ItemIdType value) {
        this.item = value;
    }
}
