/*
 * Wraps one TimeZoneDefinitionType under the required TimeZoneDefinition element;
 * setTimeZoneDefinition stores the reference as given, with no check.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TimeZoneContextType")
public class TimeZoneContextType {

    @XmlElement(name = "TimeZoneDefinition", required = true)
    protected TimeZoneDefinitionType timeZoneDefinition;

    public TimeZoneDefinitionType getTimeZoneDefinition() {
        return timeZoneDefinition;
    }

    public void setTimeZoneDefinition(TimeZoneDefinitionType value) {
        this.timeZoneDefinition = value;
    }
}
