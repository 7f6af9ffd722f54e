/*
 * Request that adds attachments to the item named by the required ParentItemId. The Attachments
 * container is created on first read, so callers may either fill the returned container or replace
 * it through one of the two setters.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import java.util.Arrays;
import javax.xml.bind.annotation.*;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CreateAttachmentType")
public class CreateAttachmentType {

    @XmlElement(name = "ParentItemId", required = true)
    protected ItemIdType parentItemId;

    @XmlElement(name = "Attachments", required = true)
    protected NonEmptyArrayOfAttachmentsType attachments;

    public ItemIdType getParentItemId() {
        return parentItemId;
    }

    public void setParentItemId(ItemIdType value) {
        this.parentItemId = value;
    }

    public NonEmptyArrayOfAttachmentsType getAttachments() {
        if (attachments == null) {
            attachments = new NonEmptyArrayOfAttachmentsType();
        }
        return attachments;
    }

    /**
     * Always builds a new container and appends the array's entries in order, discarding anything
     * added before. A null array throws NullPointerException.
     */
    public void setAttachments(AttachmentType[] value) {
        this.attachments = new NonEmptyArrayOfAttachmentsType();
        this.attachments.getItemAttachmentOrFileAttachment().addAll(Arrays.asList(value));
    }

    public void setAttachments(NonEmptyArrayOfAttachmentsType value) {
        this.attachments = value;
    }
}
