/*
 * Holds the edits to apply to an item, each written as AppendToItemField, SetItemField or
 * DeleteItemField depending on the entry's class. add appends through the lazily created list.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.List;
import java.util.ArrayList;
import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NonEmptyArrayOfItemChangeDescriptionsType")
public class NonEmptyArrayOfItemChangeDescriptionsType {

    /**
     * List order is the order in which the edits are written out, and reading keeps the document's
     * order.
     */
    @XmlElements({
        @XmlElement(name = "AppendToItemField", type = AppendToItemFieldType.class),
        @XmlElement(name = "SetItemField", type = SetItemFieldType.class),
        @XmlElement(name = "DeleteItemField", type = DeleteItemFieldType.class)
    })
    protected List<ItemChangeDescriptionType> appendToItemFieldOrSetItemFieldOrDeleteItemField;

    public List<ItemChangeDescriptionType> getAppendToItemFieldOrSetItemFieldOrDeleteItemField() {
        if (appendToItemFieldOrSetItemFieldOrDeleteItemField == null) {
            appendToItemFieldOrSetItemFieldOrDeleteItemField = new ArrayList<ItemChangeDescriptionType>();
        }
        return this.appendToItemFieldOrSetItemFieldOrDeleteItemField;
    }

    /**
     * Appends in call order. Going through the getter ensures the list exists first.
     */
    public void add(ItemChangeDescriptionType value) {
        getAppendToItemFieldOrSetItemFieldOrDeleteItemField().add(value);
    }
}
