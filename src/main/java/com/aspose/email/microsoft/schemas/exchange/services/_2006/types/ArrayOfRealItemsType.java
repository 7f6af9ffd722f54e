/*
 * Holds a mixed list of items whose XML element names depend on each entry's class, with a lazily
 * created list and an accessor that returns an array snapshot.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.List;
import java.util.ArrayList;
import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfRealItemsType")
public class ArrayOfRealItemsType {

    /**
     * Maps seven item classes, and JAXB uses each entry's class to choose between Item, Message,
     * CalendarItem and the other element names.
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
    protected List<ItemType> itemOrMessageOrCalendarItem;

    public List<ItemType> getItemOrMessageOrCalendarItem() {
        if (itemOrMessageOrCalendarItem == null) {
            itemOrMessageOrCalendarItem = new ArrayList<ItemType>();
        }
        return this.itemOrMessageOrCalendarItem;
    }

    /**
     * Copies the current entries into a new array, so later list changes do not affect it; an
     * empty list yields a zero-length array.
     */
    public ItemType[] getItems() {
        return getItemOrMessageOrCalendarItem().toArray(new ItemType[0]);
    }
}
