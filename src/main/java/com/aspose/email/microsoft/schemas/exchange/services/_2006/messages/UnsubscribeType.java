/*
 * Request that holds a single required SubscriptionId string.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import javax.xml.bind.annotation.*;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UnsubscribeType")
public class UnsubscribeType {

    /**
     * The setter stores any string, null included, without checks; a null value leaves the element
     * out.
     */
    @XmlElement(name = "SubscriptionId", required = true)
    protected String subscriptionId;

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public void setSubscriptionId(String value) {
        this.subscriptionId = value;
    }
}
