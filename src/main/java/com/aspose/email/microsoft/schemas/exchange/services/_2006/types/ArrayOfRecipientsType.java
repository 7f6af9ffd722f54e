/*
 * Wraps repeated Mailbox elements as email addresses, with an add shortcut.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.List;
import java.util.ArrayList;
import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfRecipientsType")
public class ArrayOfRecipientsType {

    @XmlElement(name = "Mailbox")
    protected List<EmailAddressType> mailbox;

    public List<EmailAddressType> getMailbox() {
        if (mailbox == null) {
            mailbox = new ArrayList<EmailAddressType>();
        }
        return this.mailbox;
    }

    /**
     * Goes through the lazy getter so the first add works on a fresh instance; null values are not
     * rejected.
     */
    public void add(EmailAddressType value) {
        getMailbox().add(value);
    }
}
