/*
 * Wraps a list of attachment identifiers written as AttachmentId elements.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.List;
import java.util.ArrayList;
import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NonEmptyArrayOfRequestAttachmentIdsType")
public class NonEmptyArrayOfRequestAttachmentIdsType {

    @XmlElement(name = "AttachmentId")
    protected List<RequestAttachmentIdType> attachmentId;

    /**
     * Makes the list on the first call and returns the same live list afterward, since no setter
     * exists to replace it.
     */
    public List<RequestAttachmentIdType> getAttachmentId() {
        if (attachmentId == null) {
            attachmentId = new ArrayList<RequestAttachmentIdType>();
        }
        return this.attachmentId;
    }
}
