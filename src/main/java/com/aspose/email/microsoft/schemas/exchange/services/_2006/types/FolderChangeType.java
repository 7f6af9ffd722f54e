/*
 * Describes one folder update: the target folder, given as a plain or distinguished id, and a list
 * of changes wrapped in an Updates element. Each change is written as SetFolderField.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.List;
import java.util.ArrayList;
import java.util.Arrays;
import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FolderChangeType")
public class FolderChangeType {

    /**
     * The runtime class of item decides whether FolderId or DistinguishedFolderId is written.
     */
    @XmlElements({
        @XmlElement(name = "FolderId", type = FolderIdType.class),
        @XmlElement(name = "DistinguishedFolderId", type = DistinguishedFolderIdType.class)
    })
    protected BaseFolderIdType item;

    /**
     * Because of the wrapper, a null list writes no Updates element, while an empty list writes an
     * empty one.
     */
    @XmlElementWrapper(name = "Updates")
    @XmlElements({
        @XmlElement(name = "SetFolderField", type = SetFolderFieldType.class)
    })
    protected List<FolderChangeDescriptionType> updates;

    public BaseFolderIdType getItem() {
        return item;
    }

    public void setItem(BaseFolderIdType value) {
        this.item = value;
    }

    public List<FolderChangeDescriptionType> getUpdates() {
        if (updates == null) {
            updates = new ArrayList<FolderChangeDescriptionType>();
        }
        return this.updates;
    }

    /**
     * Copies the array into a new mutable list that replaces the old one, so later changes to the
     * array do not reach the list; a null array throws NullPointerException.
     */
    public void setUpdates(FolderChangeDescriptionType[] value) {
        this.updates = new ArrayList<FolderChangeDescriptionType>(Arrays.asList(value));
    }
}
