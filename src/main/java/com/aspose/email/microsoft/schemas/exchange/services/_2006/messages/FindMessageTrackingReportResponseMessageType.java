/*
 * Response message that extends ResponseMessageType with one optional MessageTrackingSearchResults
 * container. The field is left null when the element is absent, and the getter returns that null
 * rather than creating an empty container, so callers reading results must check for null first.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import javax.xml.bind.annotation.*;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FindMessageTrackingReportResponseMessageType")
public class FindMessageTrackingReportResponseMessageType extends ResponseMessageType {

    @XmlElement(name = "MessageTrackingSearchResults")
    protected ArrayOfFindMessageTrackingSearchResultType messageTrackingSearchResults;

    public ArrayOfFindMessageTrackingSearchResultType getMessageTrackingSearchResults() {
        return messageTrackingSearchResults;
    }

    public void setMessageTrackingSearchResults(ArrayOfFindMessageTrackingSearchResultType value) {
        this.messageTrackingSearchResults = value;
    }
}
