/*
 * Request body with required sender and recipients elements and a list of requested mail tips;
 * only that list is created lazily, and the other two fields start out null.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import java.util.List;
import java.util.ArrayList;
import javax.xml.bind.annotation.*;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetMailTipsType")
public class GetMailTipsType {

    @XmlElement(name = "SendingAs", required = true)
    protected EmailAddressType sendingAs;

    @XmlElement(name = "Recipients", required = true)
    protected ArrayOfRecipientsType recipients;

    /**
     * XmlList joins the strings into a single space-separated MailTipsRequested element instead of
     * repeating the element, so an entry must hold no spaces to read back as one item.
     */
    @XmlList
    @XmlElement(name = "MailTipsRequested")
    protected List<String> mailTipsRequested;

    public EmailAddressType getSendingAs() {
        return sendingAs;
    }

    public void setSendingAs(EmailAddressType value) {
        this.sendingAs = value;
    }

    public ArrayOfRecipientsType getRecipients() {
        return recipients;
    }

    public void setRecipients(ArrayOfRecipientsType value) {
        this.recipients = value;
    }

    /**
     * Returns the live list, created on first access; with no setter, callers add names through
     * it.
     */
    public List<String> getMailTipsRequested() {
        if (mailTipsRequested == null) {
            mailTipsRequested = new ArrayList<String>();
        }
        return this.mailTipsRequested;
    }
}
