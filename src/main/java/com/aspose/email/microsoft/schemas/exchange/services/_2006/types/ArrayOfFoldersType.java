/*
 * Holds a mixed list of folders whose element names depend on each entry's class, with get and
 * size shortcuts over the lazily created list.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.List;
import java.util.ArrayList;
import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfFoldersType")
public class ArrayOfFoldersType {

    /**
     * Maps FolderType, CalendarFolderType and ContactsFolderType each to its own element name, and
     * JAXB chooses the name from the runtime class of each entry.
     */
    @XmlElements({
        @XmlElement(name = "Folder", type = FolderType.class),
        @XmlElement(name = "CalendarFolder", type = CalendarFolderType.class),
        @XmlElement(name = "ContactsFolder", type = ContactsFolderType.class)
    })
    protected List<BaseFolderType> folderOrCalendarFolderOrContactsFolder;

    public List<BaseFolderType> getFolderOrCalendarFolderOrContactsFolder() {
        if (folderOrCalendarFolderOrContactsFolder == null) {
            folderOrCalendarFolderOrContactsFolder = new ArrayList<BaseFolderType>();
        }
        return this.folderOrCalendarFolderOrContactsFolder;
    }

    /**
     * Delegates through the lazy getter, so an index past the end throws
     * IndexOutOfBoundsException, never NullPointerException.
     */
    public BaseFolderType get(int index) {
        return getFolderOrCalendarFolderOrContactsFolder().get(index);
    }

    public int size() {
        return getFolderOrCalendarFolderOrContactsFolder().size();
    }
}
