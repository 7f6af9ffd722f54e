/*
 * Wraps repeated TimeZoneDefinition elements; the getter creates the list on the first call and
 * returns it live, and with no setter callers mutate the returned list.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.List;
import java.util.ArrayList;
import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfTimeZoneDefinitionType")
public class ArrayOfTimeZoneDefinitionType {

    @XmlElement(name = "TimeZoneDefinition")
    protected List<TimeZoneDefinitionType> timeZoneDefinition;

    public List<TimeZoneDefinitionType> getTimeZoneDefinition() {
        if (timeZoneDefinition == null) {
            timeZoneDefinition = new ArrayList<TimeZoneDefinitionType>();
        }
        return this.timeZoneDefinition;
    }
}
