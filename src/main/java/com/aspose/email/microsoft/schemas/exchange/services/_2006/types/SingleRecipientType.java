/*
 * Wraps exactly one EmailAddressType, written as the required Mailbox element; the field name item
 * differs from that element name.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SingleRecipientType")
public class SingleRecipientType {

    @XmlElement(name = "Mailbox", required = true)
    protected EmailAddressType item;

    public EmailAddressType getItem() {
        return item;
    }

    public void setItem(EmailAddressType value) {
        this.item = value;
    }
}
