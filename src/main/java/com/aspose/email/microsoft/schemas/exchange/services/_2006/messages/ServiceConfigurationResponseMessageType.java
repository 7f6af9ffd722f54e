/*
 * Response message that adds an optional UnifiedMessagingConfiguration element to the text, code
 * and class inherited from ResponseMessageType. The field is bound directly, so the accessors just
 * store and return the reference.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import javax.xml.bind.annotation.*;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ServiceConfigurationResponseMessageType")
public class ServiceConfigurationResponseMessageType extends ResponseMessageType {

    /**
     * Null omits the element.
     */
    @XmlElement(name = "UnifiedMessagingConfiguration")
    protected UnifiedMessageServiceConfiguration unifiedMessagingConfiguration;

    public UnifiedMessageServiceConfiguration getUnifiedMessagingConfiguration() {
        return unifiedMessagingConfiguration;
    }

    public void setUnifiedMessagingConfiguration(UnifiedMessageServiceConfiguration value) {
        this.unifiedMessagingConfiguration = value;
    }
}
