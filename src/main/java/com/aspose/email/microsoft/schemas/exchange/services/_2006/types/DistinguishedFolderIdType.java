/*
 * Points to a well-known folder by name, optionally in another mailbox, extending BaseFolderIdType
 * and bound by field access.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DistinguishedFolderIdType")
public class DistinguishedFolderIdType extends BaseFolderIdType {

    @XmlElement(name = "Mailbox")
    protected EmailAddressType mailbox;

    /**
     * Bound as an XML attribute, not a child element, so on output it appears on the element's
     * start tag.
     */
    @XmlAttribute(name = "Id", required = true)
    protected DistinguishedFolderIdNameType id;

    public EmailAddressType getMailbox() {
        return mailbox;
    }

    public void setMailbox(EmailAddressType value) {
        this.mailbox = value;
    }

    public DistinguishedFolderIdNameType getId() {
        return id;
    }

    public void setId(DistinguishedFolderIdNameType value) {
        this.id = value;
    }
}
