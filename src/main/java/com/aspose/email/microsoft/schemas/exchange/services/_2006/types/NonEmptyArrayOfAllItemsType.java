/*
 * Holds a sequence of items of mixed kinds in one list. Each entry's class decides which element
 * name it is written under, and each element name read decides the class built. The list is
 * created on first access. getItems is an alias for that accessor, and setItems swaps in a copy of
 * an array.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.List;
import java.util.ArrayList;
import java.util.Arrays;
import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NonEmptyArrayOfAllItemsType")
public class NonEmptyArrayOfAllItemsType {

    @XmlElements({
        @XmlElement(name = "Item", type = ItemType.class),
        @XmlElement(name = "Message", type = MessageType.class),
        @XmlElement(name = "CalendarItem", type = CalendarItemType.class),
        @XmlElement(name = "Contact", type = ContactItemType.class),
        @XmlElement(name = "DistributionList", type = DistributionListType.class),
        @XmlElement(name = "Task", type = TaskType.class),
        @XmlElement(name = "PostItem", type = PostItemType.class),
        @XmlElement(name = "ForwardItem", type = ForwardItemType.class),
        @XmlElement(name = "ReplyToItem", type = ReplyToItemType.class),
        @XmlElement(name = "ReplyAllToItem", type = ReplyAllToItemType.class)
    })
    protected List<ItemType> itemOrMessageOrCalendarItem;

    public List<ItemType> getItemOrMessageOrCalendarItem() {
        if (itemOrMessageOrCalendarItem == null) {
            itemOrMessageOrCalendarItem = new ArrayList<ItemType>();
        }
        return this.itemOrMessageOrCalendarItem;
    }

    /**
     * Returns the same live list as the longer-named getter, so edits made through either one are
     * shared.
     */
    public List<ItemType> getItems() {
        return getItemOrMessageOrCalendarItem();
    }

    /**
     * Builds a fresh list from the array. A null array throws NullPointerException before the
     * field is replaced.
     */
    public void setItems(ItemType[] value) {
        this.itemOrMessageOrCalendarItem = new ArrayList<ItemType>(Arrays.asList(value));
    }
}
