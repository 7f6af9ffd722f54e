/*
 * Wraps repeated MessageTrackingSearchResult elements; the getter creates the list lazily and
 * returns it live, so additions appear when the object is marshalled, and an empty list writes no
 * child elements.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.List;
import java.util.ArrayList;
import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfFindMessageTrackingSearchResultType")
public class ArrayOfFindMessageTrackingSearchResultType {

    @XmlElement(name = "MessageTrackingSearchResult")
    protected List<FindMessageTrackingSearchResultType> messageTrackingSearchResult;

    public List<FindMessageTrackingSearchResultType> getMessageTrackingSearchResult() {
        if (messageTrackingSearchResult == null) {
            messageTrackingSearchResult = new ArrayList<FindMessageTrackingSearchResultType>();
        }
        return this.messageTrackingSearchResult;
    }
}
