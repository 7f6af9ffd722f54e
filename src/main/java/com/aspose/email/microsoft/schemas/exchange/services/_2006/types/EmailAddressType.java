/*
 * Mailbox address record bound field by field to five optional child elements: a name, an address
 * string, a routing type, a mailbox kind and an item id. All five are plain references, and
 * nothing checks them.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EmailAddressType")
public class EmailAddressType {

    /**
     * None of these elements is marked required, so a null field is left out of the marshalled
     * XML, and a getter returns null for any element missing from parsed input.
     */
    @XmlElement(name = "Name")
    protected String name;

    @XmlElement(name = "EmailAddress")
    protected String emailAddress;

    @XmlElement(name = "RoutingType")
    protected String routingType;

    @XmlElement(name = "MailboxType")
    protected MailboxTypeType mailboxType;

    @XmlElement(name = "ItemId")
    protected ItemIdType itemId;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String value) {
        this.emailAddress = value;
    }

    public String getRoutingType() {
        return routingType;
    }

    public void setRoutingType(String value) {
        this.routingType = value;
    }

    public MailboxTypeType getMailboxType() {
        return mailboxType;
    }

    public void setMailboxType(MailboxTypeType value) {
        this.mailboxType = value;
    }

    public ItemIdType getItemId() {
        return itemId;
    }

    public void setItemId(ItemIdType value) {
        this.itemId = value;
    }
}
