/*
 * Wraps one folder for a create or update entry in hierarchy sync, written as Folder,
 * CalendarFolder or ContactsFolder.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SyncFolderHierarchyCreateOrUpdateType")
public class SyncFolderHierarchyCreateOrUpdateType {

    /**
     * The element name follows the runtime class of item, and when reading, the name decides which
     * BaseFolderType subclass is built.
     */
    @XmlElements({
        @XmlElement(name = "Folder", type = FolderType.class),
        @XmlElement(name = "CalendarFolder", type = CalendarFolderType.class),
        @XmlElement(name = "ContactsFolder", type = ContactsFolderType.class)
    })
    protected BaseFolderType item;

    public BaseFolderType getItem() {
        return item;
    }

    public void setItem(BaseFolderType value) {
        this.item = value;
    }
}
