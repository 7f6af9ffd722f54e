/*
 * Response message that adds two optional string elements, SubscriptionId and Watermark, to the
 * inherited text, code and class.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import javax.xml.bind.annotation.*;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SubscribeResponseMessageType")
public class SubscribeResponseMessageType extends ResponseMessageType {

    /**
     * Both strings are stored exactly as given. A null value leaves its element out, and an empty
     * string writes an empty element.
     */
    @XmlElement(name = "SubscriptionId")
    protected String subscriptionId;

    @XmlElement(name = "Watermark")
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
