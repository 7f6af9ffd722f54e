/*
 * Adds one optional MailTips element to the common ResponseMessageType content; when the field is
 * null the element is omitted on marshalling.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import javax.xml.bind.annotation.*;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MailTipsResponseMessageType")
public class MailTipsResponseMessageType extends ResponseMessageType {

    @XmlElement(name = "MailTips")
    protected MailTips mailTips;

    public MailTips getMailTips() {
        return mailTips;
    }

    public void setMailTips(MailTips value) {
        this.mailTips = value;
    }
}
