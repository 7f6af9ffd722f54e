/*
 * Describes one member entry: an optional mailbox and status text as child elements, plus a Key
 * written as an XML attribute.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MemberType")
public class MemberType {

    @XmlElement(name = "Mailbox")
    protected EmailAddressType mailbox;

    @XmlElement(name = "Status")
    protected String status;

    /**
     * Written as an attribute on the member element rather than as a child; a null value leaves
     * the attribute out.
     */
    @XmlAttribute(name = "Key")
    protected String key;

    public EmailAddressType getMailbox() {
        return mailbox;
    }

    public void setMailbox(EmailAddressType value) {
        this.mailbox = value;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String value) {
        this.status = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String value) {
        this.key = value;
    }
}
