/*
 * Holds an optional start and end time as XMLGregorianCalendar values, each written as its own
 * element only when non-null. Either bound may be set without the other, and the -Specified
 * methods report which ones are present.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RulePredicateDateRangeType")
public class RulePredicateDateRangeType {

    @XmlElement(name = "StartDateTime")
    protected XMLGregorianCalendar startDateTime;

    @XmlElement(name = "EndDateTime")
    protected XMLGregorianCalendar endDateTime;

    public XMLGregorianCalendar getStartDateTime() {
        return startDateTime;
    }

    public void setStartDateTime(XMLGregorianCalendar value) {
        this.startDateTime = value;
    }

    /**
     * Derived from the field rather than stored separately, so setStartDateTime(null) makes it
     * return false at once.
     */
    public boolean getStartDateTimeSpecified() {
        return startDateTime != null;
    }

    public XMLGregorianCalendar getEndDateTime() {
        return endDateTime;
    }

    public void setEndDateTime(XMLGregorianCalendar value) {
        this.endDateTime = value;
    }

    /**
     * Same derivation as getStartDateTimeSpecified, applied to endDateTime.
     */
    public boolean getEndDateTimeSpecified() {
        return endDateTime != null;
    }
}
