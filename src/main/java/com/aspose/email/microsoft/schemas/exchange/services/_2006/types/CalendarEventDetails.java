/*
 * Binds the optional details of a calendar event, an ID, subject and location, as three
 * independent string elements. Any of them may be null and is then omitted from the XML.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CalendarEventDetails")
public class CalendarEventDetails {

    @XmlElement(name = "ID")
    protected String id;

    @XmlElement(name = "Subject")
    protected String subject;

    @XmlElement(name = "Location")
    protected String location;

    /**
     * The accessor keeps the element's upper-case spelling ID rather than the bean form getId.
     */
    public String getID() {
        return id;
    }

    public void setID(String value) {
        this.id = value;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String value) {
        this.subject = value;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String value) {
        this.location = value;
    }
}
