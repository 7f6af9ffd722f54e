/*
 * Request for folder hierarchy changes. It has a required folder shape, plus an optional folder id
 * and sync state that are written only when non-null.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import javax.xml.bind.annotation.*;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SyncFolderHierarchyType")
public class SyncFolderHierarchyType {

    /**
     * The setter does not check the required flag, so a null shape is accepted and is simply left
     * out when the request is written.
     */
    @XmlElement(name = "FolderShape", required = true)
    protected FolderResponseShapeType folderShape;

    @XmlElement(name = "SyncFolderId")
    protected TargetFolderIdType syncFolderId;

    /**
     * Null omits SyncState, and an empty string writes an empty element.
     */
    @XmlElement(name = "SyncState")
    protected String syncState;

    public FolderResponseShapeType getFolderShape() {
        return folderShape;
    }

    public void setFolderShape(FolderResponseShapeType value) {
        this.folderShape = value;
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
}
