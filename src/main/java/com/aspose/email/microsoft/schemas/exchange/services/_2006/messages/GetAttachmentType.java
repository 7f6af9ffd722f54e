/*
 * Request body naming the attachments to fetch, with an optional response shape and a required
 * list of attachment ids. The ids can be supplied as an array, which is wrapped into a new
 * container, or as a prepared container. The getter never creates one, so it returns null until a
 * setter runs.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import java.util.Arrays;
import javax.xml.bind.annotation.*;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetAttachmentType")
public class GetAttachmentType {

    @XmlElement(name = "AttachmentShape")
    protected AttachmentResponseShapeType attachmentShape;

    @XmlElement(name = "AttachmentIds", required = true)
    protected NonEmptyArrayOfRequestAttachmentIdsType attachmentIds;

    public AttachmentResponseShapeType getAttachmentShape() {
        return attachmentShape;
    }

    public void setAttachmentShape(AttachmentResponseShapeType value) {
        this.attachmentShape = value;
    }

    public NonEmptyArrayOfRequestAttachmentIdsType getAttachmentIds() {
        return attachmentIds;
    }

    /**
     * Each call discards ids set before; the array's references are added one by one to the new
     * container's list.
     */
    public void setAttachmentIds(RequestAttachmentIdType[] value) {
        this.attachmentIds = new NonEmptyArrayOfRequestAttachmentIdsType();
        this.attachmentIds.getAttachmentId().addAll(Arrays.asList(value));
    }

    public void setAttachmentIds(NonEmptyArrayOfRequestAttachmentIdsType value) {
        this.attachmentIds = value;
    }
}
