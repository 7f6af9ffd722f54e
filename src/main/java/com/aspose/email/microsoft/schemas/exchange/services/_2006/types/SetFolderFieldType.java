/*
 * Folder change description that carries a folder object holding the new field value, on top of
 * FolderChangeDescriptionType.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SetFolderFieldType")
public class SetFolderFieldType extends FolderChangeDescriptionType {

    /**
     * The runtime class picks the element name: a CalendarFolderType is written as CalendarFolder,
     * a ContactsFolderType as ContactsFolder, and a FolderType as Folder.
     */
    @XmlElements({
        @XmlElement(name = "Folder", type = FolderType.class),
        @XmlElement(name = "CalendarFolder", type = CalendarFolderType.class),
        @XmlElement(name = "ContactsFolder", type = ContactsFolderType.class)
    })
    protected BaseFolderType item1;

    public BaseFolderType getItem1() {
        return item1;
    }

    public void setItem1(BaseFolderType value) {
        this.item1 = value;
    }
}
