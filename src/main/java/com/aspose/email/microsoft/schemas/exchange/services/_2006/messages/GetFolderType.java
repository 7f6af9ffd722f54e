/*
 * Request body for fetching folders by id, with a required response shape. The id list can be
 * passed as an array, which is wrapped into a fresh container, or as a ready container; either
 * setter replaces what was there before.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import java.util.Arrays;
import javax.xml.bind.annotation.*;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetFolderType")
public class GetFolderType {

    @XmlElement(name = "FolderShape", required = true)
    protected FolderResponseShapeType folderShape;

    @XmlElement(name = "FolderIds", required = true)
    protected NonEmptyArrayOfBaseFolderIdsType folderIds;

    public FolderResponseShapeType getFolderShape() {
        return folderShape;
    }

    public void setFolderShape(FolderResponseShapeType value) {
        this.folderShape = value;
    }

    /**
     * Not created lazily, so this returns null until a setter has been called.
     */
    public NonEmptyArrayOfBaseFolderIdsType getFolderIds() {
        return folderIds;
    }

    public void setFolderIds(BaseFolderIdType[] value) {
        this.folderIds = new NonEmptyArrayOfBaseFolderIdsType();
        this.folderIds.getFolderIdOrDistinguishedFolderId().addAll(Arrays.asList(value));
    }

    public void setFolderIds(NonEmptyArrayOfBaseFolderIdsType value) {
        this.folderIds = value;
    }
}
