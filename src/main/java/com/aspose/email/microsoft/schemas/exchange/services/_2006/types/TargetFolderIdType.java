/*
 * Holds one folder reference, either a FolderIdType or a DistinguishedFolderIdType; @XmlSeeAlso
 * registers UserConfigurationNameType as a subclass.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TargetFolderIdType")
@XmlSeeAlso({
    UserConfigurationNameType.class
})
public class TargetFolderIdType {

    // Both typed setters and setItem write this same field, so setting one kind replaces the
    // other.
    @XmlElements({
        @XmlElement(name = "FolderId", type = FolderIdType.class),
        @XmlElement(name = "DistinguishedFolderId", type = DistinguishedFolderIdType.class)
    })
    protected BaseFolderIdType item;

    public BaseFolderIdType getItem() {
        return item;
    }

    public void setItem(BaseFolderIdType value) {
        this.item = value;
    }

    public void setFolderId(FolderIdType value) {
        this.item = value;
    }

    // Returns null when item holds the other kind or nothing; after setDistinguishedFolderId,
    // getFolderId gives null and getDistinguishedFolderId gives the value.
    public FolderIdType getFolderId() {
        return item instanceof FolderIdType ? (FolderIdType) item : null;
    }
    public DistinguishedFolderIdType getDistinguishedFolderId() {
        return item instanceof DistinguishedFolderIdType ? (DistinguishedFolderIdType) item : null;
    }

    public void setDistinguishedFolderId(DistinguishedFolderIdType value) {
        this.item = value;
    }
}
