/*
 * Request body that holds a single subscription request.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import javax.xml.bind.annotation.*;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SubscribeType")
public class SubscribeType {

    /**
     * The only choice maps the field to a PullSubscriptionRequest element. A null item writes no
     * child element at all.
     */
    @XmlElements({
        @XmlElement(name = "PullSubscriptionRequest", type = PullSubscriptionRequestType.class)
    })
    protected PullSubscriptionRequestType item;

    public PullSubscriptionRequestType getItem() {
        return item;
    }

    public void setItem(PullSubscriptionRequestType value) {
        this.item = value;
    }
}
