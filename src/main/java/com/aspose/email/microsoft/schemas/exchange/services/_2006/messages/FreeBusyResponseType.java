/*
 * Pairs a status ResponseMessage with an optional FreeBusyView. It extends no response base class
 * and holds the status message as a field instead. Both elements are optional, so either getter
 * may return null after unmarshalling.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import javax.xml.bind.annotation.*;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FreeBusyResponseType")
public class FreeBusyResponseType {

    @XmlElement(name = "ResponseMessage")
    protected ResponseMessageType responseMessage;

    @XmlElement(name = "FreeBusyView")
    protected FreeBusyView freeBusyView;

    public ResponseMessageType getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(ResponseMessageType value) {
        this.responseMessage = value;
    }

    public FreeBusyView getFreeBusyView() {
        return freeBusyView;
    }

    public void setFreeBusyView(FreeBusyView value) {
        this.freeBusyView = value;
    }
}
