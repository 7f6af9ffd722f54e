/*
 * Extends ResponseMessageType with an optional PhoneCallInformation element and is the declared
 * type of the root GetPhoneCallInformationResponse element that ObjectFactory builds; when the
 * field is null the element is left out on marshalling.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import javax.xml.bind.annotation.*;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetPhoneCallInformationResponseMessageType")
public class GetPhoneCallInformationResponseMessageType extends ResponseMessageType {

    @XmlElement(name = "PhoneCallInformation")
    protected PhoneCallInformationType phoneCallInformation;

    public PhoneCallInformationType getPhoneCallInformation() {
        return phoneCallInformation;
    }

    public void setPhoneCallInformation(PhoneCallInformationType value) {
        this.phoneCallInformation = value;
    }
}
