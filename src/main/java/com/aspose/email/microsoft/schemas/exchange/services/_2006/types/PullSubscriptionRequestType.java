/*
 * Builds a pull subscription request naming the folders to watch, the event types to report, an
 * optional watermark and a timeout. Folder ids and event types can be passed as arrays, which the
 * setters turn into the types JAXB binds. Event types are written as EventType elements inside an
 * EventTypes wrapper element.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.List;
import java.util.ArrayList;
import java.util.Arrays;
import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PullSubscriptionRequestType")
public class PullSubscriptionRequestType {

    @XmlElement(name = "FolderIds")
    protected NonEmptyArrayOfBaseFolderIdsType folderIds;

    @XmlElementWrapper(name = "EventTypes")
    @XmlElement(name = "EventType")
    protected List<NotificationEventTypeType> eventTypes;

    @XmlElement(name = "Watermark")
    protected String watermark;

    /**
     * A primitive int, so it is always written and reads 0 until set.
     */
    @XmlElement(name = "Timeout", required = true)
    protected int timeout;

    public NonEmptyArrayOfBaseFolderIdsType getFolderIds() {
        return folderIds;
    }

    public void setFolderIds(BaseFolderIdType[] value) {
        // Replaces any earlier folder list with a fresh wrapper holding the array's elements in
        // order; a null array throws NullPointerException from Arrays.asList.
        this.folderIds = new NonEmptyArrayOfBaseFolderIdsType();
        this.folderIds.getFolderIdOrDistinguishedFolderId().addAll(Arrays.asList(value));
    }

    public void setFolderIds(NonEmptyArrayOfBaseFolderIdsType value) {
        this.folderIds = value;
    }

    public List<NotificationEventTypeType> getEventTypes() {
        if (eventTypes == null) {
            eventTypes = new ArrayList<NotificationEventTypeType>();
        }
        return this.eventTypes;
    }

    public void setEventTypes(NotificationEventTypeType[] value) {
        // Copies the array into a new ArrayList, so later changes to the array do not reach this
        // request; a null array throws NullPointerException.
        this.eventTypes = new ArrayList<NotificationEventTypeType>(Arrays.asList(value));
    }

    public String getWatermark() {
        return watermark;
    }

    public void setWatermark(String value) {
        this.watermark = value;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int value) {
        this.timeout = value;
    }
}
