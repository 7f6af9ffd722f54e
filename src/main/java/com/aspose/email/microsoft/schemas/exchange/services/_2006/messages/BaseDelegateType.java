/*
 * Abstract request base for the four delegate request types named in XmlSeeAlso; each of them
 * inherits the required Mailbox element held here.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import javax.xml.bind.annotation.*;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BaseDelegateType")
@XmlSeeAlso({
    AddDelegateType.class,
    UpdateDelegateType.class,
    GetDelegateType.class,
    RemoveDelegateType.class
})
public abstract class BaseDelegateType {

    // The setter does not check for null, even though the element is marked required.
    @XmlElement(name = "Mailbox", required = true)
    protected EmailAddressType mailbox;

    public EmailAddressType getMailbox() {
        return mailbox;
    }

    public void setMailbox(EmailAddressType value) {
        this.mailbox = value;
    }
}
