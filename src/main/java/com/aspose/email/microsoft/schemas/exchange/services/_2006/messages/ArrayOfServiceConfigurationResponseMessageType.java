/*
 * Binds a list of entries, each read and written as a ServiceConfigurationResponseMessageType
 * element. JAXB accesses the field directly, and callers reach the entries only through the list
 * that the getter creates on demand.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import java.util.List;
import java.util.ArrayList;
import javax.xml.bind.annotation.*;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfServiceConfigurationResponseMessageType")
public class ArrayOfServiceConfigurationResponseMessageType {

    @XmlElement(name = "ServiceConfigurationResponseMessageType")
    protected List<ServiceConfigurationResponseMessageType> serviceConfigurationResponseMessageType;

    /**
     * Creates the list on first access, so the result is never null and changes to it go straight
     * into this object.
     */
    public List<ServiceConfigurationResponseMessageType> getServiceConfigurationResponseMessageType() {
        if (serviceConfigurationResponseMessageType == null) {
            serviceConfigurationResponseMessageType = new ArrayList<ServiceConfigurationResponseMessageType>();
        }
        return this.serviceConfigurationResponseMessageType;
    }
}
