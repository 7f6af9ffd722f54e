/*
 * Request body for GetUserAvailability: a time zone, a wrapped list of mailbox entries and
 * free/busy view options. All three are bound as elements in the types namespace, not the messages
 * namespace of this package. The mailbox list is a live ArrayList that the getter creates on first
 * use and the setter replaces with a copy of an array.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import java.util.List;
import java.util.ArrayList;
import java.util.Arrays;
import javax.xml.bind.annotation.*;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetUserAvailabilityRequestType")
public class GetUserAvailabilityRequestType {

    @XmlElement(name = "TimeZone", namespace = "http://schemas.microsoft.com/exchange/services/2006/types")
    protected SerializableTimeZone timeZone;

    /**
     * Each MailboxData entry is written inside one MailboxDataArray wrapper. A null list omits the
     * wrapper, while an empty non-null list, such as the one the getter creates, still produces an
     * empty wrapper element.
     */
    @XmlElementWrapper(name = "MailboxDataArray")
    @XmlElement(name = "MailboxData", namespace = "http://schemas.microsoft.com/exchange/services/2006/types")
    protected List<MailboxData> mailboxDataArray;

    @XmlElement(name = "FreeBusyViewOptions", namespace = "http://schemas.microsoft.com/exchange/services/2006/types")
    protected FreeBusyViewOptionsType freeBusyViewOptions;

    public SerializableTimeZone getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(SerializableTimeZone value) {
        this.timeZone = value;
    }

    public List<MailboxData> getMailboxDataArray() {
        if (mailboxDataArray == null) {
            mailboxDataArray = new ArrayList<MailboxData>();
        }
        return this.mailboxDataArray;
    }

    /**
     * Copies the array into a new ArrayList, so later changes to the array do not reach this
     * object. A null array throws NullPointerException, and an empty array gives an empty list.
     */
    public void setMailboxDataArray(MailboxData[] value) {
        this.mailboxDataArray = new ArrayList<MailboxData>(Arrays.asList(value));
    }

    public FreeBusyViewOptionsType getFreeBusyViewOptions() {
        return freeBusyViewOptions;
    }

    public void setFreeBusyViewOptions(FreeBusyViewOptionsType value) {
        this.freeBusyViewOptions = value;
    }
}
