/*
 * JAXB bean describing a time zone as a base bias plus two transition rules, standard and
 * daylight, each held as a SerializableTimeZoneTime.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SerializableTimeZone")
public class SerializableTimeZone {

    /**
     * Primitive int, so an absent Bias element leaves 0, and getBias cannot tell an absent value
     * from an explicit zero.
     */
    @XmlElement(name = "Bias")
    protected int bias;

    /**
     * Marked required in the mapping, but setStandardTime and setDaylightTime both accept null
     * without any check.
     */
    @XmlElement(name = "StandardTime", required = true)
    protected SerializableTimeZoneTime standardTime;

    @XmlElement(name = "DaylightTime", required = true)
    protected SerializableTimeZoneTime daylightTime;

    public int getBias() {
        return bias;
    }

    public void setBias(int value) {
        this.bias = value;
    }

    public SerializableTimeZoneTime getStandardTime() {
        return standardTime;
    }

    public void setStandardTime(SerializableTimeZoneTime value) {
        this.standardTime = value;
    }

    public SerializableTimeZoneTime getDaylightTime() {
        return daylightTime;
    }

    public void setDaylightTime(SerializableTimeZoneTime value) {
        this.daylightTime = value;
    }
}
