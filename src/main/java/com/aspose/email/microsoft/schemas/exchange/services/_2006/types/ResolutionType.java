/*
 * Pairs an optional Mailbox element with an optional Contact element. Each one maps to its own
 * field, and either may be null independently; a null field is not written.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResolutionType")
public class ResolutionType {

    @XmlElement(name = "Mailbox")
    protected EmailAddressType mailbox;

    /**
     * Independent of mailbox: nothing here requires that exactly one of the two is set.
     */
    @XmlElement(name = "Contact")
    protected ContactItemType contact;

    public EmailAddressType getMailbox() {
        return mailbox;
    }

    public void setMailbox(EmailAddressType value) {
        this.mailbox = value;
    }

    public ContactItemType getContact() {
        return contact;
    }

    public void setContact(ContactItemType value) {
        this.contact = value;
    }
}
