/*
 * Request that deletes the items in its required ItemIds container. The required DeleteType and
 * the optional SendMeetingCancellations and AffectedTaskOccurrences are XML attributes on the
 * request element, not child elements. Unlike DeleteFolderType, the getter here does not create
 * the container, so it returns null until a setter or the unmarshaller supplies one.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import java.util.Arrays;
import javax.xml.bind.annotation.*;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeleteItemType")
public class DeleteItemType {

    @XmlElement(name = "ItemIds", required = true)
    protected NonEmptyArrayOfBaseItemIdsType itemIds;

    @XmlAttribute(name = "DeleteType", required = true)
    protected DisposalType deleteType;

    /**
     * Optional attribute, left out of the XML while null.
     */
    @XmlAttribute(name = "SendMeetingCancellations")
    protected CalendarItemCreateOrDeleteOperationType sendMeetingCancellations;

    @XmlAttribute(name = "AffectedTaskOccurrences")
    protected AffectedTaskOccurrencesType affectedTaskOccurrences;

    public NonEmptyArrayOfBaseItemIdsType getItemIds() {
        return itemIds;
    }

    /**
     * Replaces the container with a new one holding the array's ids in order; a null array throws
     * NullPointerException.
     */
    public void setItemIds(BaseItemIdType[] value) {
        this.itemIds = new NonEmptyArrayOfBaseItemIdsType();
        this.itemIds.getItemIdOrOccurrenceItemIdOrRecurringMasterItemId().addAll(Arrays.asList(value));
    }

    public void setItemIds(NonEmptyArrayOfBaseItemIdsType value) {
        this.itemIds = value;
    }

    public DisposalType getDeleteType() {
        return deleteType;
    }

    public void setDeleteType(DisposalType value) {
        this.deleteType = value;
    }

    public CalendarItemCreateOrDeleteOperationType getSendMeetingCancellations() {
        return sendMeetingCancellations;
    }

    public void setSendMeetingCancellations(CalendarItemCreateOrDeleteOperationType value) {
        this.sendMeetingCancellations = value;
    }

    public AffectedTaskOccurrencesType getAffectedTaskOccurrences() {
        return affectedTaskOccurrences;
    }

    public void setAffectedTaskOccurrences(AffectedTaskOccurrencesType value) {
        this.affectedTaskOccurrences = value;
    }
}
