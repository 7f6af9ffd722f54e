/*
 * Holds attachments of two kinds in one list, written as ItemAttachment or FileAttachment
 * according to each entry's class. add appends through the lazy getter, so it works on a fresh
 * instance.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.List;
import java.util.ArrayList;
import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NonEmptyArrayOfAttachmentsType")
public class NonEmptyArrayOfAttachmentsType {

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

    /**
     * Entries are appended in call order, and duplicates are kept.
     */
    public void add(AttachmentType value) {
        getItemAttachmentOrFileAttachment().add(value);
    }
}
