/*
 * Carries one notification: the subscription it belongs to plus an ordered list of event elements.
 * Several event names share one value class, so each event is stored as a JAXBElement to keep its
 * element name. The matching createNotificationType methods in ObjectFactory build these wrappers.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.List;
import java.util.ArrayList;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NotificationType")
public class NotificationType {

    /**
     * Marked required in the mapping. The setter accepts any value, including null, without
     * checking.
     */
    @XmlElement(name = "SubscriptionId", required = true)
    protected String subscriptionId;

    @XmlElementRefs({
        @XmlElementRef(name = "CopiedEvent", namespace = "http://schemas.microsoft.com/exchange/services/2006/types", type = JAXBElement.class, required = false),
        @XmlElementRef(name = "CreatedEvent", namespace = "http://schemas.microsoft.com/exchange/services/2006/types", type = JAXBElement.class, required = false),
        @XmlElementRef(name = "DeletedEvent", namespace = "http://schemas.microsoft.com/exchange/services/2006/types", type = JAXBElement.class, required = false),
        @XmlElementRef(name = "ModifiedEvent", namespace = "http://schemas.microsoft.com/exchange/services/2006/types", type = JAXBElement.class, required = false),
        @XmlElementRef(name = "MovedEvent", namespace = "http://schemas.microsoft.com/exchange/services/2006/types", type = JAXBElement.class, required = false),
        @XmlElementRef(name = "NewMailEvent", namespace = "http://schemas.microsoft.com/exchange/services/2006/types", type = JAXBElement.class, required = false),
        @XmlElementRef(name = "StatusEvent", namespace = "http://schemas.microsoft.com/exchange/services/2006/types", type = JAXBElement.class, required = false),
        @XmlElementRef(name = "FreeBusyChangedEvent", namespace = "http://schemas.microsoft.com/exchange/services/2006/types", type = JAXBElement.class, required = false)
    })
    protected List<JAXBElement<? extends BaseNotificationEventType>> copiedEventOrCreatedEventOrDeletedEvent;

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public void setSubscriptionId(String value) {
        this.subscriptionId = value;
    }

    /**
     * Returns the live list, created on the first call. Events read from a document keep their
     * document order.
     */
    public List<JAXBElement<? extends BaseNotificationEventType>> getCopiedEventOrCreatedEventOrDeletedEvent() {
        if (copiedEventOrCreatedEventOrDeletedEvent == null) {
            copiedEventOrCreatedEventOrDeletedEvent = new ArrayList<JAXBElement<? extends BaseNotificationEventType>>();
        }
        return this.copiedEventOrCreatedEventOrDeletedEvent;
    }
}
