/*
 * Collects folder identifiers in one list, where an entry's class picks FolderId or
 * DistinguishedFolderId as its element name. The list is created lazily by the getter, which add
 * relies on.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.List;
import java.util.ArrayList;
import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NonEmptyArrayOfBaseFolderIdsType")
public class NonEmptyArrayOfBaseFolderIdsType {

    @XmlElements({
        @XmlElement(name = "FolderId", type = FolderIdType.class),
        @XmlElement(name = "DistinguishedFolderId", type = DistinguishedFolderIdType.class)
    })
    protected List<BaseFolderIdType> folderIdOrDistinguishedFolderId;

    public List<BaseFolderIdType> getFolderIdOrDistinguishedFolderId() {
        if (folderIdOrDistinguishedFolderId == null) {
            folderIdOrDistinguishedFolderId = new ArrayList<BaseFolderIdType>();
        }
        return this.folderIdOrDistinguishedFolderId;
    }

    /**
     * Appends in call order through the getter, so calling it first on a new instance still finds
     * a list.
     */
    public void add(BaseFolderIdType value) {
        getFolderIdOrDistinguishedFolderId().add(value);
    }
}
