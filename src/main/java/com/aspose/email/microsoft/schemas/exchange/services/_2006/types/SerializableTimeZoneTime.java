/*
 * JAXB bean for one time-zone transition rule: a bias, a time of day, a day-order, month and
 * day-of-week pattern, and an optional year.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SerializableTimeZoneTime")
public class SerializableTimeZoneTime {

    @XmlElement(name = "Bias")
    protected int bias;

    /**
     * Time stays a raw String; nothing here parses or validates it as a time of day.
     */
    @XmlElement(name = "Time", required = true)
    protected String time;

    /**
     * DayOrder and Month are primitive shorts, so when their elements are absent they read back as
     * 0.
     */
    @XmlElement(name = "DayOrder")
    protected short dayOrder;

    @XmlElement(name = "Month")
    protected short month;

    @XmlElement(name = "DayOfWeek", required = true)
    protected DayOfWeekType dayOfWeek;

    /**
     * Year is a String rather than a number, and it stays null when the element is absent, unlike
     * the primitive fields.
     */
    @XmlElement(name = "Year")
    protected String year;

    public int getBias() {
        return bias;
    }

    public void setBias(int value) {
        this.bias = value;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String value) {
        this.time = value;
    }

    public short getDayOrder() {
        return dayOrder;
    }

    public void setDayOrder(short value) {
        this.dayOrder = value;
    }

    public short getMonth() {
        return month;
    }

    public void setMonth(short value) {
        this.month = value;
    }

    public DayOfWeekType getDayOfWeek() {
        return dayOfWeek;
    }

    public void setDayOfWeek(DayOfWeekType value) {
        this.dayOfWeek = value;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String value) {
        this.year = value;
    }
}
