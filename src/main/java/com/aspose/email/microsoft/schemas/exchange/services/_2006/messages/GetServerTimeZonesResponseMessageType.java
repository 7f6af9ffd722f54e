/*
 * One per-request entry of a GetServerTimeZones reply, adding an optional TimeZoneDefinitions
 * array to ResponseMessageType. It appears as a GetServerTimeZonesResponseMessage element inside
 * ArrayOfResponseMessagesType, while the outer reply element uses GetServerTimeZonesResponseType.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import javax.xml.bind.annotation.*;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetServerTimeZonesResponseMessageType")
public class GetServerTimeZonesResponseMessageType extends ResponseMessageType {

    @XmlElement(name = "TimeZoneDefinitions")
    protected ArrayOfTimeZoneDefinitionType timeZoneDefinitions;

    public ArrayOfTimeZoneDefinitionType getTimeZoneDefinitions() {
        return timeZoneDefinitions;
    }

    public void setTimeZoneDefinitions(ArrayOfTimeZoneDefinitionType value) {
        this.timeZoneDefinitions = value;
    }
}
