/*
 * Holds one response message. It adds an optional PhoneCallId element to the message text,
 * response code and response class inherited from ResponseMessageType.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import javax.xml.bind.annotation.*;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PlayOnPhoneResponseMessageType")
public class PlayOnPhoneResponseMessageType extends ResponseMessageType {

    /**
     * A null id leaves PhoneCallId out of the written XML.
     */
    @XmlElement(name = "PhoneCallId")
    protected PhoneCallIdType phoneCallId;

    public PhoneCallIdType getPhoneCallId() {
        return phoneCallId;
    }

    public void setPhoneCallId(PhoneCallIdType value) {
        this.phoneCallId = value;
    }
}
