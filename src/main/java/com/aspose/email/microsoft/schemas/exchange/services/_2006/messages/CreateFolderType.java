/*
 * Request that creates the folders in its required Folders container under the required parent
 * folder. It has no array setter and no creation on demand, so callers build the
 * NonEmptyArrayOfFoldersType themselves, and both getters may return null.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import javax.xml.bind.annotation.*;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CreateFolderType")
public class CreateFolderType {

    @XmlElement(name = "ParentFolderId", required = true)
    protected TargetFolderIdType parentFolderId;

    @XmlElement(name = "Folders", required = true)
    protected NonEmptyArrayOfFoldersType folders;

    public TargetFolderIdType getParentFolderId() {
        return parentFolderId;
    }

    public void setParentFolderId(TargetFolderIdType value) {
        this.parentFolderId = value;
    }

    public NonEmptyArrayOfFoldersType getFolders() {
        return folders;
    }

    public void setFolders(NonEmptyArrayOfFoldersType value) {
        this.folders = value;
    }
}
