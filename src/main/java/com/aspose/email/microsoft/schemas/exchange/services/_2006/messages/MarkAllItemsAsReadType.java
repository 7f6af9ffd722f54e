/*
 * Request body for MarkAllItemsAsRead: two flags and a required list of folder ids. The flags are
 * primitive booleans, so both are always written and default to false when never set. Only
 * FolderIds can be left out, by leaving it null.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import javax.xml.bind.annotation.*;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MarkAllItemsAsReadType")
public class MarkAllItemsAsReadType {

    @XmlElement(name = "ReadFlag")
    protected boolean readFlag;

    @XmlElement(name = "SuppressReadReceipts")
    protected boolean suppressReadReceipts;

    /**
     * The class gives no propOrder, so the order of these three elements in the output follows
     * JAXB's default ordering.
     */
    @XmlElement(name = "FolderIds", required = true)
    protected NonEmptyArrayOfBaseFolderIdsType folderIds;

    public boolean getReadFlag() {
        return readFlag;
    }

    public void setReadFlag(boolean value) {
        this.readFlag = value;
    }

    public boolean getSuppressReadReceipts() {
        return suppressReadReceipts;
    }

    public void setSuppressReadReceipts(boolean value) {
        this.suppressReadReceipts = value;
    }

    public NonEmptyArrayOfBaseFolderIdsType getFolderIds() {
        return folderIds;
    }

    public void setFolderIds(NonEmptyArrayOfBaseFolderIdsType value) {
        this.folderIds = value;
    }
}
