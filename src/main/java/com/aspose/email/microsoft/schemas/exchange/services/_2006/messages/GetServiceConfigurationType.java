/*
 * Request body for GetServiceConfiguration holding one RequestedConfiguration element marked
 * required. Its array type is the scope of ObjectFactory's ConfigurationName declaration, which
 * writes the wanted names as one whitespace-separated list.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import javax.xml.bind.annotation.*;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetServiceConfigurationType")
public class GetServiceConfigurationType {

    @XmlElement(name = "RequestedConfiguration", required = true)
    protected ArrayOfServiceConfigurationType requestedConfiguration;

    public ArrayOfServiceConfigurationType getRequestedConfiguration() {
        return requestedConfiguration;
    }

    public void setRequestedConfiguration(ArrayOfServiceConfigurationType value) {
        this.requestedConfiguration = value;
    }
}
