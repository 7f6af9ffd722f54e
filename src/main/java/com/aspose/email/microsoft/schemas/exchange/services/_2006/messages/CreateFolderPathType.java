/*
 * Request naming a required parent folder and a required relative path of folders. Both fields are
 * plain references, so the getters return null until a setter or the unmarshaller fills them.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import javax.xml.bind.annotation.*;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CreateFolderPathType")
public class CreateFolderPathType {

    @XmlElement(name = "ParentFolderId", required = true)
    protected TargetFolderIdType parentFolderId;

    @XmlElement(name = "RelativeFolderPath", required = true)
    protected NonEmptyArrayOfFoldersType relativeFolderPath;

    public TargetFolderIdType getParentFolderId() {
        return parentFolderId;
    }

    public void setParentFolderId(TargetFolderIdType value) {
        this.parentFolderId = value;
    }

    public NonEmptyArrayOfFoldersType getRelativeFolderPath() {
        return relativeFolderPath;
    }

    public void setRelativeFolderPath(NonEmptyArrayOfFoldersType value) {
        this.relativeFolderPath = value;
    }
}
