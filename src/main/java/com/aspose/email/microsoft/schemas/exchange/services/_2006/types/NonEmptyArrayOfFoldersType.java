/*
 * Holds folders of three kinds in one list, written as Folder, CalendarFolder or ContactsFolder
 * according to each entry's class.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.List;
import java.util.ArrayList;
import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NonEmptyArrayOfFoldersType")
public class NonEmptyArrayOfFoldersType {

    @XmlElements({
        @XmlElement(name = "Folder", type = FolderType.class),
        @XmlElement(name = "CalendarFolder", type = CalendarFolderType.class),
        @XmlElement(name = "ContactsFolder", type = ContactsFolderType.class)
    })
    protected List<BaseFolderType> folderOrCalendarFolderOrContactsFolder;

    /**
     * Creates the list once, when first needed, and returns it live. With no setter or add method,
     * callers fill it through this reference.
     */
    public List<BaseFolderType> getFolderOrCalendarFolderOrContactsFolder() {
        if (folderOrCalendarFolderOrContactsFolder == null) {
            folderOrCalendarFolderOrContactsFolder = new ArrayList<BaseFolderType>();
        }
        return this.folderOrCalendarFolderOrContactsFolder;
    }
}
