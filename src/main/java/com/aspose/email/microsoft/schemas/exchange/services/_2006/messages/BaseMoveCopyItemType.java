/*
 * Abstract request base shared by the copy and move item requests, holding a required target
 * folder and a required set of item ids. Ids can be given either as a ready container or as a
 * plain array, which is wrapped into a fresh container.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import java.util.Arrays;
import javax.xml.bind.annotation.*;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BaseMoveCopyItemType")
@XmlSeeAlso({
    CopyItemType.class,
    MoveItemType.class
})
public abstract class BaseMoveCopyItemType {

    @XmlElement(name = "ToFolderId", required = true)
    protected TargetFolderIdType toFolderId;

    @XmlElement(name = "ItemIds", required = true)
    protected NonEmptyArrayOfBaseItemIdsType itemIds;

    public TargetFolderIdType getToFolderId() {
        return toFolderId;
    }

    public void setToFolderId(TargetFolderIdType value) {
        this.toFolderId = value;
    }

    public NonEmptyArrayOfBaseItemIdsType getItemIds() {
        return itemIds;
    }

    // Replaces any earlier container, then appends the array's ids in order. A null array throws
    // NullPointerException, and an empty one leaves the new container empty.
    public void setItemIds(BaseItemIdType[] value) {
        this.itemIds = new NonEmptyArrayOfBaseItemIdsType();
        this.itemIds.getItemIdOrOccurrenceItemIdOrRecurringMasterItemId().addAll(Arrays.asList(value));
    }

    public void setItemIds(NonEmptyArrayOfBaseItemIdsType value) {
        this.itemIds = value;
    }
}
