/*
 * Plain holder of one recipient's tracking event: each scalar field has its own get and set pair
 * with no checks, and the event data list is created once with the object and returned live for
 * callers to fill.
 */
package com.aspose.email;

import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.List;

/**
 * A message tracking event of one recipient.
 */
public class RecipientTrackingEvent {
    private MailAddress recipient;
    private String deliveryStatus;
    private String eventDescription;
    private String server;
    /**
     * internalId starts at 0, and the two recipient flags start false until set.
     */
    private int internalId;
    private boolean bccRecipient;
    private boolean hiddenRecipient;
    private String uniquePathId;

    /**
     * Final and created with the object, so getEventData never returns null and every caller adds
     * to this same list; there is no setter to replace it.
     */
    private final List<String> eventData = new List<String>();

    public List<String> getEventData() {
        return eventData;
    }

    public MailAddress getRecipient() {
        return recipient;
    }

    public void setRecipient(MailAddress value) {
        recipient = value;
    }

    public String getDeliveryStatus() {
        return deliveryStatus;
    }

    public void setDeliveryStatus(String value) {
        deliveryStatus = value;
    }

    public String getEventDescription() {
        return eventDescription;
    }

    public void setEventDescription(String value) {
        eventDescription = value;
    }

    public String getServer() {
        return server;
    }

    public void setServer(String value) {
        server = value;
    }

    public int getInternalId() {
        return internalId;
    }

    public void setInternalId(int value) {
        internalId = value;
    }

    public boolean isBccRecipient() {
        return bccRecipient;
    }

    public void setBccRecipient(boolean value) {
        bccRecipient = value;
    }

    public boolean isHiddenRecipient() {
        return hiddenRecipient;
    }

    public void setHiddenRecipient(boolean value) {
        hiddenRecipient = value;
    }

    public String getUniquePathId() {
        return uniquePathId;
    }

    public void setUniquePathId(String value) {
        uniquePathId = value;
    }

    /**
     * The date starts as a default-constructed DateTime rather than null; setDate stores whatever
     * it is given, null included, without checking.
     */
    private DateTime date = new DateTime();

    public DateTime getDate() {
        return date;
    }

    public void setDate(DateTime value) {
        date = value;
    }
}
