/*
 * Request body with one optional mailbox address string; when null the element is left out, and
 * otherwise the value is passed through unchanged with no format check.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import javax.xml.bind.annotation.*;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetInboxRulesRequestType")
public class GetInboxRulesRequestType {

    @XmlElement(name = "MailboxSmtpAddress")
    protected String mailboxSmtpAddress;

    public String getMailboxSmtpAddress() {
        return mailboxSmtpAddress;
    }

    public void setMailboxSmtpAddress(String value) {
        this.mailboxSmtpAddress = value;
    }
}
