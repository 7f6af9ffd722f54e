/*
 * Concrete alternate ID that adds required Id and Mailbox attributes to the inherited Format, and
 * all three are written as attributes of one element.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AlternateIdType")
public class AlternateIdType extends AlternateIdBaseType {

    /**
     * The setters accept any string, including null, without checks.
     */
    @XmlAttribute(name = "Id", required = true)
    protected String id;

    @XmlAttribute(name = "Mailbox", required = true)
    protected String mailbox;

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

    public String getMailbox() {
        return mailbox;
    }

    public void setMailbox(String value) {
        this.mailbox = value;
    }
}
