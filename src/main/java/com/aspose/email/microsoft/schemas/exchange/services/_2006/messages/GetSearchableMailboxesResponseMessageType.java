/*
 * Response for GetSearchableMailboxes: the common ResponseMessageType content plus an optional
 * SearchableMailboxes element holding the array type. Many replies here go through a separate
 * ...ResponseType class, but ObjectFactory declares the root GetSearchableMailboxesResponse
 * element with this class.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import javax.xml.bind.annotation.*;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetSearchableMailboxesResponseMessageType")
public class GetSearchableMailboxesResponseMessageType extends ResponseMessageType {

    @XmlElement(name = "SearchableMailboxes")
    protected ArrayOfSearchableMailboxesType searchableMailboxes;

    public ArrayOfSearchableMailboxesType getSearchableMailboxes() {
        return searchableMailboxes;
    }

    public void setSearchableMailboxes(ArrayOfSearchableMailboxesType value) {
        this.searchableMailboxes = value;
    }
}
