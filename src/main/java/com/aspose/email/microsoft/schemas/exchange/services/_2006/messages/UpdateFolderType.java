/*
 * Request that carries folder changes as a list under a FolderChanges wrapper. The list is either
 * created lazily or replaced from an array.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import java.util.List;
import java.util.ArrayList;
import java.util.Arrays;
import javax.xml.bind.annotation.*;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UpdateFolderType")
public class UpdateFolderType {

    @XmlElementWrapper(name = "FolderChanges")
    @XmlElement(name = "FolderChange", namespace = "http://schemas.microsoft.com/exchange/services/2006/types")
    protected List<FolderChangeType> folderChanges;

    public List<FolderChangeType> getFolderChanges() {
        // After this first call the list is non-null, so an empty FolderChanges wrapper is written
        // even if nothing is added.
        if (folderChanges == null) {
            folderChanges = new ArrayList<FolderChangeType>();
        }
        return this.folderChanges;
    }

    public void setFolderChanges(FolderChangeType[] value) {
        // Copies the array into a new list. A null array throws from Arrays.asList.
        this.folderChanges = new ArrayList<FolderChangeType>(Arrays.asList(value));
    }
}
