/*
 * JAXB-bound list of mail-tips response messages, one element each, kept in document order.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import java.util.List;
import java.util.ArrayList;
import javax.xml.bind.annotation.*;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfMailTipsResponseMessageType")
public class ArrayOfMailTipsResponseMessageType {

    @XmlElement(name = "MailTipsResponseMessageType")
    protected List<MailTipsResponseMessageType> mailTipsResponseMessageType;

    public List<MailTipsResponseMessageType> getMailTipsResponseMessageType() {
        // The list is created on first access, so this getter never returns null and callers add
        // to it directly.
        if (mailTipsResponseMessageType == null) {
            mailTipsResponseMessageType = new ArrayList<MailTipsResponseMessageType>();
        }
        return this.mailTipsResponseMessageType;
    }
}
