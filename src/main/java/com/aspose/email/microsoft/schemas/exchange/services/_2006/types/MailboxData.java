/*
 * Pairs one mailbox address with the role it plays as an attendee, such as organizer or room.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MailboxData")
public class MailboxData {

    /**
     * Both elements are schema-required, but the setters accept null, so setting both is left to
     * the caller.
     */
    @XmlElement(name = "Email", required = true)
    protected EmailAddress email;

    @XmlElement(name = "AttendeeType", required = true)
    protected MeetingAttendeeType attendeeType;

    public EmailAddress getEmail() {
        return email;
    }

    public void setEmail(EmailAddress value) {
        this.email = value;
    }

    public MeetingAttendeeType getAttendeeType() {
        return attendeeType;
    }

    public void setAttendeeType(MeetingAttendeeType value) {
        this.attendeeType = value;
    }
}
