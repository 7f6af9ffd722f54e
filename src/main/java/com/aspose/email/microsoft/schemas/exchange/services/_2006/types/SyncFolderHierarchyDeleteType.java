/*
 * Identifies a folder removed in hierarchy sync by one FolderIdType in the required FolderId
 * element; setFolderId does not check for null.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SyncFolderHierarchyDeleteType")
public class SyncFolderHierarchyDeleteType {

    @XmlElement(name = "FolderId", required = true)
    protected FolderIdType folderId;

    public FolderIdType getFolderId() {
        return folderId;
    }

    public void setFolderId(FolderIdType value) {
        this.folderId = value;
    }
}
