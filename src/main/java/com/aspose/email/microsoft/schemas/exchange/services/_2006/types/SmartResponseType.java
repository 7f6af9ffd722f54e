/*
 * MessageType extended with a reference to an existing item and new body content; @XmlSeeAlso
 * registers ForwardItemType, ReplyAllToItemType and ReplyToItemType as its subclasses.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmartResponseType")
@XmlSeeAlso({
    ForwardItemType.class,
    ReplyAllToItemType.class,
    ReplyToItemType.class
})
public class SmartResponseType extends MessageType {

    // Optional; a null value leaves the ReferenceItemId element out of the output, and the same
    // holds for NewBodyContent.
    @XmlElement(name = "ReferenceItemId")
    protected ItemIdType referenceItemId;

    @XmlElement(name = "NewBodyContent")
    protected BodyType newBodyContent;

    public ItemIdType getReferenceItemId() {
        return referenceItemId;
    }

    public void setReferenceItemId(ItemIdType value) {
        this.referenceItemId = value;
    }

    public BodyType getNewBodyContent() {
        return newBodyContent;
    }

    public void setNewBodyContent(BodyType value) {
        this.newBodyContent = value;
    }
}
