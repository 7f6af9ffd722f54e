/*
 * Response for GetServiceConfiguration: ResponseMessageType plus an optional ResponseMessages
 * element holding an array of per-configuration response messages, so one reply nests its own list
 * of results. ObjectFactory uses this class directly as the type of the root
 * GetServiceConfigurationResponse element.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import javax.xml.bind.annotation.*;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetServiceConfigurationResponseMessageType")
public class GetServiceConfigurationResponseMessageType extends ResponseMessageType {

    @XmlElement(name = "ResponseMessages")
    protected ArrayOfServiceConfigurationResponseMessageType responseMessages;

    public ArrayOfServiceConfigurationResponseMessageType getResponseMessages() {
        return responseMessages;
    }

    public void setResponseMessages(ArrayOfServiceConfigurationResponseMessageType value) {
        this.responseMessages = value;
    }
}
