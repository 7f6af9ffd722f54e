/*
 * Reply to GetUserAvailability holding one optional FreeBusyResponseArray element. It extends no
 * response base class, so it carries none of the common response-message content that the other
 * reply types in this package inherit.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import javax.xml.bind.annotation.*;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetUserAvailabilityResponseType")
public class GetUserAvailabilityResponseType {

    @XmlElement(name = "FreeBusyResponseArray")
    protected ArrayOfFreeBusyResponse freeBusyResponseArray;

    public ArrayOfFreeBusyResponse getFreeBusyResponseArray() {
        return freeBusyResponseArray;
    }

    public void setFreeBusyResponseArray(ArrayOfFreeBusyResponse value) {
        this.freeBusyResponseArray = value;
    }
}
