/*
 * Response message that carries a sync state, an optional IncludesLastItemInRange flag and a
 * Changes element, beyond the inherited text, code and class.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import javax.xml.bind.annotation.*;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SyncFolderItemsResponseMessageType")
public class SyncFolderItemsResponseMessageType extends ResponseMessageType {

    @XmlElement(name = "SyncState")
    protected String syncState;

    /**
     * The value is boxed so that an absent element stays null instead of becoming false.
     */
    @XmlElement(name = "IncludesLastItemInRange")
    protected Boolean includesLastItemInRange;

    @XmlElement(name = "Changes")
    protected SyncFolderItemsChangesType changes;

    public String getSyncState() {
        return syncState;
    }

    public void setSyncState(String value) {
        this.syncState = value;
    }

    public boolean isIncludesLastItemInRange() {
        // An absent element reads as false here. Use getIncludesLastItemInRangeSpecified to tell
        // an absent element from an explicit false.
        if (includesLastItemInRange == null) {
            return false;
        }
        return includesLastItemInRange;
    }

    public void setIncludesLastItemInRange(Boolean value) {
        this.includesLastItemInRange = value;
    }

    /**
     * Returns true whenever the element was set or read, even if its value is false.
     */
    public boolean getIncludesLastItemInRangeSpecified() {
        return includesLastItemInRange != null;
    }

    public SyncFolderItemsChangesType getChanges() {
        return changes;
    }

    public void setChanges(SyncFolderItemsChangesType value) {
        this.changes = value;
    }
}
