/*
 * Holds a time span as two required calendar elements, bound by field access.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Duration")
public class Duration {

    /**
     * Nothing here checks that startTime is before endTime, or that either one is non-null.
     */
    @XmlElement(name = "StartTime", required = true)
    protected XMLGregorianCalendar startTime;

    @XmlElement(name = "EndTime", required = true)
    protected XMLGregorianCalendar endTime;

    public XMLGregorianCalendar getStartTime() {
        return startTime;
    }

    public void setStartTime(XMLGregorianCalendar value) {
        this.startTime = value;
    }

    public XMLGregorianCalendar getEndTime() {
        return endTime;
    }

    public void setEndTime(XMLGregorianCalendar value) {
        this.endTime = value;
    }
}
