/*
 * Holds a mixed list of item and file attachments, created lazily, with size and get shortcuts
 * that delegate to it.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.List;
import java.util.ArrayList;
import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfAttachmentsType")
public class ArrayOfAttachmentsType {

    /**
     * The element name is chosen for each entry by its class, either ItemAttachment or
     * FileAttachment.
     */
    @XmlElements({
        @XmlElement(name = "ItemAttachment", type = ItemAttachmentType.class),
        @XmlElement(name = "FileAttachment", type = FileAttachmentType.class)
    })
    protected List<AttachmentType> itemAttachmentOrFileAttachment;

    public List<AttachmentType> getItemAttachmentOrFileAttachment() {
        if (itemAttachmentOrFileAttachment == null) {
            itemAttachmentOrFileAttachment = new ArrayList<AttachmentType>();
        }
        return this.itemAttachmentOrFileAttachment;
    }

    public int size() {
        return getItemAttachmentOrFileAttachment().size();
    }

    /**
     * Goes through the lazy getter, so on an empty list get(0) throws IndexOutOfBoundsException
     * rather than NullPointerException.
     */
    public AttachmentType get(int index) {
        return getItemAttachmentOrFileAttachment().get(index);
    }
}
