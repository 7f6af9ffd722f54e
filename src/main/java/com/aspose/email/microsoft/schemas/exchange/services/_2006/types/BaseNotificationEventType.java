/*
 * Base notification event that carries an optional Watermark element, and it registers
 * BaseObjectChangedEventType as a subclass so JAXB can bind that richer event form.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BaseNotificationEventType")
@XmlSeeAlso({
    BaseObjectChangedEventType.class
})
public class BaseNotificationEventType {

    @XmlElement(name = "Watermark")
    protected String watermark;

    public String getWatermark() {
        return watermark;
    }

    public void setWatermark(String value) {
        this.watermark = value;
    }
}
