/*
 * Request that deletes the folders in its required FolderIds container; the required DeleteType
 * attribute holds a DisposalType. The container is created on first read or replaced by either
 * setter, and the array form builds a fresh container from the given ids.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import java.util.Arrays;
import javax.xml.bind.annotation.*;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeleteFolderType")
public class DeleteFolderType {

    @XmlElement(name = "FolderIds", required = true)
    protected NonEmptyArrayOfBaseFolderIdsType folderIds;

    @XmlAttribute(name = "DeleteType", required = true)
    protected DisposalType deleteType;

    public NonEmptyArrayOfBaseFolderIdsType getFolderIds() {
        if (folderIds == null) {
            folderIds = new NonEmptyArrayOfBaseFolderIdsType();
        }
        return folderIds;
    }

    /**
     * Drops any earlier container and its entries. A null array throws NullPointerException, and
     * an empty one leaves the new container empty.
     */
    public void setFolderIds(BaseFolderIdType[] value) {
        this.folderIds = new NonEmptyArrayOfBaseFolderIdsType();
        this.folderIds.getFolderIdOrDistinguishedFolderId().addAll(Arrays.asList(value));
    }

    public void setFolderIds(NonEmptyArrayOfBaseFolderIdsType value) {
        this.folderIds = value;
    }

    public DisposalType getDeleteType() {
        return deleteType;
    }

    public void setDeleteType(DisposalType value) {
        this.deleteType = value;
    }
}
