/*
 * Response message that extends ResponseMessageType with one optional Notification element; the
 * accessors pass the reference through, and the getter returns null when the element was missing.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import javax.xml.bind.annotation.*;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetEventsResponseMessageType")
public class GetEventsResponseMessageType extends ResponseMessageType {

    @XmlElement(name = "Notification")
    protected NotificationType notification;

    public NotificationType getNotification() {
        return notification;
    }

    public void setNotification(NotificationType value) {
        this.notification = value;
    }
}
