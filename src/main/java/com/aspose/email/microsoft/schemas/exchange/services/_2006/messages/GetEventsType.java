/*
 * Request body with two required strings, a subscription id and a watermark. Both are stored and
 * returned exactly as given. Nothing checks for null or empty values before marshalling, so a
 * field left unset is simply absent from the XML.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import javax.xml.bind.annotation.*;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetEventsType")
public class GetEventsType {

    @XmlElement(name = "SubscriptionId", required = true)
    protected String subscriptionId;

    @XmlElement(name = "Watermark", required = true)
    protected String watermark;

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public void setSubscriptionId(String value) {
        this.subscriptionId = value;
    }

    public String getWatermark() {
        return watermark;
    }

    public void setWatermark(String value) {
        this.watermark = value;
    }
}
