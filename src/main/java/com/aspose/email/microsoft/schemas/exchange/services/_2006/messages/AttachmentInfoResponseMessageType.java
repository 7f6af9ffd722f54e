/*
 * Adds one optional Attachments element to the base response message, stored and returned
 * unchanged by a plain getter and setter.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import javax.xml.bind.annotation.*;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AttachmentInfoResponseMessageType")
public class AttachmentInfoResponseMessageType extends ResponseMessageType {

    /**
     * Stays null when the element is absent from the XML or was never set.
     */
    @XmlElement(name = "Attachments")
    protected ArrayOfAttachmentsType attachments;

    public ArrayOfAttachmentsType getAttachments() {
        return attachments;
    }

    public void setAttachments(ArrayOfAttachmentsType value) {
        this.attachments = value;
    }
}
