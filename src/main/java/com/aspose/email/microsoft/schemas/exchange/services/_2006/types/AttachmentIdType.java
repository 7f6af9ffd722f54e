/*
 * Attachment ID that adds optional RootItemId and RootItemChangeKey attributes to what
 * RequestAttachmentIdType provides; both stay null when absent from the XML, and the setters store
 * values unchecked.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AttachmentIdType")
public class AttachmentIdType extends RequestAttachmentIdType {

    @XmlAttribute(name = "RootItemId")
    protected String rootItemId;

    @XmlAttribute(name = "RootItemChangeKey")
    protected String rootItemChangeKey;

    public String getRootItemId() {
        return rootItemId;
    }

    public void setRootItemId(String value) {
        this.rootItemId = value;
    }

    public String getRootItemChangeKey() {
        return rootItemChangeKey;
    }

    public void setRootItemChangeKey(String value) {
        this.rootItemChangeKey = value;
    }
}
