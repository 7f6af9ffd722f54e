/*
 * Request that names the items to send, an optional folder to save them in and a SaveItemToFolder
 * attribute. The item ids can be supplied as a ready wrapper or built from an array.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import java.util.Arrays;
import javax.xml.bind.annotation.*;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SendItemType")
public class SendItemType {

    @XmlElement(name = "ItemIds", required = true)
    protected NonEmptyArrayOfBaseItemIdsType itemIds;

    @XmlElement(name = "SavedItemFolderId")
    protected TargetFolderIdType savedItemFolderId;

    /**
     * Because it is a primitive, the attribute is always written, as false unless set.
     */
    @XmlAttribute(name = "SaveItemToFolder", required = true)
    protected boolean saveItemToFolder;

    public NonEmptyArrayOfBaseItemIdsType getItemIds() {
        // Creates an empty wrapper on first read so callers can add ids to it. From then on,
        // ItemIds is written even if it stays empty.
        if (itemIds == null) {
            itemIds = new NonEmptyArrayOfBaseItemIdsType();
        }
        return itemIds;
    }

    public void setItemIds(BaseItemIdType[] value) {
        // A fresh wrapper replaces any earlier one, so ids are not merged. A null array throws
        // from Arrays.asList.
        this.itemIds = new NonEmptyArrayOfBaseItemIdsType();
        this.itemIds.getItemIdOrOccurrenceItemIdOrRecurringMasterItemId().addAll(Arrays.asList(value));
    }

    public void setItemIds(NonEmptyArrayOfBaseItemIdsType value) {
        this.itemIds = value;
    }

    public TargetFolderIdType getSavedItemFolderId() {
        return savedItemFolderId;
    }

    public void setSavedItemFolderId(TargetFolderIdType value) {
        this.savedItemFolderId = value;
    }

    public boolean getSaveItemToFolder() {
        return saveItemToFolder;
    }

    public void setSaveItemToFolder(boolean value) {
        this.saveItemToFolder = value;
    }
}
