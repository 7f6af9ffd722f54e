/*
 * Working hours as a time zone plus an array of working periods, both required elements read and
 * written by JAXB through the fields.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkingHours")
public class WorkingHours {

    @XmlElement(name = "TimeZone", required = true)
    protected SerializableTimeZone timeZone;

    /**
     * Only the reference to the wrapper type is kept; a null leaves the element out when
     * marshalled.
     */
    @XmlElement(name = "WorkingPeriodArray", required = true)
    protected ArrayOfWorkingPeriod workingPeriodArray;

    public SerializableTimeZone getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(SerializableTimeZone value) {
        this.timeZone = value;
    }

    public ArrayOfWorkingPeriod getWorkingPeriodArray() {
        return workingPeriodArray;
    }

    public void setWorkingPeriodArray(ArrayOfWorkingPeriod value) {
        this.workingPeriodArray = value;
    }
}
