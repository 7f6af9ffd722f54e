/*
 * JAXB-bound request for archiving items, holding the source folder and the ids of the items to
 * archive, each bound to its own required element.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import javax.xml.bind.annotation.*;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArchiveItemType")
public class ArchiveItemType {

    /**
     * Both elements are marked required for the schema only; the plain accessors accept and return
     * null.
     */
    @XmlElement(name = "ArchiveSourceFolderId", required = true)
    protected TargetFolderIdType archiveSourceFolderId;

    @XmlElement(name = "ItemIds", required = true)
    protected NonEmptyArrayOfBaseItemIdsType itemIds;

    public TargetFolderIdType getArchiveSourceFolderId() {
        return archiveSourceFolderId;
    }

    public void setArchiveSourceFolderId(TargetFolderIdType value) {
        this.archiveSourceFolderId = value;
    }

    public NonEmptyArrayOfBaseItemIdsType getItemIds() {
        return itemIds;
    }

    public void setItemIds(NonEmptyArrayOfBaseItemIdsType value) {
        this.itemIds = value;
    }
}
