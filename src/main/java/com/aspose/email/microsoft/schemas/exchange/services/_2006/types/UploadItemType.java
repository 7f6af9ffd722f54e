/*
 * JAXB field-access binding for one upload entry: ParentFolderId, the optional ItemId and the Data
 * bytes map to child elements, and CreateAction maps to an attribute of the enclosing element. The
 * accessors only read and write the fields. Nothing here checks the required flags, and a field
 * left null is simply left out when marshalled.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UploadItemType")
public class UploadItemType {

    @XmlElement(name = "ParentFolderId", required = true)
    protected FolderIdType parentFolderId;

    @XmlElement(name = "ItemId")
    protected ItemIdType itemId;

    /**
     * JAXB writes the byte array as base64 text by default. The getter and setter pass the same
     * array object, not a copy.
     */
    @XmlElement(name = "Data", required = true)
    protected byte[] data;

    @XmlAttribute(name = "CreateAction", required = true)
    protected CreateActionType createAction;

    public FolderIdType getParentFolderId() {
        return parentFolderId;
    }

    public void setParentFolderId(FolderIdType value) {
        this.parentFolderId = value;
    }

    public ItemIdType getItemId() {
        return itemId;
    }

    public void setItemId(ItemIdType value) {
        this.itemId = value;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] value) {
        this.data = value;
    }

    public CreateActionType getCreateAction() {
        return createAction;
    }

    public void setCreateAction(CreateActionType value) {
        this.createAction = value;
    }
}
