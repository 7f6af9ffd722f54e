/*
 * Response message that adds an optional Folders container to ResponseMessageType, plus a helper
 * that flattens the container into an array.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import javax.xml.bind.annotation.*;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FolderInfoResponseMessageType")
public class FolderInfoResponseMessageType extends ResponseMessageType {

    @XmlElement(name = "Folders")
    protected ArrayOfFoldersType folders;

    public ArrayOfFoldersType getFolders() {
        return folders;
    }

    public void setFolders(ArrayOfFoldersType value) {
        this.folders = value;
    }

    /**
     * Returns null, not an empty array, when no Folders element was read; otherwise it copies the
     * mixed folder list into a new array that callers may change freely.
     */
    public BaseFolderType[] getFoldersArray() {
        return folders == null ? null : folders.getFolderOrCalendarFolderOrContactsFolder().toArray(new BaseFolderType[0]);
    }
}
