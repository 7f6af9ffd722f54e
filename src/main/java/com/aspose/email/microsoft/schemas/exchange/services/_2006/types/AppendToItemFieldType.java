/*
 * Item-change description that carries one item, whose XML element name depends on its runtime
 * class among seven mapped item kinds.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AppendToItemFieldType")
public class AppendToItemFieldType extends ItemChangeDescriptionType {

    /**
     * JAXB picks the element name from the object's class, so a DistributionListType is written as
     * DistributionList and a plain ItemType as Item.
     */
    @XmlElements({
        @XmlElement(name = "Item", type = ItemType.class),
        @XmlElement(name = "Message", type = MessageType.class),
        @XmlElement(name = "CalendarItem", type = CalendarItemType.class),
        @XmlElement(name = "Contact", type = ContactItemType.class),
        @XmlElement(name = "DistributionList", type = DistributionListType.class),
        @XmlElement(name = "Task", type = TaskType.class),
        @XmlElement(name = "PostItem", type = PostItemType.class)
    })
    protected ItemType item1;

    public ItemType getItem1() {
        return item1;
    }

    public void setItem1(ItemType value) {
        this.item1 = value;
    }

    /**
     * Writes the same item1 field as setItem1, so it overwrites any item already set.
     */
    public void setDistributionList(DistributionListType value) {
        this.item1 = value;
    }
}
