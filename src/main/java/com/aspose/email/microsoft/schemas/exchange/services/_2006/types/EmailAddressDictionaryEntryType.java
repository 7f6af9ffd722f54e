/*
 * Holds one keyed email address entry in which the address is the element's text content, and the
 * key, name, routing type and mailbox type are attributes. Because the class uses @XmlValue, JAXB
 * does not allow it to declare any child elements.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EmailAddressDictionaryEntryType")
public class EmailAddressDictionaryEntryType {

    /**
     * The element's text body; null writes an element with no text.
     */
    @XmlValue
    protected String value;

    /**
     * The only required attribute, and the setter does not check it for null.
     */
    @XmlAttribute(name = "Key", required = true)
    protected EmailAddressKeyType key;

    @XmlAttribute(name = "Name")
    protected String name;

    @XmlAttribute(name = "RoutingType")
    protected String routingType;

    /**
     * Enum-typed, so on unmarshal a MailboxType attribute that matches no constant cannot be held
     * here.
     */
    @XmlAttribute(name = "MailboxType")
    protected MailboxTypeType mailboxType;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public EmailAddressKeyType getKey() {
        return key;
    }

    public void setKey(EmailAddressKeyType value) {
        this.key = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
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
}
