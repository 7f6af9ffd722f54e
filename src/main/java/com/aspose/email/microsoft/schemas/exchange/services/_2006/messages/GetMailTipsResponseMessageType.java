/*
 * Response message that extends ResponseMessageType with one optional nested ResponseMessages
 * container; the accessors pass it through, and the getter returns null when the element was
 * absent.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import javax.xml.bind.annotation.*;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetMailTipsResponseMessageType")
public class GetMailTipsResponseMessageType extends ResponseMessageType {

    @XmlElement(name = "ResponseMessages")
    protected ArrayOfMailTipsResponseMessageType responseMessages;

    public ArrayOfMailTipsResponseMessageType getResponseMessages() {
        return responseMessages;
    }

    public void setResponseMessages(ArrayOfMailTipsResponseMessageType value) {
        this.responseMessages = value;
    }
}
