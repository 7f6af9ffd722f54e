/*
 * Request for item changes in one folder. It carries an item shape, a folder id, an optional sync
 * state, an optional list of item ids to ignore under an Ignore wrapper, and a maximum change
 * count.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import java.util.List;
import java.util.ArrayList;
import java.util.Arrays;
import javax.xml.bind.annotation.*;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SyncFolderItemsType")
public class SyncFolderItemsType {

    @XmlElement(name = "ItemShape", required = true)
    protected ItemResponseShapeType itemShape;

    @XmlElement(name = "SyncFolderId", required = true)
    protected TargetFolderIdType syncFolderId;

    @XmlElement(name = "SyncState")
    protected String syncState;

    /**
     * A null list writes no Ignore wrapper, while an empty list writes an empty one.
     */
    @XmlElementWrapper(name = "Ignore")
    @XmlElement(name = "ItemId", namespace = "http://schemas.microsoft.com/exchange/services/2006/types")
    protected List<ItemIdType> ignore;

    /**
     * Because it is a primitive int, the element is always written, as 0 when never set.
     */
    @XmlElement(name = "MaxChangesReturned", required = true)
    protected int maxChangesReturned;

    public ItemResponseShapeType getItemShape() {
        return itemShape;
    }

    public void setItemShape(ItemResponseShapeType value) {
        this.itemShape = value;
    }

    public TargetFolderIdType getSyncFolderId() {
        return syncFolderId;
    }

    public void setSyncFolderId(TargetFolderIdType value) {
        this.syncFolderId = value;
    }

    public String getSyncState() {
        return syncState;
    }

    public void setSyncState(String value) {
        this.syncState = value;
    }

    public List<ItemIdType> getIgnore() {
        // Creating the list on first read gives callers a live list to add to, but it also turns
        // an absent Ignore wrapper into an empty one.
        if (ignore == null) {
            ignore = new ArrayList<ItemIdType>();
        }
        return this.ignore;
    }

    public void setIgnore(ItemIdType[] value) {
        // Copies the array into a new list, so later changes to the array do not reach it. A null
        // array throws from Arrays.asList.
        this.ignore = new ArrayList<ItemIdType>(Arrays.asList(value));
    }

    public int getMaxChangesReturned() {
        return maxChangesReturned;
    }

    public void setMaxChangesReturned(int value) {
        this.maxChangesReturned = value;
    }
}
