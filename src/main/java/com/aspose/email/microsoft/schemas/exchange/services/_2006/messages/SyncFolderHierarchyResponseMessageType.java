/*
 * Response message that carries a SyncState string and a Changes element alongside the inherited
 * text, code and class. Both are optional and are written only when non-null.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import javax.xml.bind.annotation.*;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SyncFolderHierarchyResponseMessageType")
public class SyncFolderHierarchyResponseMessageType extends ResponseMessageType {

    /**
     * Kept as an opaque string; nothing here parses or checks it.
     */
    @XmlElement(name = "SyncState")
    protected String syncState;

    @XmlElement(name = "Changes")
    protected SyncFolderHierarchyChangesType changes;

    public String getSyncState() {
        return syncState;
    }

    public void setSyncState(String value) {
        this.syncState = value;
    }

    public SyncFolderHierarchyChangesType getChanges() {
        return changes;
    }

    public void setChanges(SyncFolderHierarchyChangesType value) {
        this.changes = value;
    }
}
