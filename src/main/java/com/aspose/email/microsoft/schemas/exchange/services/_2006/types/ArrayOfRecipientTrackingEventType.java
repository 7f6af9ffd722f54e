/*
 * Wraps repeated RecipientTrackingEvent elements; the getter creates the backing list on first use
 * and returns that same live list, so callers fill it in place rather than through a setter.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.List;
import java.util.ArrayList;
import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfRecipientTrackingEventType")
public class ArrayOfRecipientTrackingEventType {

    @XmlElement(name = "RecipientTrackingEvent")
    protected List<RecipientTrackingEventType> recipientTrackingEvent;

    public List<RecipientTrackingEventType> getRecipientTrackingEvent() {
        if (recipientTrackingEvent == null) {
            recipientTrackingEvent = new ArrayList<RecipientTrackingEventType>();
        }
        return this.recipientTrackingEvent;
    }
}
