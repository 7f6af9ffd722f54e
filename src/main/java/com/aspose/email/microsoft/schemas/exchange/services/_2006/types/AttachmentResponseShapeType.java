/*
 * Holds one optional IncludeMimeContent element; the getter returns a Boolean that is null when
 * unset, so callers must check it before unboxing.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AttachmentResponseShapeType")
public class AttachmentResponseShapeType {

    @XmlElement(name = "IncludeMimeContent")
    protected Boolean includeMimeContent;

    public Boolean isIncludeMimeContent() {
        return includeMimeContent;
    }

    public void setIncludeMimeContent(Boolean value) {
        this.includeMimeContent = value;
    }
}
